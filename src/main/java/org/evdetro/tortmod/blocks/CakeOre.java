/*
 * Defines an ore block with its own BlockSpawnSettings, a tier check for harvesting, and a
 * RAW_CAKE fallback drop used when the inherited drop list is empty.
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

public class CakeOre extends Block implements BlockSpawnSettingsProvider {
    /**
     * Vein size 4, 6 veins per chunk, heights 0 to 102 with TRIANGLE, which gives an m_191692_
     * height placement. The supplier defers m_49966_() until it is called, after construction has
     * finished.
     */
    private final BlockSpawnSettings blockSpawnSettings = new BlockSpawnSettings(
            "cake_ore",
            this,
            () -> OreConfiguration.m_161021_(OreFeatures.f_195071_, this.m_49966_()),
            4,
            6,
            0,
            102,
            BlockSpawnSettings.GenerationType.TRIANGLE,
            "overworld",
            null,
            null
    );

    public CakeOre() {
        super(BlockBehaviour.Properties.m_60939_(Material.f_76278_)
                .m_60913_(6.0F, 6.0F)
                .m_60999_()
        );
    }

    @Override
    public BlockSpawnSettings getBlockSpawnSettings() {
        return blockSpawnSettings;
    }

    /**
     * Requires a TieredItem whose m_43314_().m_6604_() is at least 1; any other item returns
     * false.
     */
    @Override
    public boolean canHarvestBlock(BlockState state, BlockGetter world, BlockPos pos, Player player) {
        if (player.m_150109_().m_36056_().m_41720_() instanceof TieredItem tieredItem) {
            return tieredItem.m_43314_().m_6604_() >= 1;
        }
        return false;
    }

    /**
     * A non-empty inherited list is returned untouched. Only an empty one leads to the single
     * RAW_CAKE stack, whose size is copied from the stack getFortuneAdjustedDrop returns for base
     * 1.
     */
    @Override
    public List<ItemStack> m_7381_(BlockState state, LootContext.Builder builder) {
        List<ItemStack> dropsOriginal = super.m_7381_(state, builder);
        if (!dropsOriginal.isEmpty()) return dropsOriginal;

        Item item = modItems.RAW_CAKE.get();

        int quantity = DropUtils.getFortuneAdjustedDrop(new ItemStack(item), 1, builder, true)
                .m_41613_();

        return Collections.singletonList(new ItemStack(item, quantity));
    }
}
