// Stand-in for Minecraft's net.minecraft.world.level.WorldGenLevel (the real host is not available here).
package net.minecraft.world.level;

public interface WorldGenLevel extends LevelAccessor {
}
