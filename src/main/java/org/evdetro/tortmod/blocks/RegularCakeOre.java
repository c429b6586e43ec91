/*
 * A block that carries its own BlockSpawnSettings and can be harvested with any TieredItem whose
 * m_43314_().m_6604_() value is at least 1. When the inherited m_7381_ returns an empty list, it
 * builds one stack of the raw regular cake item. That stack is sized by DropUtils, which may add
 * items for the tool's enchantment level.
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

public class RegularCakeOre extends Block implements BlockSpawnSettingsProvider {

    /**
     * Set once in the constructor and returned as the same instance by every getBlockSpawnSettings
     * call.
     */
    private final BlockSpawnSettings blockSpawnSettings;
    public RegularCakeOre() {
        super(BlockBehaviour.Properties
                .m_60939_(Material.f_76278_)
                .m_60913_(6.0f, 6.0f)
                .m_60999_()
        );

        // The lambda postpones OreConfiguration.m_161021_ and m_49966_() until the supplier is
        // invoked, so neither runs inside this constructor.
        this.blockSpawnSettings = new BlockSpawnSettings(
                "regular_cake_ore",
                this,
                () -> OreConfiguration.m_161021_(OreFeatures.f_195071_, m_49966_()),
                2, 7, 0, 129, BlockSpawnSettings.GenerationType.TRIANGLE,
                "overworld", null, null
        );
    }

    @Override
    public BlockSpawnSettings getBlockSpawnSettings() {
        return blockSpawnSettings;
    }

    @Override
    public boolean canHarvestBlock(BlockState state, BlockGetter world, BlockPos pos, Player player) {
        // Anything other than a TieredItem in the checked slot leads to false.
        if (player.m_150109_().m_36056_().m_41720_() instanceof TieredItem tool) {
            return tool.m_43314_().m_6604_() >= 1;
        }
        return false;
    }

    @Override
    public List<ItemStack> m_7381_(BlockState state, LootContext.Builder builder) {
        List<ItemStack> dropsOriginal = super.m_7381_(state, builder);
        // A non-empty inherited list is returned untouched, so the fallback below applies only
        // when that list is empty.
        if (!dropsOriginal.isEmpty()) {
            return dropsOriginal;
        }

        Item rawRegularCake = modItems.RAW_REGULAR_CAKE.get();
        // DropUtils begins at 1 and rolls once per enchantment level with a 50% chance to add an
        // item; at level 1 the result is 1 or 2. The stack passed in only supplies its item.
        int quantity = DropUtils.getFortuneAdjustedDrop(new ItemStack(rawRegularCake), 1, builder, true).m_41613_();

        return Collections.singletonList(new ItemStack(rawRegularCake, quantity));
    }

}
