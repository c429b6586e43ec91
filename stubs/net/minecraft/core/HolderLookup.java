// Stand-in for Minecraft's net.minecraft.core.HolderLookup (the real host is not available here).
package net.minecraft.core;

public interface HolderLookup {
    interface Provider {
    }
}
