// Stand-in for Minecraft's net.minecraft.world.item.Rarity (the real host is not available here).
package net.minecraft.world.item;

public enum Rarity {
    COMMON, RARE
}
