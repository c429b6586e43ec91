// Stand-in for Minecraft's net.minecraft.world.level.levelgen.placement.HeightRangePlacement (the real host is not available here).
package net.minecraft.world.level.levelgen.placement;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.world.level.levelgen.VerticalAnchor;

public class HeightRangePlacement extends PlacementModifier {
    /**
     * Any type string is accepted and only min and max are kept, while the game dispatches on
     * registered height provider types, each with its own fields.
     */
    private static final Codec<Height> HEIGHT_CODEC = RecordCodecBuilder.create(i -> i.group(
            Codec.STRING.fieldOf("type").forGetter(Height::type),
            VerticalAnchor.CODEC.fieldOf("min_inclusive").forGetter(Height::min),
            VerticalAnchor.CODEC.fieldOf("max_inclusive").forGetter(Height::max)
    ).apply(i, Height::new));
    public static final MapCodec<HeightRangePlacement> CODEC = RecordCodecBuilder.mapCodec(i -> i.group(
            HEIGHT_CODEC.fieldOf("height").forGetter((HeightRangePlacement p) -> p.height)
    ).apply(i, HeightRangePlacement::new));
    private final Height height;

    private HeightRangePlacement(Height height) {
        this.height = height;
    }

    public static HeightRangePlacement uniform(VerticalAnchor min, VerticalAnchor max) {
        return new HeightRangePlacement(new Height("minecraft:uniform", min, max));
    }

    public static HeightRangePlacement triangle(VerticalAnchor min, VerticalAnchor max) {
        return new HeightRangePlacement(new Height("minecraft:trapezoid", min, max));
    }

    @Override
    public PlacementModifierType<?> type() {
        return PlacementModifierType.HEIGHT_RANGE;
    }

    private record Height(String type, VerticalAnchor min, VerticalAnchor max) {
    }
}
