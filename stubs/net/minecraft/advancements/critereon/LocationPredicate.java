// Stand-in for Minecraft's net.minecraft.advancements.critereon.LocationPredicate (the real host is not available here).
package net.minecraft.advancements.critereon;

import java.util.Optional;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.Level;

/**
 * Tests only the dimension; Minecraft's location predicate also covers position, biome, structure,
 * light, block and fluid.
 */
public record LocationPredicate(Optional<ResourceKey<Level>> dimension) {
    public static final Codec<LocationPredicate> CODEC = RecordCodecBuilder.create(i -> i.group(
            ResourceLocation.CODEC.<ResourceKey<Level>>xmap(id -> ResourceKey.create(Registries.DIMENSION, id), ResourceKey::location)
                    .optionalFieldOf("dimension").forGetter(LocationPredicate::dimension)
    ).apply(i, LocationPredicate::new));

    public static class Builder {
        private Optional<ResourceKey<Level>> dimension = Optional.empty();

        public static Builder inDimension(ResourceKey<Level> dimension) {
            Builder builder = new Builder();
            builder.dimension = Optional.of(dimension);
            return builder;
        }

        public LocationPredicate build() {
            return new LocationPredicate(dimension);
        }
    }
}
