/*
 * A block that carries its own BlockSpawnSettings and accepts any TieredItem whose
 * m_43314_().m_6604_() value is 1 or more, a lower bar than a threshold of 2. When the inherited
 * m_7381_ gives nothing, it returns one stack of the raw redstone cake item. That stack is sized
 * by DropUtils with enchantment scaling allowed.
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

public class RedstoneCakeOre extends Block implements BlockSpawnSettingsProvider {
    /**
     * Set once in the constructor and returned as the same instance by every getBlockSpawnSettings
     * call.
     */
    private final BlockSpawnSettings blockSpawnSettings;

    public RedstoneCakeOre() {
        super(BlockBehaviour.Properties
                .m_60939_(Material.f_76278_)
                .m_60913_(7.0f, 7.0f)
                .m_60999_()
        );

        // Because the ore configuration sits inside a lambda, m_161021_ and m_49966_() are
        // evaluated only when the supplier is invoked, not at construction.
        this.blockSpawnSettings = new BlockSpawnSettings(
                "redstone_cake_ore",
                this,
                () -> OreConfiguration.m_161021_(OreFeatures.f_195071_, m_49966_()),
                4, 6, 0, 43, BlockSpawnSettings.GenerationType.TRIANGLE,
                "overworld", null, null
        );
    }

    @Override
    public BlockSpawnSettings getBlockSpawnSettings() {
        return blockSpawnSettings;
    }

    @Override
    public boolean canHarvestBlock(BlockState state, BlockGetter world, BlockPos pos, Player player) {
        // Non-tiered held items never pass; tiered ones pass at a value of 1 or more.
        if (player.m_150109_().m_36056_().m_41720_() instanceof TieredItem tool) {
            return tool.m_43314_().m_6604_() >= 1;
        }
        return false;
    }

    @Override
    public List<ItemStack> m_7381_(BlockState state, LootContext.Builder builder) {
        List<ItemStack> dropsOriginal = super.m_7381_(state, builder);
        // The fallback below runs only if the inherited list is empty.
        if (!dropsOriginal.isEmpty()) {
            return dropsOriginal;
        }

        Item rawRedstoneCake = modItems.RAW_REDSTONE_CAKE.get();
        // The count starts at 1 and gains one per enchantment level on each 50% roll; a level 2
        // tool gives 1, 2 or 3 items. The stack passed in only supplies its item.
        int quantity = DropUtils.getFortuneAdjustedDrop(new ItemStack(rawRedstoneCake), 1, builder, true).m_41613_();

        return Collections.singletonList(new ItemStack(rawRedstoneCake, quantity));
    }
}
