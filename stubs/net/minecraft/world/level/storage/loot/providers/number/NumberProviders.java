// Stand-in for Minecraft's net.minecraft.world.level.storage.loot.providers.number.NumberProviders (the real host is not available here).
package net.minecraft.world.level.storage.loot.providers.number;

import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.mojang.serialization.Codec;

/**
 * Handles only bare numbers and uniform ranges; Minecraft's codec dispatches over every registered
 * number provider type.
 */
public class NumberProviders {
    public static final Codec<NumberProvider> CODEC = Codec.of(provider -> {
        if (provider instanceof ConstantValue constant) {
            return new JsonPrimitive(constant.value());
        }
        UniformGenerator uniform = (UniformGenerator) provider;
        JsonObject json = new JsonObject();
        json.addProperty("type", "minecraft:uniform");
        json.addProperty("min", uniform.min());
        json.addProperty("max", uniform.max());
        return json;
    }, json -> {
        if (json.isJsonPrimitive()) {
            return ConstantValue.exactly(json.getAsFloat());
        }
        JsonObject object = json.getAsJsonObject();
        return switch (object.get("type").getAsString()) {
            case "minecraft:uniform", "uniform" -> UniformGenerator.between(object.get("min").getAsFloat(), object.get("max").getAsFloat());
            default -> throw new IllegalStateException("Unknown number provider " + object.get("type"));
        };
    });
}
