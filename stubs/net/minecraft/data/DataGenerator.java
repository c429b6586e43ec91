// Stand-in for Minecraft's net.minecraft.data.DataGenerator (the real host is not available here).
package net.minecraft.data;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DataGenerator {
    private static final Logger LOGGER = LoggerFactory.getLogger(DataGenerator.class);
    private final PackOutput output;
    private final List<DataProvider> providers = new ArrayList<>();

    public DataGenerator(Path outputFolder) {
        this.output = new PackOutput(outputFolder);
    }

    public PackOutput getPackOutput() {
        return output;
    }

    public <T extends DataProvider> T addProvider(boolean run, T provider) {
        if (run) {
            providers.add(provider);
        }
        return provider;
    }

    public void run() {
        for (DataProvider provider : providers) {
            AtomicInteger written = new AtomicInteger();
            // Every file is rewritten on each run; Minecraft's generator keeps a hash cache and
            // skips unchanged files.
            provider.run((path, data) -> {
                CachedOutput.NO_CACHE.writeIfNeeded(path, data);
                written.incrementAndGet();
            }).join();
            LOGGER.info("{} wrote {} files", provider.getName(), written.get());
        }
    }
}
