// Stand-in for Minecraft's net.minecraft.world.level.material.Fluid (the real host is not available here).
package net.minecraft.world.level.material;

public class Fluid {
    private final FluidState defaultFluidState = new FluidState(this);

    public FluidState defaultFluidState() {
        return defaultFluidState;
    }
}
