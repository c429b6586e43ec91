// Stand-in for Minecraft's net.minecraft.data.advancements.AdvancementProvider (the real host is not available here).
package net.minecraft.data.advancements;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CompletableFuture;

import net.minecraft.advancements.Advancement;
import net.minecraft.core.HolderLookup;
import net.minecraft.data.CachedOutput;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceLocation;

public class AdvancementProvider implements DataProvider {
    private final PackOutput.PathProvider pathProvider;
    private final List<AdvancementSubProvider> subProviders;
    private final CompletableFuture<HolderLookup.Provider> registries;

    public AdvancementProvider(PackOutput output, CompletableFuture<HolderLookup.Provider> registries, List<AdvancementSubProvider> subProviders) {
        this.pathProvider = output.createPathProvider(PackOutput.Target.DATA_PACK, "advancement");
        this.subProviders = subProviders;
        this.registries = registries;
    }

    @Override
    public CompletableFuture<?> run(CachedOutput output) {
        return registries.thenCompose(lookup -> {
            Set<ResourceLocation> ids = new HashSet<>();
            List<CompletableFuture<?>> saved = new ArrayList<>();
            for (AdvancementSubProvider subProvider : subProviders) {
                subProvider.generate(lookup, holder -> {
                    if (!ids.add(holder.id())) {
                        throw new IllegalStateException("Duplicate advancement " + holder.id());
                    }
                    saved.add(DataProvider.saveStable(output, Advancement.CODEC.encode(holder.value()), pathProvider.json(holder.id())));
                });
            }
            return CompletableFuture.allOf(saved.toArray(CompletableFuture[]::new));
        });
    }

    @Override
    public String getName() {
        return "Advancements";
    }
}
