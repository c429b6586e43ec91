// Stand-in for Minecraft's net.minecraft.world.flag.FeatureFlagSet (the real host is not available here); the stand-in has no feature flags.
package net.minecraft.world.flag;

public final class FeatureFlagSet {
}
