/*
 * Defines an ore block whose world-generation settings carry a per-biome rate map built from
 * ModGeneration.SnowTag. The map field is filled by its initializer before the constructor body
 * builds BlockSpawnSettings, and getBlockSpawnSettings returns that one settings object. Any
 * TieredItem can harvest it, since the tier threshold is 0. When the superclass's m_7381_ returns
 * nothing, the block gives one RAW_ICE_CAKE stack sized by DropUtils.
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

public class IceCakeOre extends Block implements BlockSpawnSettingsProvider {
    /**
     * Final and assigned only in the constructor, after the biomeSpawnRates initializer has run.
     */
    private final BlockSpawnSettings blockSpawnSettings;
    /**
     * Field initializers run right after super(...) and before the constructor body, so this map
     * is already set when it is passed into BlockSpawnSettings. The value 2 is passed to
     * getBiomeSpawnRatesFromTag along with the tag.
     */
    Map<ResourceKey<Biome>, Integer> biomeSpawnRates = ModGeneration.getBiomeSpawnRatesFromTag(
            ModGeneration.SnowTag,
            2
    );

    public IceCakeOre() {
        super(BlockBehaviour.Properties.m_60939_(Material.f_76278_).m_60913_(9.0F, 9.0F).m_60999_());

        // The biome-list argument stays null while the rate map fills the last slot.
        blockSpawnSettings = new BlockSpawnSettings(
                "ice_cake_ore",
                this,
                () -> OreConfiguration.m_161021_(OreFeatures.f_195071_, m_49966_()),
                4,
                10,
                0,
                186,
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

    @Override
    public boolean canHarvestBlock(BlockState state, BlockGetter world, BlockPos pos, Player player) {
        // Only the Item reached through m_150109_().m_36056_() is considered.
        Item item = player.m_150109_().m_36056_().m_41720_();
        if (item instanceof TieredItem) {
            TieredItem tieredItem = (TieredItem) item;
            // The threshold is 0, so the result depends only on whether the item is a TieredItem,
            // for any tier value of 0 or more.
            return tieredItem.m_43314_().m_6604_() >= 0;
        } else {
            return false;
        }
    }

    @Override
    public List<ItemStack> m_7381_(BlockState state, LootContext.Builder builder) {
        List<ItemStack> dropsOriginal = super.m_7381_(state, builder);
        // A non-empty superclass list is returned unchanged.
        if (!dropsOriginal.isEmpty()) {
            return dropsOriginal;
        } else {
            Item item = modItems.RAW_ICE_CAKE.get();
            // Passes base amount 1, the builder and true to DropUtils, and keeps only the count of
            // the stack it returns.
            int quantity = DropUtils.getFortuneAdjustedDrop(new ItemStack(item), 1, builder, true).m_41613_();
            // Returns an immutable list holding the single new stack.
            return Collections.singletonList(new ItemStack(item, quantity));
        }
    }
}
