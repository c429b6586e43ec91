// Stand-in for Minecraft's net.minecraft.world.level.levelgen.feature.Feature (the real host is not available here).
package net.minecraft.world.level.levelgen.feature;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.level.levelgen.feature.configurations.FeatureConfiguration;
import net.minecraft.world.level.levelgen.feature.configurations.OreConfiguration;

public abstract class Feature<FC extends FeatureConfiguration> {
    /**
     * Registered as a bare feature whose place always throws, while the game's ore feature
     * generates ore veins.
     */
    public static final Feature<OreConfiguration> ORE = Registry.register(BuiltInRegistries.FEATURE, "ore", new Feature<>(OreConfiguration.CODEC) {
        public boolean place(FeaturePlaceContext<OreConfiguration> context) {
            throw new UnsupportedOperationException("vanilla ore placement is not simulated");
        }
    });
    private final MapCodec<ConfiguredFeature<FC, Feature<FC>>> configuredCodec;

    public Feature(Codec<FC> configurationCodec) {
        this.configuredCodec = RecordCodecBuilder.mapCodec(i -> i.group(
                configurationCodec.fieldOf("config").forGetter((ConfiguredFeature<FC, Feature<FC>> f) -> f.config())
        ).apply(i, c -> new ConfiguredFeature<>(this, c)));
    }

    public MapCodec<ConfiguredFeature<FC, Feature<FC>>> configuredCodec() {
        return configuredCodec;
    }

    public abstract boolean place(FeaturePlaceContext<FC> context);
}
