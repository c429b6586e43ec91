package org.evdetro.tortmod.worldgen;

import java.util.List;

import net.minecraft.world.level.levelgen.placement.BiomeFilter;
import net.minecraft.world.level.levelgen.placement.CountPlacement;
import net.minecraft.world.level.levelgen.placement.InSquarePlacement;
import net.minecraft.world.level.levelgen.placement.PlacementModifier;

/**
 * Placement lists shared by the ore entries of ModPlacedFeatures.
 */
public class ModOrePlacement {
  /**
   * count tries per chunk, each moved to a random x/z inside the chunk, then to a Y from the given
   * height modifier, and kept only in biomes that list the feature.
   */
  public static List<PlacementModifier> commonOrePlacement(int count, PlacementModifier height) {
    return List.of(CountPlacement.of(count), InSquarePlacement.spread(), height, BiomeFilter.biome());
  }
}
