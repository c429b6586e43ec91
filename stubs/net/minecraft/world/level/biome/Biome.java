// Stand-in for Minecraft's net.minecraft.world.level.biome.Biome (the real host is not available here).
package net.minecraft.world.level.biome;

public class Biome {
}
