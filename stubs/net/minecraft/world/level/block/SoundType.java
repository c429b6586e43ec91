// Stand-in for Minecraft's net.minecraft.world.level.block.SoundType (the real host is not available here).
package net.minecraft.world.level.block;

public class SoundType {
    public static final SoundType WOOL = new SoundType();
    public static final SoundType STONE = new SoundType();
    public static final SoundType METAL = new SoundType();
    public static final SoundType AMETHYST = new SoundType();
    public static final SoundType DEEPSLATE = new SoundType();
}
