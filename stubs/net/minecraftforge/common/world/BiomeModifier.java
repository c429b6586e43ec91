// Stand-in for Forge's net.minecraftforge.common.world.BiomeModifier (the real host is not available here).
package net.minecraftforge.common.world;

public interface BiomeModifier {
}
