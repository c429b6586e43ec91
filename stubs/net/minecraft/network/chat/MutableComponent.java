// Stand-in for Minecraft's net.minecraft.network.chat.MutableComponent (the real host is not available here).
package net.minecraft.network.chat;

public record MutableComponent(String text, boolean translatable) implements Component {
}
