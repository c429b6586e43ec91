// Stand-in for Minecraft's net.minecraft.server.MinecraftServer (the real host is not available here).
package net.minecraft.server;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.VillagerTradingManager;

/**
 * Concrete, unlike Minecraft's abstract server, and building it loads data packs and villager
 * trades.
 */
public class MinecraftServer {
    public final ReloadableServerResources resources = ReloadableServerResources.loadResources();
    private final ServerLevel overworld = new ServerLevel(this, Level.OVERWORLD);

    public MinecraftServer() {
        VillagerTradingManager.loadTrades();
    }

    public ServerAdvancementManager getAdvancements() {
        return resources.advancements;
    }

    public ServerLevel overworld() {
        return overworld;
    }
}
