/*
 * A world generation feature that places ore only on end stone with a solid block above it and air
 * beside it on at least one horizontal side. place samples random positions around the origin and
 * checks each one with isVerticalCliff. At a position that passes, it replaces the block with each
 * configured target state whose rule matches, and it stops once config.size blocks are placed. It
 * reports success if at least one block was placed.
 */
package org.evdetro.tortmod.worldgen;

import com.mojang.serialization.Codec;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext;
import net.minecraft.world.level.levelgen.feature.configurations.OreConfiguration;

public class LedgeOreFeature extends Feature<OreConfiguration> {

    public LedgeOreFeature(Codec<OreConfiguration> pCodec) {
        super(pCodec);
    }

    @Override
    public boolean place(FeaturePlaceContext<OreConfiguration> context) {
        WorldGenLevel level = context.level();
        BlockPos origin = context.origin();
        RandomSource random = context.random();
        OreConfiguration config = context.config();

        int placed = 0;

        // We will place ore if:
        // 1. Block is END_STONE
        // 2. Block has a solid block above and air on at least one horizontal side
        for (int i = 0; i < config.size * 2 && placed < config.size; i++) {
            // Each offset is nextInt(5) - 2, so every sample lies in a 5 by 5 by 5 cube centred on
            // the origin, and samples may repeat; with config.size 6 the loop makes at most 12
            // tries.
            BlockPos currentPos = origin.offset(
                    random.nextInt(5) - 2,
                    random.nextInt(5) - 2,
                    random.nextInt(5) - 2
            );

            if (this.isVerticalCliff(level, currentPos)) {
                for (OreConfiguration.TargetBlockState target : config.targetStates) {
                    // Targets are tested in order against the block as it is now, so after one
                    // replacement any later target is tested against the new state.
                    if (target.target.test(level.getBlockState(currentPos), random)) {
                        // Flag 3 updates neighbouring blocks and sends the change to clients.
                        level.setBlock(currentPos, target.state, 3);
                        placed++;
                        // This break only leaves the target loop; the outer loop's placed check
                        // then ends the sampling.
                        if (placed >= config.size) break;
                    }
                }
            }
        }

        return placed > 0;
    }

    private boolean isVerticalCliff(WorldGenLevel level, BlockPos p) {
        if (!level.getBlockState(p).is(Blocks.END_STONE)) return false;
        // The block above must be a solid render block, so a position with air or a see-through
        // block overhead is rejected.
        if (!level.getBlockState(p.above()).isSolidRender(level, p.above())) return false;

        boolean hasAirOnSide = false;
        // Any one of the four horizontal neighbours being air is enough.
        for (Direction dir : Direction.Plane.HORIZONTAL) {
            if (level.getBlockState(p.relative(dir)).isAir()) {
                hasAirOnSide = true;
                break;
            }
        }

        return hasAirOnSide;
    }
}
