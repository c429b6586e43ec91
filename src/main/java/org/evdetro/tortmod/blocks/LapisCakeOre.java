/*
 * A block that carries its own BlockSpawnSettings and can be harvested only with a TieredItem
 * whose m_43314_().m_6604_() value is at least 2. Its m_7381_ override falls back to a single
 * stack of the raw lapis cake item when the inherited result is empty. The size of that stack can
 * grow with the tool enchantment level that DropUtils reads.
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

public class LapisCakeOre extends Block implements BlockSpawnSettingsProvider {
    /**
     * Set once in the constructor and returned as the same instance by every getBlockSpawnSettings
     * call.
     */
    private final BlockSpawnSettings blockSpawnSettings;

    public LapisCakeOre() {
        super(BlockBehaviour.Properties
                .m_60939_(Material.f_76278_)
                .m_60913_(6.0f, 6.0f)
                .m_60999_()
        );

        // The ore configuration is wrapped in a supplier, so OreConfiguration.m_161021_ and
        // m_49966_() run only when the supplier is invoked, not while this constructor is still
        // running.
        this.blockSpawnSettings = new BlockSpawnSettings(
                "lapis_cake_ore",
                this,
                () -> OreConfiguration.m_161021_(OreFeatures.f_195071_, m_49966_()),
                3, 5, 0, 54, BlockSpawnSettings.GenerationType.TRIANGLE,
                "overworld", null, null
        );
    }

    @Override
    public BlockSpawnSettings getBlockSpawnSettings() {
        return blockSpawnSettings;
    }

    @Override
    public boolean canHarvestBlock(BlockState state, BlockGetter world, BlockPos pos, Player player) {
        // Any held item that is not a TieredItem falls through to false.
        if (player.m_150109_().m_36056_().m_41720_() instanceof TieredItem tool) {
            return tool.m_43314_().m_6604_() >= 2;
        }
        return false;
    }

    @Override
    public List<ItemStack> m_7381_(BlockState state, LootContext.Builder builder) {
        List<ItemStack> dropsOriginal = super.m_7381_(state, builder);
        // A non-empty inherited list is returned unchanged, so the fallback below applies only
        // when that list is empty.
        if (!dropsOriginal.isEmpty()) {
            return dropsOriginal;
        }

        Item rawLapisCake = modItems.RAW_lAPIS_CAKE.get();
        // Scaling is allowed here, so DropUtils starts at 1 and each enchantment level adds one
        // item on a 50% roll; at level 3 the count is anywhere from 1 to 4.
        int quantity = DropUtils.getFortuneAdjustedDrop(new ItemStack(rawLapisCake), 1, builder, true).m_41613_();

        return Collections.singletonList(new ItemStack(rawLapisCake, quantity));
    }
}
