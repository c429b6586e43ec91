// Stand-in for Minecraft's net.minecraft.core.RegistryCodecs (the real host is not available here).
package net.minecraft.core;

import java.util.List;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.mojang.serialization.Codec;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;

public class RegistryCodecs {
    public static <E> Codec<HolderSet<E>> homogeneousList(ResourceKey<? extends Registry<E>> registryKey) {
        return Codec.of(set -> {
            if (set instanceof HolderSet.Named<E> named) {
                return new JsonPrimitive("#" + named.key().location());
            }
            List<Holder<E>> contents = ((HolderSet.Direct<E>) set).contents();
            JsonArray ids = new JsonArray();
            contents.forEach(holder -> ids.add(holder.unwrapKey().orElseThrow(() -> new IllegalStateException("Unregistered element in a list of " + registryKey.location())).location().toString()));
            return ids.size() == 1 ? ids.get(0) : ids;
        }, json -> {
            String text = json.getAsString();
            if (!text.startsWith("#")) {
                throw new IllegalStateException("Elements of " + registryKey.location() + " need a registry lookup");
            }
            return new HolderSet.Named<>(TagKey.create(registryKey, ResourceLocation.parse(text.substring(1))));
        });
    }
}
