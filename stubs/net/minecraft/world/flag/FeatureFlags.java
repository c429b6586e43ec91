// Stand-in for Minecraft's net.minecraft.world.flag.FeatureFlags (the real host is not available here).
package net.minecraft.world.flag;

public class FeatureFlags {
    public static final FeatureFlagRegistry REGISTRY = new FeatureFlagRegistry();
}
