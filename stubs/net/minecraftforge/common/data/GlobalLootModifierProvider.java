// Stand-in for Forge's net.minecraftforge.common.data.GlobalLootModifierProvider (the real host is not available here).
package net.minecraftforge.common.data;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import net.minecraft.core.HolderLookup;
import net.minecraft.data.CachedOutput;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.common.loot.IGlobalLootModifier;

public abstract class GlobalLootModifierProvider implements DataProvider {
    private final PackOutput.PathProvider pathProvider;
    private final CompletableFuture<HolderLookup.Provider> registries;
    private final String modid;
    private final Map<String, IGlobalLootModifier> toSerialize = new LinkedHashMap<>();

    public GlobalLootModifierProvider(PackOutput output, String modid, CompletableFuture<HolderLookup.Provider> registries) {
        this.pathProvider = output.createPathProvider(PackOutput.Target.DATA_PACK, "loot_modifiers");
        this.registries = registries;
        this.modid = modid;
    }

    protected abstract void start(HolderLookup.Provider registries);

    @Override
    public CompletableFuture<?> run(CachedOutput output) {
        return registries.thenCompose(provider -> {
            toSerialize.clear();
            start(provider);
            List<CompletableFuture<?>> saved = new ArrayList<>();
            JsonArray entries = new JsonArray();
            toSerialize.forEach((name, modifier) -> {
                ResourceLocation id = ResourceLocation.fromNamespaceAndPath(modid, name);
                entries.add(id.toString());
                saved.add(DataProvider.saveStable(output, IGlobalLootModifier.DIRECT_CODEC.encode(modifier), pathProvider.json(id)));
            });
            JsonObject index = new JsonObject();
            // Always false in this stub; Forge's provider writes true once replacing() has been
            // called.
            index.addProperty("replace", false);
            index.add("entries", entries);
            saved.add(DataProvider.saveStable(output, index, pathProvider.json(ResourceLocation.fromNamespaceAndPath("forge", "global_loot_modifiers"))));
            return CompletableFuture.allOf(saved.toArray(CompletableFuture[]::new));
        });
    }

    public <T extends IGlobalLootModifier> void add(String modifier, T instance) {
        if (toSerialize.put(modifier, instance) != null) {
            throw new IllegalStateException("Duplicate global loot modifier " + modifier);
        }
    }

    @Override
    public String getName() {
        return "Global Loot Modifiers : " + modid;
    }
}
