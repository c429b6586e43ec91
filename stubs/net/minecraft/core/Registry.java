// Stand-in for Minecraft's net.minecraft.core.Registry (the real host is not available here).
package net.minecraft.core;

import java.util.ArrayList;
import java.util.Collection;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.stream.Stream;

import com.mojang.serialization.Codec;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraftforge.registries.IForgeRegistry;

public class Registry<T> implements IForgeRegistry<T>, Iterable<T> {
    private final ResourceKey<Registry<T>> key;
    private final Map<ResourceLocation, Holder.Reference<T>> byId = new LinkedHashMap<>();
    private final Map<T, Holder.Reference<T>> byValue = new IdentityHashMap<>();
    private final Map<TagKey<T>, List<T>> tags = new LinkedHashMap<>();

    public Registry(ResourceKey<Registry<T>> key) {
        this.key = key;
    }

    public ResourceKey<Registry<T>> key() {
        return key;
    }

    @Override
    public ResourceKey<Registry<T>> getRegistryKey() {
        return key;
    }

    /**
     * Registration is accepted at any time here, while Minecraft's registries throw once frozen
     * and also reject a value that is already registered; here such a value just replaces its
     * byValue entry.
     */
    public Holder.Reference<T> register(ResourceLocation id, T value) {
        if (byId.containsKey(id)) {
            throw new IllegalStateException("Duplicate registration " + id + " in " + key.location());
        }
        Holder.Reference<T> holder = new Holder.Reference<>(this, ResourceKey.create(key, id), value);
        byId.put(id, holder);
        byValue.put(value, holder);
        return holder;
    }

    public static <V, T extends V> T register(Registry<V> registry, String id, T value) {
        registry.register(ResourceLocation.parse(id), value);
        return value;
    }

    public static <V, T extends V> T register(Registry<V> registry, ResourceLocation id, T value) {
        registry.register(id, value);
        return value;
    }

    public static <T> Holder.Reference<T> registerForHolder(Registry<T> registry, String id, T value) {
        return registry.register(ResourceLocation.parse(id), value);
    }

    public T get(ResourceLocation id) {
        Holder.Reference<T> holder = byId.get(id);
        return holder == null ? null : holder.value();
    }

    @Override
    public ResourceLocation getKey(T value) {
        Holder.Reference<T> holder = byValue.get(value);
        return holder == null ? null : holder.key().location();
    }

    public Optional<ResourceKey<T>> getResourceKey(T value) {
        return Optional.ofNullable(byValue.get(value)).map(Holder.Reference::key);
    }

    @Override
    public boolean containsKey(ResourceLocation id) {
        return byId.containsKey(id);
    }

    public Holder<T> wrapAsHolder(T value) {
        Holder.Reference<T> holder = byValue.get(value);
        return holder != null ? holder : Holder.direct(value);
    }

    public Optional<Holder.Reference<T>> getHolder(ResourceKey<T> resourceKey) {
        return getHolder(resourceKey.location());
    }

    public Optional<Holder.Reference<T>> getHolder(ResourceLocation id) {
        return Optional.ofNullable(byId.get(id));
    }

    @Override
    public Optional<Holder<T>> getHolder(T value) {
        return Optional.ofNullable(byValue.get(value));
    }

    public Set<ResourceLocation> keySet() {
        return byId.keySet();
    }

    @Override
    public Collection<T> getValues() {
        return byId.values().stream().map(Holder.Reference::value).toList();
    }

    public Stream<T> stream() {
        return getValues().stream();
    }

    public int size() {
        return byId.size();
    }

    @Override
    public Iterator<T> iterator() {
        return getValues().iterator();
    }

    public Codec<T> byNameCodec() {
        // An unknown id throws IllegalStateException on decode, and an unregistered value gives a
        // null id on encode; Minecraft's codec returns a DataResult error in both cases.
        return ResourceLocation.CODEC.xmap(id -> {
            T value = get(id);
            if (value == null) {
                throw new IllegalStateException("Unknown registry key in " + key.location() + ": " + id);
            }
            return value;
        }, this::getKey);
    }

    @Override
    public Codec<T> getCodec() {
        return byNameCodec();
    }

    public void bindTag(TagKey<T> tag, Collection<T> values) {
        tags.put(tag, new ArrayList<>(values));
    }

    public boolean isTagged(TagKey<T> tag, T value) {
        return tags.getOrDefault(tag, List.of()).contains(value);
    }

    public List<T> getTag(TagKey<T> tag) {
        return tags.getOrDefault(tag, List.of());
    }
}
