// Stand-in for Minecraft's net.minecraft.data.loot.LootTableProvider (the real host is not available here).
package net.minecraft.data.loot;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CompletableFuture;
import java.util.function.Function;

import net.minecraft.core.HolderLookup;
import net.minecraft.data.CachedOutput;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSet;

public class LootTableProvider implements DataProvider {
    private final PackOutput.PathProvider pathProvider;
    private final Set<ResourceKey<LootTable>> requiredTables;
    private final List<SubProviderEntry> subProviders;
    private final CompletableFuture<HolderLookup.Provider> registries;

    public LootTableProvider(PackOutput output, Set<ResourceKey<LootTable>> requiredTables, List<SubProviderEntry> subProviders,
                             CompletableFuture<HolderLookup.Provider> registries) {
        this.pathProvider = output.createPathProvider(PackOutput.Target.DATA_PACK, "loot_table");
        this.requiredTables = requiredTables;
        this.subProviders = subProviders;
        this.registries = registries;
    }

    @Override
    public CompletableFuture<?> run(CachedOutput output) {
        return registries.thenCompose(lookup -> {
            Map<ResourceKey<LootTable>, LootTable> tables = new LinkedHashMap<>();
            for (SubProviderEntry entry : subProviders) {
                entry.provider().apply(lookup).generate((key, builder) -> {
                    if (tables.put(key, builder.setRandomSequence(key.location()).setParamSet(entry.paramSet()).build()) != null) {
                        throw new IllegalStateException("Duplicate loot table " + key.location());
                    }
                });
            }
            // This throws on the first missing required table and does no validation of table
            // contents. Minecraft gathers every problem, including missing built-ins, logs them,
            // and only then fails.
            requiredTables.stream().filter(key -> !tables.containsKey(key)).findFirst().ifPresent(key -> {
                throw new IllegalStateException("Missing built-in table: " + key.location());
            });
            return CompletableFuture.allOf(tables.entrySet().stream().map(table -> DataProvider.saveStable(output,
                    LootTable.DIRECT_CODEC.encode(table.getValue()), pathProvider.json(table.getKey().location()))).toArray(CompletableFuture[]::new));
        });
    }

    @Override
    public String getName() {
        return "Loot Tables";
    }

    public record SubProviderEntry(Function<HolderLookup.Provider, LootTableSubProvider> provider, LootContextParamSet paramSet) {
    }
}
