// Stand-in for Forge's net.minecraftforge.registries.IForgeRegistry (the real host is not available here).
package net.minecraftforge.registries;

import java.util.Collection;
import java.util.Optional;

import com.mojang.serialization.Codec;

import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

/**
 * Declares only lookups, while Forge's interface also has register and getValue.
 */
public interface IForgeRegistry<V> {
    ResourceKey<Registry<V>> getRegistryKey();

    ResourceLocation getKey(V value);

    boolean containsKey(ResourceLocation key);

    Collection<V> getValues();

    Optional<Holder<V>> getHolder(V value);

    Codec<V> getCodec();
}
