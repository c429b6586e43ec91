// Stand-in for Minecraft's net.minecraft.world.item.Tier (the real host is not available here).
package net.minecraft.world.item;

public interface Tier {
    int getUses();
}
