// Stand-in for Minecraft's net.minecraft.world.level.levelgen.VerticalAnchor (the real host is not available here).
package net.minecraft.world.level.levelgen;

import com.mojang.serialization.Codec;

public interface VerticalAnchor {
    Codec<VerticalAnchor> CODEC = Codec.INT.fieldOf("absolute").codec().xmap(Absolute::new, a -> ((Absolute) a).y());

    static VerticalAnchor absolute(int y) {
        return new Absolute(y);
    }

    record Absolute(int y) implements VerticalAnchor {
    }
}
