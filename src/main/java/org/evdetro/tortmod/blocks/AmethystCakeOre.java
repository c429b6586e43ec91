/*
 * Defines an ore block that carries its own BlockSpawnSettings for world generation. It allows
 * harvesting only with qualifying TieredItems and falls back to a RAW_AMETHYST_CAKE stack when the
 * inherited drop list is empty.
 */
package org.evdetro.tortmod.blocks;

import java.util.Collections;
import java.util.List;

import net.minecraft.core.BlockPos;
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
import org.evdetro.tortmod.events.world.gen.ModGeneration;
import org.evdetro.tortmod.modItems;

public class AmethystCakeOre extends Block implements BlockSpawnSettingsProvider {
    /**
     * Vein size 1, 12 veins per chunk, heights -64 to 170 with UNIFORM, so the constructor adds
     * m_191680_ over those anchors. Unlike the other ores here, the target uses
     * ModGeneration.AMETHYST_BLOCK, and no biome list or rate map is set.
     */
    private final BlockSpawnSettings blockSpawnSettings = new BlockSpawnSettings(
            "amethyst_cake_ore",
            this,
            () -> OreConfiguration.m_161021_(ModGeneration.AMETHYST_BLOCK, this.m_49966_()),
            1,
            12,
            -64,
            170,
            BlockSpawnSettings.GenerationType.UNIFORM,
            "overworld",
            null,
            null
    );

    public AmethystCakeOre() {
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
     * True only when the item reached through m_150109_().m_36056_() is a TieredItem whose
     * m_43314_().m_6604_() value is at least 1; any other item gives false.
     */
    @Override
    public boolean canHarvestBlock(BlockState state, BlockGetter world, BlockPos pos, Player player) {
        if (player.m_150109_().m_36056_().m_41720_() instanceof TieredItem tieredItem) {
            return tieredItem.m_43314_().m_6604_() >= 1;
        }
        return false;
    }

    /**
     * The inherited list wins whenever it is non-empty. Otherwise one RAW_AMETHYST_CAKE stack is
     * built, with its count copied from the stack DropUtils.getFortuneAdjustedDrop returns for a
     * base of 1, so 3 there gives a stack of 3.
     */
    @Override
    public List<ItemStack> m_7381_(BlockState state, LootContext.Builder builder) {
        List<ItemStack> dropsOriginal = super.m_7381_(state, builder);
        if (!dropsOriginal.isEmpty()) return dropsOriginal;

        Item item = modItems.RAW_AMETHYST_CAKE.get();

        int quantity = DropUtils.getFortuneAdjustedDrop(new ItemStack(item), 1, builder, true)
                .m_41613_();

        return Collections.singletonList(new ItemStack(item, quantity));
    }
}
