/*
 * Defines an ore block with its own spawn settings, a tier check that accepts any non-negative
 * TieredItem value, and a RAW_COAL_CAKE fallback drop.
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

public class CoalCakeOre extends Block implements BlockSpawnSettingsProvider {
    /**
     * These are the largest veins in this document: size 12, 8 per chunk, heights 0 to 186 with
     * TRIANGLE, so the constructor adds m_191692_ over anchors 0 and 186.
     */
    private final BlockSpawnSettings blockSpawnSettings = new BlockSpawnSettings(
            "coal_cake_ore",
            this,
            () -> OreConfiguration.m_161021_(OreFeatures.f_195071_, this.m_49966_()),
            12,
            8,
            0,
            186,
            BlockSpawnSettings.GenerationType.TRIANGLE,
            "overworld",
            null,
            null
    );

    public CoalCakeOre() {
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
     * With a threshold of 0, any TieredItem whose m_43314_().m_6604_() is not negative passes; an
     * item that is not a TieredItem still fails.
     */
    @Override
    public boolean canHarvestBlock(BlockState state, BlockGetter world, BlockPos pos, Player player) {
        if (player.m_150109_().m_36056_().m_41720_() instanceof TieredItem tieredItem) {
            return tieredItem.m_43314_().m_6604_() >= 0;
        }
        return false;
    }

    /**
     * An empty inherited list is the only case that reaches the RAW_COAL_CAKE stack. Its count
     * copies the stack getFortuneAdjustedDrop returns for base 1, so a stack of 2 there gives a
     * stack of 2.
     */
    @Override
    public List<ItemStack> m_7381_(BlockState state, LootContext.Builder builder) {
        List<ItemStack> dropsOriginal = super.m_7381_(state, builder);
        if (!dropsOriginal.isEmpty()) return dropsOriginal;

        Item item = modItems.RAW_COAL_CAKE.get();

        int quantity = DropUtils.getFortuneAdjustedDrop(new ItemStack(item), 1, builder, true)
                .m_41613_();

        return Collections.singletonList(new ItemStack(item, quantity));
    }
}
