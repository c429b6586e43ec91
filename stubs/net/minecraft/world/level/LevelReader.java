// Stand-in for Minecraft's net.minecraft.world.level.LevelReader (the real host is not available here).
package net.minecraft.world.level;

import net.minecraft.world.level.levelgen.Heightmap;

public interface LevelReader extends BlockGetter {
    boolean isClientSide();

    int getHeight(Heightmap.Types type, int x, int z);
}
