// Stand-in for Minecraft's net.minecraft.world.level.levelgen.placement.CountPlacement (the real host is not available here).
package net.minecraft.world.level.levelgen.placement;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

public class CountPlacement extends PlacementModifier {
    /**
     * A plain unchecked int here, while the game decodes an int provider limited to 0 to 256.
     */
    public static final MapCodec<CountPlacement> CODEC = RecordCodecBuilder.mapCodec(i -> i.group(
            Codec.INT.fieldOf("count").forGetter((CountPlacement p) -> p.count)
    ).apply(i, CountPlacement::new));
    private final int count;

    private CountPlacement(int count) {
        this.count = count;
    }

    public static CountPlacement of(int count) {
        return new CountPlacement(count);
    }

    @Override
    public PlacementModifierType<?> type() {
        return PlacementModifierType.COUNT;
    }
}
