// Stand-in for Forge's net.minecraftforge.registries.RegistryObject (the real host is not available here).
package net.minecraftforge.registries;

import java.util.Optional;
import java.util.function.Supplier;

import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public final class RegistryObject<T> implements Supplier<T> {
    private final ResourceLocation id;
    private final ResourceKey<? extends Registry<?>> registryKey;

    RegistryObject(ResourceLocation id, ResourceKey<? extends Registry<?>> registryKey) {
        this.id = id;
        this.registryKey = registryKey;
    }

    @SuppressWarnings("unchecked")
    public Optional<Holder<T>> getHolder() {
        Registry<T> registry = (Registry<T>) BuiltInRegistries.byKey(registryKey);
        return registry == null ? Optional.empty() : registry.getHolder(id).map(h -> h);
    }

    @Override
    public T get() {
        // Looks the value up again on each call, unlike Forge, which serves a reference stored
        // after registration.
        return getHolder().orElseThrow(() -> new NullPointerException("Registry Object not present: " + id)).value();
    }

    public ResourceLocation getId() {
        return id;
    }
}
