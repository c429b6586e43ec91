// Stand-in for Minecraft's net.minecraft.world.level.block.RedStoneOreBlock (the real host is not available here).
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;

/**
 * LIT never turns on here; Minecraft's ore lights when touched, stepped on or attacked.
 */
public class RedStoneOreBlock extends Block {
    public static final BooleanProperty LIT = BlockStateProperties.LIT;

    public RedStoneOreBlock(Properties properties) {
        super(properties);
        registerDefaultState(defaultBlockState().setValue(LIT, false));
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        builder.add(LIT);
    }

    @Override
    public int getExpDrop(BlockState state, LevelReader level, RandomSource random, BlockPos pos, int fortune, int silkTouch) {
        return silkTouch == 0 ? 1 + random.nextInt(5) : 0;
    }
}
