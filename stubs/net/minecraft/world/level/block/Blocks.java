// Stand-in for Minecraft's net.minecraft.world.level.block.Blocks (the real host is not available here).
package net.minecraft.world.level.block;

import java.util.List;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.tags.BlockTags;
import net.minecraft.util.valueproviders.UniformInt;
import net.minecraft.world.level.block.state.BlockBehaviour.Properties;
import net.minecraft.world.level.material.Fluids;

/**
 * Registers a small subset of Minecraft's blocks; hardness, sounds and tool needs passed here are
 * dropped by the stub Properties.
 */
public class Blocks {
    public static final Block AIR = register("air", new Block(Properties.of().replaceable().noCollission().air()));
    public static final Block STONE = register("stone", new Block(Properties.of().requiresCorrectToolForDrops().strength(1.5F, 6.0F)));
    public static final Block OAK_SLAB = register("oak_slab", new Block(Properties.of().strength(2.0F, 3.0F)));
    public static final Block OAK_FENCE = register("oak_fence", new Block(Properties.of().strength(2.0F, 3.0F).noOcclusion()));
    public static final Block WATER = register("water", new LiquidBlock(Fluids.WATER, Properties.of().replaceable().noCollission().strength(100.0F)));
    public static final Block LAVA = register("lava", new LiquidBlock(Fluids.LAVA, Properties.of().replaceable().noCollission().strength(100.0F).lightLevel(state -> 15)));
    public static final Block SAND = register("sand", new Block(Properties.of().strength(0.5F)));
    public static final Block RED_SAND = register("red_sand", new Block(Properties.of().strength(0.5F)));
    public static final Block NETHER_GOLD_ORE = register("nether_gold_ore", new DropExperienceBlock(UniformInt.of(0, 1), Properties.of().requiresCorrectToolForDrops().strength(3.0F, 3.0F)));
    public static final Block OAK_DOOR = register("oak_door", new DoorBlock(Properties.of().strength(3.0F).noOcclusion()));
    public static final Block POWERED_RAIL = register("powered_rail", new PoweredRailBlock(Properties.of().noCollission().strength(0.7F)));
    public static final Block REDSTONE_LAMP = register("redstone_lamp", new RedstoneLampBlock(Properties.of().strength(0.3F).lightLevel(state -> state.getValue(RedstoneLampBlock.LIT) ? 15 : 0)));
    public static final Block NETHERRACK = register("netherrack", new Block(Properties.of().requiresCorrectToolForDrops().strength(0.4F)));
    public static final Block OAK_TRAPDOOR = register("oak_trapdoor", new TrapDoorBlock(Properties.of().strength(3.0F).noOcclusion()));
    public static final Block END_STONE = register("end_stone", new Block(Properties.of().requiresCorrectToolForDrops().strength(3.0F, 9.0F)));
    public static final Block VOID_AIR = register("void_air", new Block(Properties.of().replaceable().noCollission().air()));
    public static final Block CAVE_AIR = register("cave_air", new Block(Properties.of().replaceable().noCollission().air()));
    public static final Block AMETHYST_BLOCK = register("amethyst_block", new Block(Properties.of().strength(1.5F).requiresCorrectToolForDrops().sound(SoundType.AMETHYST)));
    public static final Block DEEPSLATE = register("deepslate", new Block(Properties.of().requiresCorrectToolForDrops().strength(3.0F, 6.0F).sound(SoundType.DEEPSLATE)));

    static {
        // Vanilla's data pack tags for these blocks, which the stand-in has no files for.
        BuiltInRegistries.BLOCK.bindTag(BlockTags.SLABS, List.of(OAK_SLAB));
        // Each tag holds a single block here, whereas Minecraft's tags list many, so a check such
        // as state.is(BlockTags.SLABS) holds only for the oak slab.
        BuiltInRegistries.BLOCK.bindTag(BlockTags.FENCES, List.of(OAK_FENCE));
        BuiltInRegistries.BLOCK.bindTag(BlockTags.STONE_ORE_REPLACEABLES, List.of(STONE));
        BuiltInRegistries.BLOCK.bindTag(BlockTags.DEEPSLATE_ORE_REPLACEABLES, List.of(DEEPSLATE));
    }

    private static Block register(String id, Block block) {
        return Registry.register(BuiltInRegistries.BLOCK, id, block);
    }
}
