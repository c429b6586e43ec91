// Stand-in for Minecraft's net.minecraft.world.entity.MobCategory (the real host is not available here).
package net.minecraft.world.entity;

public enum MobCategory {
    MONSTER, MISC
}
