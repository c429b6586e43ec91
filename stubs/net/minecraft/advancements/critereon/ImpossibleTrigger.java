// Stand-in for Minecraft's net.minecraft.advancements.critereon.ImpossibleTrigger (the real host is not available here).
package net.minecraft.advancements.critereon;

import com.mojang.serialization.Codec;

import net.minecraft.advancements.CriterionTrigger;
import net.minecraft.advancements.CriterionTriggerInstance;

public class ImpossibleTrigger implements CriterionTrigger<ImpossibleTrigger.TriggerInstance> {
    @Override
    public Codec<TriggerInstance> codec() {
        return TriggerInstance.CODEC;
    }

    public record TriggerInstance() implements CriterionTriggerInstance {
        public static final Codec<TriggerInstance> CODEC = Codec.unit(new TriggerInstance());
    }
}
