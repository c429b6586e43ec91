// Stand-in for Minecraft's net.minecraft.world.level.levelgen.GenerationStep (the real host is not available here).
package net.minecraft.world.level.levelgen;

import com.mojang.serialization.Codec;

public class GenerationStep {
    public enum Decoration {
        UNDERGROUND_ORES;

        public static final Codec<Decoration> CODEC = Codec.enumByName(Decoration.class);
    }
}
