// Stand-in for Minecraft's net.minecraft.resources.RegistryFileCodec (the real host is not available here).
package net.minecraft.resources;

import com.google.gson.JsonPrimitive;
import com.mojang.serialization.Codec;

import net.minecraft.core.Holder;
import net.minecraft.core.Registry;

public final class RegistryFileCodec {
    public static <E> Codec<Holder<E>> create(ResourceKey<? extends Registry<E>> registryKey, Codec<E> elementCodec) {
        return Codec.of(holder -> holder.unwrapKey().<com.google.gson.JsonElement>map(key -> new JsonPrimitive(key.location().toString()))
                .orElseGet(() -> elementCodec.encode(holder.value())), json -> {
            // Any reference by id fails here. Minecraft resolves such references through the
            // registry lookup carried by its ops.
            if (json.isJsonPrimitive()) {
                throw new IllegalStateException("Element " + json + " of " + registryKey.location() + " needs a registry lookup");
            }
            return Holder.direct(elementCodec.decode(json));
        });
    }
}
