// Stand-in for Minecraft's net.minecraft.core.RegistrySetBuilder (the real host is not available here).
package net.minecraft.core;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import net.minecraft.data.worldgen.BootstrapContext;
import net.minecraft.resources.ResourceKey;

public class RegistrySetBuilder {
    private final List<Entry<?>> entries = new ArrayList<>();

    public <T> RegistrySetBuilder add(ResourceKey<? extends Registry<T>> key, RegistryBootstrap<T> bootstrap) {
        entries.add(new Entry<>(key, bootstrap));
        return this;
    }

    public List<Registry<?>> build(HolderLookup.Provider base) {
        Map<ResourceKey<?>, Registry<?>> built = new LinkedHashMap<>();
        // Bootstraps run in add order, so one that looks up a registry added after it gets base's
        // lookup or an empty getter; Minecraft's builder resolves such forward references.
        entries.forEach(entry -> entry.run(built, base));
        return List.copyOf(built.values());
    }

    @FunctionalInterface
    public interface RegistryBootstrap<T> {
        void run(BootstrapContext<T> context);
    }

    @SuppressWarnings("unchecked")
    private record Entry<T>(ResourceKey<? extends Registry<T>> key, RegistryBootstrap<T> bootstrap) {
        void run(Map<ResourceKey<?>, Registry<?>> built, HolderLookup.Provider base) {
            Registry<T> registry = new Registry<>((ResourceKey<Registry<T>>) key);
            built.put(key, registry);
            bootstrap.run(new BootstrapContext<>() {
                public Holder.Reference<T> register(ResourceKey<T> id, T value) {
                    return registry.register(id.location(), value);
                }

                public <S> HolderGetter<S> lookup(ResourceKey<? extends Registry<? extends S>> registryKey) {
                    Registry<S> own = (Registry<S>) built.get(registryKey);
                    return own != null ? own::getHolder : base.<S>lookup(registryKey).<HolderGetter<S>>map(l -> l).orElse(id -> Optional.empty());
                }
            });
        }
    }
}
