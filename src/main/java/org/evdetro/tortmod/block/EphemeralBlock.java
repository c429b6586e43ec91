/*
 * A block that lasts a while and then removes itself. Once placed on the server it schedules a
 * tick every 40 game ticks. Each tick has a 35% chance to raise its ALIVE counter, until the
 * counter reaches 12. From then on each tick has a 50% chance to remove the block. The block
 * cannot be mined, leaves no loot and never allows mob spawns. It renders as see-through, with no
 * faces drawn between neighbouring copies.
 */
package org.evdetro.tortmod.block;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.IntegerProperty;

public class EphemeralBlock extends Block {
    /**
     * ALIVE counts the steps toward removal: 0 is the state on placement, and 12 is the last
     * state, from which removal can happen.
     */
    public static final IntegerProperty ALIVE = IntegerProperty.create("alive", 0, 12);

    public EphemeralBlock() {
        // A hardness of -1 makes the block unbreakable by mining, and the very large resistance
        // stops explosions from destroying it.
        super(BlockBehaviour.Properties.of()
                .strength(-1.0F, 3600000.0F)
                .sound(SoundType.STONE)
                .noOcclusion()
                .isValidSpawn((state, world, pos, entity) -> false)
                .noLootTable()
        );

        // New blocks start at 0, so at least 12 successful rolls come before removal. That is on
        // average 12 / 0.35 ≈ 34 ticks × 40 ≈ 1370 game ticks.
        this.registerDefaultState(this.stateDefinition.any().setValue(ALIVE, 0));
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> pBuilder) {
        pBuilder.add(ALIVE);
    }

    @Override
    public void onPlace(BlockState state, Level level, BlockPos pos, BlockState oldState, boolean isMoving) {
        if (!level.isClientSide) {
            // Scheduling only on the server starts the tick chain. Without this call tick never
            // runs and the block stays forever.
            level.scheduleTick(pos, this, 40);
        }
    }

    @Override
    public void tick(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        int currentAlive = state.getValue(ALIVE);
        if (currentAlive < 12) {
            if (random.nextFloat() < 0.35f) {
                // Flag 3 notifies neighbours and sends the new state to clients.
                level.setBlock(pos, state.setValue(ALIVE, currentAlive + 1), 3);
            }
            // The tick is rescheduled whether or not the roll succeeded, so the chain never stops
            // before removal.
            level.scheduleTick(pos, this, 40);
        } else {
            if (random.nextFloat() < 0.5f) {
                level.removeBlock(pos, false);
            } else {
                level.scheduleTick(pos, this, 40);
            }
        }
    }

    @Override
    public boolean skipRendering(BlockState state, BlockState adjacentBlockState, Direction side) {
        // Faces next to another block of this type are skipped, so a cluster looks like one
        // volume.
        return adjacentBlockState.is(this) || super.skipRendering(state, adjacentBlockState, side);
    }

    @Override
    public float getShadeBrightness(BlockState state, BlockGetter level, BlockPos pos) {
        return 1.0F;
    }

    @Override
    public boolean propagatesSkylightDown(BlockState state, BlockGetter reader, BlockPos pos) {
        return true;
    }
}
