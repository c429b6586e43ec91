// Stand-in for Minecraft's net.minecraft.world.level.levelgen.Heightmap (the real host is not available here).
package net.minecraft.world.level.levelgen;

import java.util.function.Predicate;

import net.minecraft.world.level.block.state.BlockState;

public class Heightmap {
    public enum Types {
        // Motion-blocking blocks and fluids; the stand-in has no leaves to leave out.
        MOTION_BLOCKING_NO_LEAVES(state -> state.isSolid() || !state.getFluidState().isEmpty());

        private final Predicate<BlockState> isOpaque;

        Types(Predicate<BlockState> isOpaque) {
            this.isOpaque = isOpaque;
        }

        public Predicate<BlockState> isOpaque() {
            return isOpaque;
        }
    }
}
