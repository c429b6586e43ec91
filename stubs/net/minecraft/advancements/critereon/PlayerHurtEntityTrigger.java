// Stand-in for Minecraft's net.minecraft.advancements.critereon.PlayerHurtEntityTrigger (the real host is not available here).
package net.minecraft.advancements.critereon;

import java.util.Optional;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.advancements.CriterionTrigger;
import net.minecraft.advancements.CriterionTriggerInstance;

/**
 * Unlike Minecraft's class, which extends SimpleCriterionTrigger and has a trigger method, this
 * stub carries only a codec.
 */
public class PlayerHurtEntityTrigger implements CriterionTrigger<PlayerHurtEntityTrigger.TriggerInstance> {
    @Override
    public Codec<TriggerInstance> codec() {
        return TriggerInstance.CODEC;
    }

    public record TriggerInstance(Optional<ContextAwarePredicate> player, Optional<DamagePredicate> damage, Optional<ContextAwarePredicate> entity) implements CriterionTriggerInstance {
        public static final Codec<TriggerInstance> CODEC = RecordCodecBuilder.create(i -> i.group(
                ContextAwarePredicate.CODEC.optionalFieldOf("player").forGetter(TriggerInstance::player),
                DamagePredicate.CODEC.optionalFieldOf("damage").forGetter(TriggerInstance::damage),
                ContextAwarePredicate.CODEC.optionalFieldOf("entity").forGetter(TriggerInstance::entity)
        ).apply(i, TriggerInstance::new));
    }
}
