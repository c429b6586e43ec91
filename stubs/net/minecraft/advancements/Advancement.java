// Stand-in for Minecraft's net.minecraft.advancements.Advancement (the real host is not available here).
package net.minecraft.advancements;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;

import com.google.gson.JsonObject;
import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.resources.ResourceLocation;

public record Advancement(Optional<ResourceLocation> parent, Optional<DisplayInfo> display, AdvancementRewards rewards,
                          Map<String, Criterion<?>> criteria, AdvancementRequirements requirements, boolean sendsTelemetryEvent) {
    private static final Codec<Map<String, Criterion<?>>> CRITERIA_CODEC = Codec.of(criteria -> {
        JsonObject json = new JsonObject();
        criteria.forEach((name, criterion) -> json.add(name, Criterion.CODEC.encode(criterion)));
        return json;
    }, json -> {
        Map<String, Criterion<?>> criteria = new LinkedHashMap<>();
        json.getAsJsonObject().entrySet().forEach(e -> criteria.put(e.getKey(), Criterion.CODEC.decode(e.getValue())));
        return criteria;
    });
    public static final Codec<Advancement> CODEC = RecordCodecBuilder.create(i -> i.group(
            ResourceLocation.CODEC.optionalFieldOf("parent").forGetter(Advancement::parent),
            DisplayInfo.CODEC.optionalFieldOf("display").forGetter(Advancement::display),
            AdvancementRewards.CODEC.optionalFieldOf("rewards", AdvancementRewards.EMPTY).forGetter(Advancement::rewards),
            CRITERIA_CODEC.fieldOf("criteria").forGetter(Advancement::criteria)
    ).and(AdvancementRequirements.CODEC.optionalFieldOf("requirements").forGetter((Advancement a) -> Optional.of(a.requirements()))
    ).and(Codec.BOOL.optionalFieldOf("sends_telemetry_event", false).forGetter(Advancement::sendsTelemetryEvent)
    ).apply(i, (parent, display, rewards, criteria, requirements, telemetry) -> new Advancement(parent, display, rewards, criteria,
            requirements.orElseGet(() -> AdvancementRequirements.allOf(criteria.keySet())), telemetry)));
}
