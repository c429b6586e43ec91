// Stand-in for Minecraft's net.minecraft.advancements.critereon.DamageSourcePredicate (the real host is not available here).
package net.minecraft.advancements.critereon;

import java.util.Optional;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

/**
 * Checks only the direct entity; Minecraft's source predicate also tests damage type tags and the
 * source entity.
 */
public record DamageSourcePredicate(Optional<EntityPredicate> directEntity) {
    public static final Codec<DamageSourcePredicate> CODEC = RecordCodecBuilder.create(i -> i.group(
            EntityPredicate.CODEC.optionalFieldOf("direct_entity").forGetter(DamageSourcePredicate::directEntity)
    ).apply(i, DamageSourcePredicate::new));

    public static class Builder {
        private Optional<EntityPredicate> directEntity = Optional.empty();

        public static Builder damageType() {
            return new Builder();
        }

        public Builder direct(EntityPredicate.Builder entity) {
            directEntity = Optional.of(entity.build());
            return this;
        }

        public DamageSourcePredicate build() {
            return new DamageSourcePredicate(directEntity);
        }
    }
}
