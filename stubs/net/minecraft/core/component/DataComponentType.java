// Stand-in for Minecraft's net.minecraft.core.component.DataComponentType (the real host is not available here).
package net.minecraft.core.component;

public record DataComponentType<T>(String name) {
}
