/*
 * Declares every block in the "tortmod" namespace in a deferred register. Through registerBlock,
 * each block is paired with a BlockItem of the same name in ModItems.ITEMS. The fields hold
 * suppliers, so no block is built until Forge fires registration after register(eventBus) is
 * called. Most ores come from the CakeOreBlock factories, while some copy properties from vanilla
 * blocks. The cake blocks chain addEffect calls to choose what eating them gives.
 */
package org.evdetro.tortmod.core;

import java.util.function.Supplier;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.RedStoneOreBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

import org.evdetro.tortmod.block.CakeOreBlock;
import org.evdetro.tortmod.block.EphemeralBlock;
import org.evdetro.tortmod.block.FloppyDrive;
import org.evdetro.tortmod.block.RedstoneCakeOreBlock;
import org.evdetro.tortmod.block.TCakeBlock;

public class ModBlocks {
    /**
     * Collects block suppliers for the "tortmod" namespace until the register is attached to the
     * mod event bus.
     */
    public static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(ForgeRegistries.BLOCKS, "tortmod");

    /**
     * The factory arguments are hardness, then blast resistance. This ore uses 3.0 for both, with
     * stone sound and a required tool.
     */
    public static final RegistryObject<Block> GOLDEN_CAKE_ORE = registerBlock(
            "golden_cake_ore",
            () -> CakeOreBlock.createStoneOre(3.0F, 3.0F)
    );

    public static final RegistryObject<Block> NETHER_GOLDEN_CAKE_ORE = registerBlock(
            "nether_golden_cake_ore",
            () -> new CakeOreBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.NETHER_GOLD_ORE).strength(3.0F, 3.0F))
    );

    /**
     * Uses the same settings as regular_cake_ore and chocolate_cake_ore: hardness 2.0 and
     * resistance 6.0.
     */
    public static final RegistryObject<Block> JUST_CAKE_ORE = registerBlock(
            "just_cake_ore",
            () -> CakeOreBlock.createStoneOre(2.0F, 6.0F)
    );

    public static final RegistryObject<Block> REGULAR_CAKE_ORE = registerBlock(
            "regular_cake_ore",
            () -> CakeOreBlock.createStoneOre(2.0F, 6.0F)
    );

    /**
     * Hardness 5.0 makes this the hardest ore in this class. The deepslate factory gives it the
     * deepslate sound.
     */
    public static final RegistryObject<Block> DEEPSLATE_WINERR_CAKE_ORE = registerBlock(
            "deepslate_winerr_cake_ore",
            () -> CakeOreBlock.createDeepslateOre(5.0F, 9.0F)
    );

    public static final RegistryObject<Block> CHOCOLATE_CAKE_ORE = registerBlock(
            "chocolate_cake_ore",
            () -> CakeOreBlock.createStoneOre(2.0F, 6.0F)
    );

    public static final RegistryObject<Block> COAL_CAKE_ORE = registerBlock(
            "coal_cake_ore",
            () -> CakeOreBlock.createStoneOre(3.0F, 3.0F)
    );

    public static final RegistryObject<Block> DIAMOND_CAKE_ORE = registerBlock(
            "diamond_cake_ore",
            () -> CakeOreBlock.createStoneOre(3.0F, 3.0F)
    );

    public static final RegistryObject<Block> DEEPSLATE_DIAMOND_CAKE_ORE = registerBlock(
            "deepslate_diamond_cake_ore",
            () -> CakeOreBlock.createDeepslateOre(4.5F, 3.0F)
    );

    public static final RegistryObject<Block> EMERALD_CAKE_ORE = registerBlock(
            "emerald_cake_ore",
            () -> CakeOreBlock.createStoneOre(3.0F, 3.0F)
    );

    public static final RegistryObject<Block> DEEPSLATE_EMERALD_CAKE_ORE = registerBlock(
            "deepslate_emerald_cake_ore",
            () -> CakeOreBlock.createDeepslateOre(4.5F, 3.0F)
    );

    public static final RegistryObject<Block> DEEPSLATE_TNT_CAKE_ORE = registerBlock(
            "deepslate_tnt_cake_ore",
            () -> CakeOreBlock.createDeepslateOre(3.0F, 6.0F)
    );

    /**
     * With hardness 1.5 this ore, like amethyst_cake_ore, is one of the softest ores here.
     */
    public static final RegistryObject<Block> ICE_CAKE_ORE = registerBlock(
            "ice_cake_ore",
            () -> CakeOreBlock.createStoneOre(1.5F, 6.0F)
    );

    public static final RegistryObject<Block> LAPIS_CAKE_ORE = registerBlock(
            "lapis_cake_ore",
            () -> CakeOreBlock.createStoneOre(3.0F, 3.0F)
    );

    public static final RegistryObject<Block> IRON_CAKE_ORE = registerBlock(
            "iron_cake_ore",
            () -> CakeOreBlock.createStoneOre(3.0F, 3.0F)
    );

    public static final RegistryObject<Block> ENDER_PEARL_CAKE_ORE = registerBlock(
            "ender_pearl_cake_ore",
            () -> new CakeOreBlock(
                    BlockBehaviour.Properties.ofFullCopy(Blocks.END_STONE).strength(3.0F, 9.0F).requiresCorrectToolForDrops()
            )
    );

    public static final RegistryObject<Block> REDSTONE_CAKE_ORE = registerBlock(
            "redstone_cake_ore",
            () -> new RedstoneCakeOreBlock(BlockBehaviour.Properties.of().strength(3.0F, 3.0F).sound(SoundType.STONE)
                .lightLevel(state -> state.getValue(RedStoneOreBlock.LIT) ? 7 : 0).randomTicks()
            )
    );

    public static final RegistryObject<Block> AMETHYST_CAKE_ORE = registerBlock(
            "amethyst_cake_ore",
            () -> new CakeOreBlock(BlockBehaviour.Properties.of().strength(1.5F, 1.5F).sound(SoundType.AMETHYST))
    );

    public static final RegistryObject<Block> RAW_GOLDEN_CAKE_BLOCK = registerBlock(
            "raw_golden_cake_block",
            () -> new Block(
                    BlockBehaviour.Properties.of().requiresCorrectToolForDrops().strength(5.0F, 6.0F).sound(SoundType.METAL)
            )
    );
    public static final RegistryObject<Block> EPHEMERAL_BLOCK = registerBlock(
            "ephemeral_block",
            EphemeralBlock::new
    );

    public static final RegistryObject<Block> GOLDEN_CAKE_BLOCK = registerBlock(
            "golden_cake_block",
            () -> TCakeBlock.createStandardCake()
                    .addEffect(() -> new MobEffectInstance(MobEffects.REGENERATION, 100, 1))
                    .addEffect(() -> new MobEffectInstance(ModEffects.GOLD_RUSH.getHolder().orElseThrow(), 2400, 0))
    );

    public static final RegistryObject<Block> CHOCOLATE_CAKE_BLOCK = registerBlock(
            "chocolate_cake_block", () -> TCakeBlock.createStandardCake()
                    .addEffect(() -> new MobEffectInstance(MobEffects.MOVEMENT_SPEED, 900, 1))
                    .addEffect(() -> new MobEffectInstance(MobEffects.DIG_SPEED, 900, 0))
    );

    public static final RegistryObject<Block> FLOPPY_DRIVE = registerBlock("floppy_drive", FloppyDrive::new);


    private static <T extends Block> RegistryObject<T> registerBlock(String pName, Supplier<T> block) {
        // register returns the RegistryObject right away. The item supplier captures it, so
        // block.get() is called only when items are built, which happens after blocks are
        // registered.
        var toReturn = BLOCKS.register(pName, block);
        registerBlockItem(pName, toReturn);

        return toReturn;
    }

    private static <T extends Block> void registerBlockItem(String pName, RegistryObject<T> block) {
        // Each block item uses default item properties and has the same name as its block.
        ModItems.ITEMS.register(pName, () -> new BlockItem(block.get(), new Item.Properties()));
    }

    public static void register(IEventBus pEventBus) {
        // This must be called with the mod event bus during mod construction, or none of these
        // blocks or their items will exist.
        BLOCKS.register(pEventBus);
    }
}
