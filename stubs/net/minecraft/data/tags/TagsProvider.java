// Stand-in for Minecraft's net.minecraft.data.tags.TagsProvider (the real host is not available here), with Forge's constructor.
package net.minecraft.data.tags;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;
import java.util.concurrent.CompletableFuture;
import java.util.function.Function;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import org.jetbrains.annotations.Nullable;

import net.minecraft.core.HolderLookup;
import net.minecraft.core.Registry;
import net.minecraft.data.CachedOutput;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagBuilder;
import net.minecraft.tags.TagKey;
import net.minecraftforge.common.data.ExistingFileHelper;

public abstract class TagsProvider<T> implements DataProvider {
    private final PackOutput.PathProvider pathProvider;
    private final CompletableFuture<HolderLookup.Provider> lookupProvider;
    private final CompletableFuture<Void> contentsDone = new CompletableFuture<>();
    private final ResourceKey<? extends Registry<T>> registryKey;
    private final String modId;
    private final Map<ResourceLocation, TagBuilder> builders = new LinkedHashMap<>();

    protected TagsProvider(PackOutput output, ResourceKey<? extends Registry<T>> registryKey, CompletableFuture<HolderLookup.Provider> lookupProvider,
                           String modId, @Nullable ExistingFileHelper existingFileHelper) {
        this.pathProvider = output.createRegistryTagsPathProvider(registryKey);
        this.registryKey = registryKey;
        this.lookupProvider = lookupProvider;
        // The file helper argument is discarded here. Forge uses it to check tag references
        // against existing files.
        this.modId = modId;
    }

    protected abstract void addTags(HolderLookup.Provider provider);

    protected CompletableFuture<HolderLookup.Provider> createContentsProvider() {
        return lookupProvider.thenApply(provider -> {
            builders.clear();
            addTags(provider);
            return provider;
        });
    }

    @Override
    public CompletableFuture<?> run(CachedOutput output) {
        return createContentsProvider().thenCompose(provider -> {
            contentsDone.complete(null);
            // Each builder is written without checking that its elements or referenced tags exist.
            // Minecraft fails the run on such missing references.
            return CompletableFuture.allOf(builders.entrySet().stream().map(entry -> {
                JsonArray values = new JsonArray();
                entry.getValue().build().forEach(values::add);
                JsonObject json = new JsonObject();
                json.add("values", values);
                return DataProvider.saveStable(output, json, pathProvider.json(entry.getKey()));
            }).toArray(CompletableFuture[]::new));
        });
    }

    protected TagBuilder getOrCreateRawBuilder(TagKey<T> tag) {
        return builders.computeIfAbsent(tag.location(), id -> new TagBuilder());
    }

    public CompletableFuture<TagLookup<T>> contentsGetter() {
        return contentsDone.thenApply(done -> tag -> Optional.ofNullable(builders.get(tag.location())));
    }

    @Override
    public String getName() {
        return "Tags for " + registryKey.location() + " mod id " + modId;
    }

    @FunctionalInterface
    public interface TagLookup<T> extends Function<TagKey<T>, Optional<TagBuilder>> {
    }
}
