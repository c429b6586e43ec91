/*
 * Defines an ore block whose spawn settings carry per-biome rates built from
 * ModGeneration.jungleTag with a value of 8. It also has a harvest check of tier 2 or more and a
 * RAW_CHOCOLATE_CAKE fallback drop. The settings are built in the constructor body, so the
 * biomeSpawnRates field initializer has already run when they are created.
 */
package org.evdetro.tortmod.blocks;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.data.worldgen.features.OreFeatures;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TieredItem;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.feature.configurations.OreConfiguration;
import net.minecraft.world.level.material.Material;
import net.minecraft.world.level.storage.loot.LootContext;

import org.evdetro.tortmod.events.DropUtils;
import org.evdetro.tortmod.events.world.gen.ModGeneration;
import org.evdetro.tortmod.modItems;

public class ChocolateCakeOre extends Block implements BlockSpawnSettingsProvider {
    private final BlockSpawnSettings blockSpawnSettings;
    /**
     * Instance initializers run after super(...) returns and before the rest of the constructor
     * body, so this map exists by the time blockSpawnSettings is built below.
     */
    Map<ResourceKey<Biome>, Integer> biomeSpawnRates = ModGeneration.getBiomeSpawnRatesFromTag(
            ModGeneration.jungleTag,
            8
    );

    public ChocolateCakeOre() {
        super(BlockBehaviour.Properties.m_60939_(Material.f_76278_)
                .m_60913_(6.0F, 6.0F)
                .m_60999_()
        );

        // Vein size 2, 6 veins per chunk, heights 0 to 128 with TRIANGLE; biomes stays null while
        // the rate map is passed through.
        blockSpawnSettings = new BlockSpawnSettings(
                "chocolate_cake_ore",
                this,
                () -> OreConfiguration.m_161021_(OreFeatures.f_195071_, this.m_49966_()),
                2,
                6,
                0,
                128,
                BlockSpawnSettings.GenerationType.TRIANGLE,
                "overworld",
                null,
                biomeSpawnRates
        );
    }

    @Override
    public BlockSpawnSettings getBlockSpawnSettings() {
        return blockSpawnSettings;
    }

    /**
     * Needs a TieredItem whose m_43314_().m_6604_() is at least 2, a higher bar than the 1 that
     * CakeOre requires.
     */
    @Override
    public boolean canHarvestBlock(BlockState state, BlockGetter world, BlockPos pos, Player player) {
        if (player.m_150109_().m_36056_().m_41720_() instanceof TieredItem tieredItem) {
            return tieredItem.m_43314_().m_6604_() >= 2;
        }
        return false;
    }

    /**
     * Returns the inherited list if it is non-empty; otherwise returns one RAW_CHOCOLATE_CAKE
     * stack sized from getFortuneAdjustedDrop for base 1.
     */
    @Override
    public List<ItemStack> m_7381_(BlockState state, LootContext.Builder builder) {
        List<ItemStack> dropsOriginal = super.m_7381_(state, builder);
        if (!dropsOriginal.isEmpty()) return dropsOriginal;

        Item item = modItems.RAW_CHOCOLATE_CAKE.get();

        int quantity = DropUtils.getFortuneAdjustedDrop(new ItemStack(item), 1, builder, true)
                .m_41613_();

        return Collections.singletonList(new ItemStack(item, quantity));
    }
}
