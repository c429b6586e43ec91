// Stand-in for Minecraft's net.minecraft.advancements.critereon.DamagePredicate (the real host is not available here).
package net.minecraft.advancements.critereon;

import java.util.Optional;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

/**
 * Matches only the source type; Minecraft's damage predicate also checks dealt and taken amounts,
 * blocking and the source entity.
 */
public record DamagePredicate(Optional<DamageSourcePredicate> type) {
    public static final Codec<DamagePredicate> CODEC = RecordCodecBuilder.create(i -> i.group(
            DamageSourcePredicate.CODEC.optionalFieldOf("type").forGetter(DamagePredicate::type)
    ).apply(i, DamagePredicate::new));

    public static class Builder {
        private Optional<DamageSourcePredicate> type = Optional.empty();

        public static Builder damageInstance() {
            return new Builder();
        }

        public Builder type(DamageSourcePredicate.Builder type) {
            this.type = Optional.of(type.build());
            return this;
        }

        public DamagePredicate build() {
            return new DamagePredicate(type);
        }
    }
}
