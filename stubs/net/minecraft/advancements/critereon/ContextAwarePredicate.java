// Stand-in for Minecraft's net.minecraft.advancements.critereon.ContextAwarePredicate (the real host is not available here).
package net.minecraft.advancements.critereon;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.mojang.serialization.Codec;

public record ContextAwarePredicate(EntityPredicate entity) {
    /**
     * Decoding keeps only the first condition's predicate; Minecraft's class keeps the whole
     * condition list.
     */
    public static final Codec<ContextAwarePredicate> CODEC = Codec.of(p -> {
        JsonObject condition = new JsonObject();
        condition.addProperty("condition", "minecraft:entity_properties");
        condition.addProperty("entity", "this");
        condition.add("predicate", EntityPredicate.CODEC.encode(p.entity));
        JsonArray json = new JsonArray();
        json.add(condition);
        return json;
    }, json -> new ContextAwarePredicate(EntityPredicate.CODEC.decode(json.isJsonArray() ? json.getAsJsonArray().get(0).getAsJsonObject().get("predicate") : json)));
}
