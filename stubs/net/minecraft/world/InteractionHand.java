// Stand-in for Minecraft's net.minecraft.world.InteractionHand (the real host is not available here).
package net.minecraft.world;

public enum InteractionHand {
    MAIN_HAND
}
