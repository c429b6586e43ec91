// Stand-in for Minecraft's net.minecraft.server.Main (the real host is not available here).
package net.minecraft.server;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraftforge.fml.ModLoader;

public class Main {
    private static final Logger LOGGER = LoggerFactory.getLogger(Main.class);

    /**
     * Arguments are ignored: this logs per-mod registry counts, builds a server object and
     * returns. Minecraft's entry point parses options and runs the server.
     */
    public static void main(String[] args) {
        Bootstrap.bootStrap();
        for (String modId : ModLoader.loadMods().keySet()) {
            for (Registry<?> registry : BuiltInRegistries.all()) {
                long count = registry.keySet().stream().filter(id -> id.getNamespace().equals(modId)).count();
                if (count > 0) {
                    LOGGER.info("Registered {} entries: {}={}", modId, registry.key().location().getPath(), count);
                }
            }
        }
        MinecraftServer server = new MinecraftServer();
        LOGGER.info("Server started with the overworld {}; stopping", server.overworld().dimension().location());
    }
}
