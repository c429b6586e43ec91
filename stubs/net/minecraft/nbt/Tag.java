// Stand-in for Minecraft's net.minecraft.nbt.Tag (the real host is not available here).
package net.minecraft.nbt;

public interface Tag {
    int TAG_LONG = 4;
    int TAG_COMPOUND = 10;

    byte getId();
}
