// Stand-in for Minecraft's net.minecraft.world.level.levelgen.placement.PlacedFeature (the real host is not available here).
package net.minecraft.world.level.levelgen.placement;

import net.minecraft.core.Holder;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;

public record PlacedFeature(Holder<ConfiguredFeature<?, ?>> feature) {
}
