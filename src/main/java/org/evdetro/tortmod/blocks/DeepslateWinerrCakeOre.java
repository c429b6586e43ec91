/*
 * Defines an ore block with its own world-generation settings, a tier-gated harvest check and a
 * fallback item result. The BlockSpawnSettings field is created once per instance, and
 * getBlockSpawnSettings returns that same object on every call. A held TieredItem of tier 2 or
 * above is required to harvest. When the superclass's m_7381_ returns an empty list, the block
 * builds one RAW_WINERR_CAKE stack whose size comes from DropUtils.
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

public class DeepslateWinerrCakeOre extends Block implements BlockSpawnSettingsProvider {
    /**
     * The field initializer runs after super(...) returns, so this refers to a block whose
     * properties are already set. The lambda defers m_49966_() until the settings call the
     * supplier.
     */
    private final BlockSpawnSettings blockSpawnSettings = new BlockSpawnSettings(
            "deepslate_winerr_cake_ore",
            this,
            () -> OreConfiguration.m_161021_(OreFeatures.f_195073_, m_49966_()),
            2,
            7,
            -64,
            0,
            BlockSpawnSettings.GenerationType.TRIANGLE,
            "overworld",
            null,
            null
    );

    public DeepslateWinerrCakeOre() {
        super(BlockBehaviour.Properties.m_60939_(Material.f_76278_).m_60913_(9.0F, 12.0F).m_60999_());
    }

    @Override
    public BlockSpawnSettings getBlockSpawnSettings() {
        return blockSpawnSettings;
    }

    @Override
    public boolean canHarvestBlock(BlockState state, BlockGetter world, BlockPos pos, Player player) {
        // Reads the Item from the player's m_150109_().m_36056_() chain, so only that item's type
        // decides the result.
        Item item = player.m_150109_().m_36056_().m_41720_();
        if (item instanceof TieredItem) {
            TieredItem tieredItem = (TieredItem) item;
            // Needs m_6604_() of at least 2. A tier reporting 1 returns false, and so does any
            // item that is not a TieredItem.
            return tieredItem.m_43314_().m_6604_() >= 2;
        } else {
            return false;
        }
    }

    @Override
    public List<ItemStack> m_7381_(BlockState state, LootContext.Builder builder) {
        List<ItemStack> dropsOriginal = super.m_7381_(state, builder);
        // Any non-empty list from the superclass wins, and the raw item is produced only when that
        // list is empty.
        if (!dropsOriginal.isEmpty()) {
            return dropsOriginal;
        } else {
            Item item = modItems.RAW_WINERR_CAKE.get();
            // Base amount 1 goes into DropUtils together with the loot builder and the flag true.
            // Only the returned stack's count is kept, and it is applied to a fresh stack.
            int quantity = DropUtils.getFortuneAdjustedDrop(new ItemStack(item), 1, builder, true).m_41613_();
            // The returned list has exactly one element and is immutable.
            return Collections.singletonList(new ItemStack(item, quantity));
        }
    }
}
