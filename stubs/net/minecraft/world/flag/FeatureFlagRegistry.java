// Stand-in for Minecraft's net.minecraft.world.flag.FeatureFlagRegistry (the real host is not available here).
package net.minecraft.world.flag;

public class FeatureFlagRegistry {
    private final FeatureFlagSet allFlags = new FeatureFlagSet();

    public FeatureFlagSet allFlags() {
        return allFlags;
    }
}
