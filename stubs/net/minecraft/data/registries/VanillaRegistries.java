// Stand-in for Minecraft's net.minecraft.data.registries.VanillaRegistries (the real host is not available here).
package net.minecraft.data.registries;

import java.util.Optional;

import net.minecraft.core.HolderLookup;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;

public class VanillaRegistries {
    public static HolderLookup.Provider createLookup() {
        return new HolderLookup.Provider() {
            @SuppressWarnings("unchecked")
            public <T> Optional<HolderLookup.RegistryLookup<T>> lookup(ResourceKey<? extends Registry<? extends T>> registryKey) {
                // Only built-in registries resolve here. Minecraft's createLookup also builds the
                // data-driven registries from their bootstrap code.
                return Optional.ofNullable((Registry<T>) BuiltInRegistries.byKey(registryKey)).map(registry -> registry::getHolder);
            }
        };
    }
}
