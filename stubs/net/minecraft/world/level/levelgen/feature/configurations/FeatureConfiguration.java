// Stand-in for Minecraft's net.minecraft.world.level.levelgen.feature.configurations.FeatureConfiguration (the real host is not available here).
package net.minecraft.world.level.levelgen.feature.configurations;

public interface FeatureConfiguration {
}
