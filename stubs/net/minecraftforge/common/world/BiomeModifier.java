// Stand-in for Forge's net.minecraftforge.common.world.BiomeModifier (the real host is not available here).
package net.minecraftforge.common.world;

import java.util.function.Function;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;

import net.minecraftforge.registries.ForgeRegistries;

public interface BiomeModifier {
    Codec<BiomeModifier> DIRECT_CODEC = ForgeRegistries.BIOME_MODIFIER_SERIALIZERS.byNameCodec()
            .dispatch("type", BiomeModifier::codec, Function.identity());

    MapCodec<? extends BiomeModifier> codec();
}
