// Stand-in for Minecraft's net.minecraft.world.level.levelgen.placement.PlacementModifierType (the real host is not available here).
package net.minecraft.world.level.levelgen.placement;

import com.mojang.serialization.MapCodec;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public interface PlacementModifierType<P extends PlacementModifier> {
    /**
     * A separate registry with five types, while the game registers these and many more in its
     * built-in registries.
     */
    Registry<PlacementModifierType<?>> TYPES = new Registry<>(ResourceKey.createRegistryKey(ResourceLocation.withDefaultNamespace("worldgen/placement_modifier_type")));
    PlacementModifierType<BlockPredicateFilter> BLOCK_PREDICATE_FILTER = Registry.register(TYPES, "block_predicate_filter", () -> BlockPredicateFilter.CODEC);
    PlacementModifierType<CountPlacement> COUNT = Registry.register(TYPES, "count", () -> CountPlacement.CODEC);
    PlacementModifierType<HeightRangePlacement> HEIGHT_RANGE = Registry.register(TYPES, "height_range", () -> HeightRangePlacement.CODEC);
    PlacementModifierType<InSquarePlacement> IN_SQUARE = Registry.register(TYPES, "in_square", () -> InSquarePlacement.CODEC);
    PlacementModifierType<BiomeFilter> BIOME_FILTER = Registry.register(TYPES, "biome", () -> BiomeFilter.CODEC);

    MapCodec<P> codec();
}
