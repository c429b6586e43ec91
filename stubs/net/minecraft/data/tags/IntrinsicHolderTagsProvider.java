// Stand-in for Minecraft's net.minecraft.data.tags.IntrinsicHolderTagsProvider (the real host is not available here).
package net.minecraft.data.tags;

import java.util.concurrent.CompletableFuture;
import java.util.function.Function;

import org.jetbrains.annotations.Nullable;

import net.minecraft.core.HolderLookup;
import net.minecraft.core.Registry;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.TagBuilder;
import net.minecraft.tags.TagKey;
import net.minecraftforge.common.data.ExistingFileHelper;

public abstract class IntrinsicHolderTagsProvider<T> extends TagsProvider<T> {
    private final Function<T, ResourceKey<T>> keyExtractor;

    protected IntrinsicHolderTagsProvider(PackOutput output, ResourceKey<? extends Registry<T>> registryKey, CompletableFuture<HolderLookup.Provider> lookupProvider,
                                          Function<T, ResourceKey<T>> keyExtractor, String modId, @Nullable ExistingFileHelper existingFileHelper) {
        super(output, registryKey, lookupProvider, modId, existingFileHelper);
        this.keyExtractor = keyExtractor;
    }

    protected IntrinsicTagAppender<T> tag(TagKey<T> tag) {
        return new IntrinsicTagAppender<>(getOrCreateRawBuilder(tag), keyExtractor);
    }

    /**
     * This appender only adds single elements. Minecraft's IntrinsicTagAppender extends the full
     * tag appender, which can also add other tags and optional entries.
     */
    public static class IntrinsicTagAppender<T> {
        private final TagBuilder builder;
        private final Function<T, ResourceKey<T>> keyExtractor;

        IntrinsicTagAppender(TagBuilder builder, Function<T, ResourceKey<T>> keyExtractor) {
            this.builder = builder;
            this.keyExtractor = keyExtractor;
        }

        public IntrinsicTagAppender<T> add(T value) {
            builder.addElement(keyExtractor.apply(value).location());
            return this;
        }
    }
}
