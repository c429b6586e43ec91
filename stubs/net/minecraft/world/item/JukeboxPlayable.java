// Stand-in for Minecraft's net.minecraft.world.item.JukeboxPlayable (the real host is not available here).
package net.minecraft.world.item;

import net.minecraft.resources.ResourceKey;

public record JukeboxPlayable(ResourceKey<JukeboxSong> song) {
}
