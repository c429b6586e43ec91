// Stand-in for Minecraft's net.minecraft.world.level.GameType (the real host is not available here).
package net.minecraft.world.level;

public enum GameType {
    SURVIVAL, CREATIVE, SPECTATOR
}
