// Stand-in for Minecraft's net.minecraft.network.chat.ComponentSerialization (the real host is not available here).
package net.minecraft.network.chat;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.mojang.serialization.Codec;

public final class ComponentSerialization {
    /**
     * Only the plain text or the translation key is written and read. Minecraft's codec also
     * carries style, children and translation arguments.
     */
    public static final Codec<Component> CODEC = Codec.of(c -> {
        JsonObject json = new JsonObject();
        MutableComponent m = (MutableComponent) c;
        json.addProperty(m.translatable() ? "translate" : "text", m.text());
        return json;
    }, ComponentSerialization::decode);

    private static Component decode(JsonElement json) {
        if (json instanceof JsonPrimitive p) {
            return Component.literal(p.getAsString());
        }
        JsonObject o = json.getAsJsonObject();
        return o.has("translate") ? Component.translatable(o.get("translate").getAsString()) : Component.literal(o.get("text").getAsString());
    }
}
