// Stand-in for Minecraft's net.minecraft.sounds.SoundSource (the real host is not available here).
package net.minecraft.sounds;

public enum SoundSource {
    PLAYERS
}
