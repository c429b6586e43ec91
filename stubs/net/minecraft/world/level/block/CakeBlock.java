// Stand-in for Minecraft's net.minecraft.world.level.block.CakeBlock (the real host is not available here).
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.phys.BlockHitResult;

public class CakeBlock extends Block {
    public static final int MAX_BITES = 6;
    public static final IntegerProperty BITES = BlockStateProperties.BITES;

    public CakeBlock(Properties properties) {
        super(properties);
        registerDefaultState(defaultBlockState().setValue(BITES, 0));
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        builder.add(BITES);
    }

    @Override
    protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hitResult) {
        if (!player.canEat(false)) {
            return level.isClientSide && player.getMainHandItem().isEmpty() ? InteractionResult.CONSUME : InteractionResult.PASS;
        }
        // Unlike Minecraft, no eat-cake statistic is awarded and no game events fire; only food
        // and the bite count change.
        player.getFoodData().eat(2, 0.1F);
        int bites = state.getValue(BITES);
        if (bites < MAX_BITES) {
            level.setBlock(pos, state.setValue(BITES, bites + 1), 3);
        } else {
            level.removeBlock(pos, false);
        }
        return InteractionResult.SUCCESS;
    }
}
