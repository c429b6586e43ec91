/*
 * Defines an ore block with m_60913_ arguments 9 and 12 rather than the 6 and 6 the other ores
 * use. Its spawn settings span heights -64 to 0 on OreFeatures.f_195073_. It needs tier 2 or more
 * to harvest and falls back to a RAW_DIAMOND_CAKE drop when the inherited list is empty.
 */
package org.evdetro.tortmod.blocks;

import java.util.Collections;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.data.worldgen.features.OreFeatures;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TieredItem;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.feature.configurations.OreConfiguration;
import net.minecraft.world.level.material.Material;
import net.minecraft.world.level.storage.loot.LootContext;

import org.evdetro.tortmod.events.DropUtils;
import org.evdetro.tortmod.modItems;

public class DeepslateDiamondCakeOre extends Block implements BlockSpawnSettingsProvider {
    /**
     * The target uses OreFeatures.f_195073_ rather than f_195071_; vein size 2, 6 veins per chunk,
     * TRIANGLE over -64 to 0.
     */
    private final BlockSpawnSettings blockSpawnSettings = new BlockSpawnSettings(
            "deepslate_diamond_cake_ore",
            this,
            () -> OreConfiguration.m_161021_(OreFeatures.f_195073_, this.m_49966_()),
            2,
            6,
            -64,
            0,
            BlockSpawnSettings.GenerationType.TRIANGLE,
            "overworld",
            null,
            null
    );

    public DeepslateDiamondCakeOre() {
        super(BlockBehaviour.Properties.m_60939_(Material.f_76278_)
                .m_60913_(9.0F, 12.0F)
                .m_60999_()
        );
    }

    @Override
    public BlockSpawnSettings getBlockSpawnSettings() {
        return blockSpawnSettings;
    }

    /**
     * Requires an m_43314_().m_6604_() value of at least 2 on a TieredItem; every other item gives
     * false.
     */
    @Override
    public boolean canHarvestBlock(BlockState state, BlockGetter world, BlockPos pos, Player player) {
        if (player.m_150109_().m_36056_().m_41720_() instanceof TieredItem tieredItem) {
            return tieredItem.m_43314_().m_6604_() >= 2;
        }
        return false;
    }

    /**
     * Inherited drops take precedence when non-empty. Otherwise one RAW_DIAMOND_CAKE stack is
     * returned, its size copied from the stack getFortuneAdjustedDrop returns for base 1.
     */
    @Override
    public List<ItemStack> m_7381_(BlockState state, LootContext.Builder builder) {
        List<ItemStack> dropsOriginal = super.m_7381_(state, builder);
        if (!dropsOriginal.isEmpty()) return dropsOriginal;

        Item item = modItems.RAW_DIAMOND_CAKE.get();

        int quantity = DropUtils.getFortuneAdjustedDrop(new ItemStack(item), 1, builder, true)
                .m_41613_();

        return Collections.singletonList(new ItemStack(item, quantity));
    }
}
