// Stand-in for Forge's net.minecraftforge.data.event.GatherDataEvent (the real host is not available here).
package net.minecraftforge.data.event;

import java.util.concurrent.CompletableFuture;

import net.minecraft.core.HolderLookup;
import net.minecraft.data.DataGenerator;
import net.minecraftforge.common.data.ExistingFileHelper;
import net.minecraftforge.eventbus.api.Event;

public class GatherDataEvent extends Event {
    private final DataGenerator generator;
    private final CompletableFuture<HolderLookup.Provider> lookupProvider;
    private final boolean server;

    public GatherDataEvent(DataGenerator generator, CompletableFuture<HolderLookup.Provider> lookupProvider, boolean server) {
        this.generator = generator;
        this.lookupProvider = lookupProvider;
        this.server = server;
    }

    public DataGenerator getGenerator() {
        return generator;
    }

    public CompletableFuture<HolderLookup.Provider> getLookupProvider() {
        return lookupProvider;
    }

    public ExistingFileHelper getExistingFileHelper() {
        // A new helper is built on each call, unlike Forge, which returns the one helper the event
        // was given.
        return new ExistingFileHelper();
    }

    public boolean includeServer() {
        return server;
    }
}
