// Stand-in for Minecraft's net.minecraft.data.Main (the real host is not available here).
package net.minecraft.data;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CompletableFuture;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import net.minecraft.data.registries.VanillaRegistries;
import net.minecraftforge.data.event.GatherDataEvent;
import net.minecraftforge.fml.ModLoader;

public class Main {
    private static final Logger LOGGER = LoggerFactory.getLogger(Main.class);

    public static void main(String[] args) {
        List<String> mods = new ArrayList<>();
        Path output = Path.of("generated");
        boolean server = false;
        for (int i = 0; i < args.length; i++) {
            switch (args[i]) {
                case "--mod" -> mods.add(args[++i]);
                case "--output" -> output = Path.of(args[++i]);
                // --all only sets the server flag here; Minecraft's --all also turns on client,
                // dev, reports and validation.
                case "--all", "--server" -> server = true;
                default -> throw new IllegalArgumentException("Unknown option " + args[i]);
            }
        }
        try {
            Set<String> loaded = ModLoader.loadMods().keySet();
            List<String> missing = mods.stream().filter(mod -> !loaded.contains(mod)).toList();
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Mods not found: " + missing);
            }
            DataGenerator generator = new DataGenerator(output);
            ModLoader.postToModBuses(new GatherDataEvent(generator, CompletableFuture.supplyAsync(VanillaRegistries::createLookup), server));
            generator.run();
            LOGGER.info("Data generation for {} wrote into {}", mods, output.toAbsolutePath());
        } catch (RuntimeException e) {
            LOGGER.error("Data generation failed", e);
            System.exit(1);
        }
    }
}
