// Stand-in for Forge's net.minecraftforge.common.data.DatapackBuiltinEntriesProvider (the real host is not available here).
package net.minecraftforge.common.data;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.CompletableFuture;
import java.util.stream.Stream;

import com.mojang.serialization.Codec;

import net.minecraft.core.HolderLookup;
import net.minecraft.core.Registry;
import net.minecraft.core.RegistrySetBuilder;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.CachedOutput;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;
import net.minecraftforge.common.world.BiomeModifier;
import net.minecraftforge.registries.ForgeRegistries;

public class DatapackBuiltinEntriesProvider implements DataProvider {
    /**
     * Only these three registries have codecs here, so a built registry of any other kind finds
     * none; Forge encodes every datapack registry with its own element codec.
     */
    private static final Map<ResourceKey<?>, Codec<?>> ELEMENT_CODECS = Map.of(
            Registries.CONFIGURED_FEATURE, ConfiguredFeature.DIRECT_CODEC,
            Registries.PLACED_FEATURE, PlacedFeature.DIRECT_CODEC,
            ForgeRegistries.Keys.BIOME_MODIFIERS, BiomeModifier.DIRECT_CODEC);
    private final PackOutput output;
    private final CompletableFuture<HolderLookup.Provider> registries;
    private final RegistrySetBuilder builder;
    private final Set<String> modIds;

    public DatapackBuiltinEntriesProvider(PackOutput output, CompletableFuture<HolderLookup.Provider> registries, RegistrySetBuilder builder, Set<String> modIds) {
        this.output = output;
        this.registries = registries;
        this.builder = builder;
        this.modIds = modIds;
    }

    @Override
    public CompletableFuture<?> run(CachedOutput cache) {
        return registries.thenCompose(base -> CompletableFuture.allOf(builder.build(base).stream()
                .flatMap(registry -> save(cache, registry)).toArray(CompletableFuture[]::new)));
    }

    @SuppressWarnings("unchecked")
    private <T> Stream<CompletableFuture<?>> save(CachedOutput cache, Registry<T> registry) {
        Codec<T> codec = (Codec<T>) ELEMENT_CODECS.get(registry.key());
        PackOutput.PathProvider paths = output.createRegistryElementsPathProvider(registry.key());
        return registry.keySet().stream().filter(id -> modIds.contains(id.getNamespace()))
                .map(id -> DataProvider.saveStable(cache, codec.encode(registry.get(id)), paths.json(id)));
    }

    @Override
    public String getName() {
        return "Registries";
    }
}
