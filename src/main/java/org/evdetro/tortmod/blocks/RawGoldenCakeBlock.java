/*
 * A block that carries its own BlockSpawnSettings and can be harvested only with a TieredItem
 * whose m_43314_().m_6604_() value is at least 2. Its m_7381_ override falls back to one stack of
 * the item from this.m_5456_() when the inherited result is empty. Enchantment scaling is switched
 * off for that fallback.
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

public class RawGoldenCakeBlock extends Block implements BlockSpawnSettingsProvider {
    /**
     * Set once in the constructor and returned as the same instance by every getBlockSpawnSettings
     * call.
     */
    private final BlockSpawnSettings blockSpawnSettings;

    public RawGoldenCakeBlock() {
        super(BlockBehaviour.Properties
                .m_60939_(Material.f_76278_)
                .m_60913_(12.0f, 12.0f)
                .m_60999_()
        );

        // The supplier defers OreConfiguration.m_161021_ and m_49966_() until it is invoked, so
        // they do not run during construction.
        this.blockSpawnSettings = new BlockSpawnSettings(
                "raw_golden_cake_block",
                this,
                () -> OreConfiguration.m_161021_(OreFeatures.f_195071_, m_49966_()),
                1, 6, -64, 170, BlockSpawnSettings.GenerationType.UNIFORM,
                "overworld", null, null
        );
    }

    @Override
    public BlockSpawnSettings getBlockSpawnSettings() {
        return blockSpawnSettings;
    }

    @Override
    public boolean canHarvestBlock(BlockState state, BlockGetter world, BlockPos pos, Player player) {
        // A held item that is not a TieredItem always yields false.
        if (player.m_150109_().m_36056_().m_41720_() instanceof TieredItem tool) {
            return tool.m_43314_().m_6604_() >= 2;
        }
        return false;
    }

    @Override
    public List<ItemStack> m_7381_(BlockState state, LootContext.Builder builder) {
        List<ItemStack> dropsOriginal = super.m_7381_(state, builder);
        // Only an empty inherited list reaches the fallback; anything else is passed through
        // as-is.
        if (!dropsOriginal.isEmpty()) {
            return dropsOriginal;
        }

        Item rawGoldenCake = this.m_5456_();
        // With allowFortune false, DropUtils never looks up an enchantment level, so its loop runs
        // zero times and the count stays at the base of 1 for any tool.
        int quantity = DropUtils.getFortuneAdjustedDrop(new ItemStack(rawGoldenCake), 1, builder, false).m_41613_();

        return Collections.singletonList(new ItemStack(rawGoldenCake, quantity));
    }
}
