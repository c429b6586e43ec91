// Stand-in for Minecraft's net.minecraft.advancements.critereon.EntityPredicate (the real host is not available here).
package net.minecraft.advancements.critereon;

import java.util.Optional;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.entity.EntityType;

/**
 * Holds one exact entity type and a location only; Minecraft's type test can name a tag, and its
 * predicate checks many more properties.
 */
public record EntityPredicate(Optional<EntityType<?>> type, Optional<LocationPredicate> location) {
    public static final Codec<EntityPredicate> CODEC = RecordCodecBuilder.create(i -> i.group(
            BuiltInRegistries.ENTITY_TYPE.byNameCodec().optionalFieldOf("type").forGetter(EntityPredicate::type),
            LocationPredicate.CODEC.optionalFieldOf("location").forGetter(EntityPredicate::location)
    ).apply(i, EntityPredicate::new));

    public static ContextAwarePredicate wrap(EntityPredicate predicate) {
        return new ContextAwarePredicate(predicate);
    }

    public static class Builder {
        private Optional<EntityType<?>> type = Optional.empty();
        private Optional<LocationPredicate> location = Optional.empty();

        public static Builder entity() {
            return new Builder();
        }

        public Builder of(EntityType<?> type) {
            this.type = Optional.of(type);
            return this;
        }

        public Builder located(LocationPredicate.Builder location) {
            this.location = Optional.of(location.build());
            return this;
        }

        public EntityPredicate build() {
            return new EntityPredicate(type, location);
        }
    }
}
