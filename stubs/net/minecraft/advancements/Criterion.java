// Stand-in for Minecraft's net.minecraft.advancements.Criterion (the real host is not available here).
package net.minecraft.advancements;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mojang.serialization.Codec;

public record Criterion<T extends CriterionTriggerInstance>(CriterionTrigger<T> trigger, T triggerInstance) {
    public static final Codec<Criterion<?>> CODEC = Codec.of(Criterion::encode, json -> {
        JsonObject object = json.getAsJsonObject();
        return decode(CriteriaTriggers.CODEC.decode(object.get("trigger")), object.has("conditions") ? object.get("conditions") : new JsonObject());
    });

    private static <T extends CriterionTriggerInstance> Criterion<T> decode(CriterionTrigger<T> trigger, JsonElement conditions) {
        return new Criterion<>(trigger, trigger.codec().decode(conditions));
    }

    private JsonElement encode() {
        JsonObject json = new JsonObject();
        json.add("trigger", CriteriaTriggers.CODEC.encode(trigger));
        json.add("conditions", trigger.codec().encode(triggerInstance));
        return json;
    }
}
