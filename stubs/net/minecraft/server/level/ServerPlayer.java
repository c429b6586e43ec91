// Stand-in for Minecraft's net.minecraft.server.level.ServerPlayer (the real host is not available here).
package net.minecraft.server.level;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.PlayerAdvancements;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.GameType;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerEvent;

/**
 * Needs only a server and a level, while Minecraft's constructor also takes a game profile and
 * client settings.
 */
public class ServerPlayer extends Player {
    public final MinecraftServer server;
    public final ServerPlayerGameMode gameMode = new ServerPlayerGameMode(this);
    private final PlayerAdvancements advancements = new PlayerAdvancements(this);

    public ServerPlayer(MinecraftServer server, ServerLevel level) {
        super(level);
        this.server = server;
    }

    public ServerLevel serverLevel() {
        return (ServerLevel) level();
    }

    public PlayerAdvancements getAdvancements() {
        return advancements;
    }

    @Override
    public boolean isCreative() {
        return gameMode.getGameModeForPlayer() == GameType.CREATIVE;
    }

    @Override
    public boolean isSpectator() {
        return gameMode.getGameModeForPlayer() == GameType.SPECTATOR;
    }

    public boolean setGameMode(GameType gameType) {
        return gameMode.changeGameModeForPlayer(gameType);
    }

    // Called on the new player of a respawn; keepEverything is false after a death.
    public void restoreFrom(ServerPlayer that, boolean keepEverything) {
        setUUID(that.getUUID());
        setGameMode(that.gameMode.getGameModeForPlayer());
        // After a death nothing is carried over here, even under the keepInventory game rule,
        // which Minecraft honours.
        if (keepEverything) {
            for (int i = 0; i < getInventory().getContainerSize(); i++) {
                getInventory().setItem(i, that.getInventory().getItem(i));
            }
            setHealth(that.getHealth());
            experienceLevel = that.experienceLevel;
            totalExperience = that.totalExperience;
            experienceProgress = that.experienceProgress;
        }
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.Clone(this, that, !keepEverything));
    }
}
