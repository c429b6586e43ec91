// Stand-in for Minecraft's net.minecraft.advancements.CriteriaTriggers (the real host is not available here).
package net.minecraft.advancements;

import com.mojang.serialization.Codec;

import net.minecraft.advancements.critereon.ImpossibleTrigger;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class CriteriaTriggers {
    private static final Registry<CriterionTrigger<?>> TRIGGER_TYPES = new Registry<>(ResourceKey.createRegistryKey(ResourceLocation.withDefaultNamespace("trigger_type")));
    public static final Codec<CriterionTrigger<?>> CODEC = TRIGGER_TYPES.byNameCodec();
    public static final ImpossibleTrigger IMPOSSIBLE = Registry.register(TRIGGER_TYPES, "impossible", new ImpossibleTrigger());
}
