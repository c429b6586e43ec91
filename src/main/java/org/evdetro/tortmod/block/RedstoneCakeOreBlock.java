/*
 * A redstone-style ore that keeps the parent's lit and unlit behaviour. It replaces the experience
 * drop with a roll of 2 to 5, which is skipped when the block is mined with silk touch.
 */
package org.evdetro.tortmod.block;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.util.valueproviders.UniformInt;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.RedStoneOreBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

public class RedstoneCakeOreBlock extends RedStoneOreBlock {
    public RedstoneCakeOreBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override
    public int getExpDrop(
            BlockState state,
            LevelReader level,
            RandomSource randomSource,
            BlockPos pos,
            int fortune,
            int silktouch
    ) {
        // Any non-zero silk touch level gives 0 experience. Otherwise the roll is returned as is,
        // for example 4. Fortune has no effect on the amount.
        return silktouch == 0 ? UniformInt.of(2, 5).sample(randomSource) : 0;
    }
}
