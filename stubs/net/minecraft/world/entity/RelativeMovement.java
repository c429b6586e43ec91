// Stand-in for Minecraft's net.minecraft.world.entity.RelativeMovement (the real host is not available here).
package net.minecraft.world.entity;

public enum RelativeMovement {
}
