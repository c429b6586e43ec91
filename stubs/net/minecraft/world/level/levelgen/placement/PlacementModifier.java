// Stand-in for Minecraft's net.minecraft.world.level.levelgen.placement.PlacementModifier (the real host is not available here).
package net.minecraft.world.level.levelgen.placement;

import com.mojang.serialization.Codec;

public abstract class PlacementModifier {
    public static final Codec<PlacementModifier> CODEC = PlacementModifierType.TYPES.byNameCodec()
            .dispatch("type", PlacementModifier::type, PlacementModifierType::codec);

    public abstract PlacementModifierType<?> type();
}
