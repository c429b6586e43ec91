/*
 * Turns ore settings into a configured ore feature and a placed feature, records the placed one in
 * a static list, and returns it. Its placement list starts with an in-square step, then a count,
 * an optional height range chosen by genType, and an optional dimension modifier. getOreFeatures
 * exposes the recorded list, and getBiomeSpawnRatesFromTag builds a biome-to-rate map from a tag
 * in the shape registerOreFeature accepts as biomeSpawnRates.
 */
package org.evdetro.tortmod.events.world.gen;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.function.Predicate;
import java.util.function.Supplier;
import java.util.stream.Collectors;

import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.data.worldgen.features.FeatureUtils;
import net.minecraft.data.worldgen.placement.PlacementUtils;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.util.valueproviders.ConstantInt;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.VerticalAnchor;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.configurations.OreConfiguration;
import net.minecraft.world.level.levelgen.placement.CountPlacement;
import net.minecraft.world.level.levelgen.placement.HeightRangePlacement;
import net.minecraft.world.level.levelgen.placement.InSquarePlacement;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;
import net.minecraft.world.level.levelgen.placement.PlacementModifier;
import net.minecraft.world.level.levelgen.structure.templatesystem.BlockMatchTest;
import net.minecraft.world.level.levelgen.structure.templatesystem.RuleTest;
import net.minecraftforge.registries.ForgeRegistries;

public class ModGeneration {
    /**
     * genType is compared with these ignoring case, so "Uniform" selects the first; any other
     * string adds no height modifier at all.
     */
    public static final String UNIFORM = "uniform";
    public static final String TRIANGLE = "triangle";

    /**
     * dimension is lowercased before the switch; only the nether and end values add a modifier,
     * while overworld and any unknown name add nothing.
     */
    public static final String OVERWORLD = "overworld";
    public static final String NETHER = "nether";
    public static final String END = "end";

    /**
     * Biome tags in the tortmod namespace, in the form getBiomeSpawnRatesFromTag takes.
     */
    public static final TagKey<Biome> jungleTag = TagKey.m_203882_(Registry.f_122885_, new ResourceLocation("tortmod", "jungle_biomes"));
    public static final TagKey<Biome> SnowTag = TagKey.m_203882_(Registry.f_122885_, new ResourceLocation("tortmod", "snow_biomes"));

    /**
     * Grows by one entry per registerOreFeature or addOreFeature call; nothing here removes
     * entries or rejects duplicates.
     */
    private static final List<Holder<PlacedFeature>> ORE_FEATURES = new ArrayList<>();

    public static final RuleTest NETHERRACK = new BlockMatchTest((Blocks.f_50134_));
    public static final RuleTest END_STONE = new BlockMatchTest((Blocks.f_50259_));
    public static final RuleTest AMETHYST_BLOCK = new BlockMatchTest((Blocks.f_152490_));

    public static Holder<PlacedFeature> registerOreFeature(String name, Block oreBlock, Supplier<OreConfiguration.TargetBlockState> fillerType, int veinSize, int veinsPerChunk, int minHeight, int maxHeight, String genType, String dimension, List<ResourceKey<Biome>> biomes, Map<ResourceKey<Biome>, Integer> biomeSpawnRates) {
        BlockState oreBlockState = oreBlock.m_49966_();
        // A single target: the filler's rule paired with the ore block's state, so ore replaces
        // only blocks that rule accepts; fillerType.get() runs once per call.
        List<OreConfiguration.TargetBlockState> targetStates = List.of(OreConfiguration.m_161021_(fillerType.get().f_161032_, oreBlockState));

        // The id is name plus "_ore", so name "tin" gives "tin_ore" here and "tin_placed" for the
        // placed feature below.
        Holder<ConfiguredFeature<OreConfiguration, ?>> configuredFeature = FeatureUtils.m_206488_(
                name + "_ore",
                Feature.f_65731_,
                new OreConfiguration(targetStates, veinSize)
        );

        List<PlacementModifier> placementModifiers = new ArrayList<>();
        // Modifiers apply in list order, so this one precedes the count and height modifiers added
        // next.
        placementModifiers.add(InSquarePlacement.m_191715_());
        Predicate<Holder<Biome>> biomePredicate;
        if (biomes != null && !biomes.isEmpty()) {
            // Keys with no registered holder become empty Optionals and are dropped, so the set
            // may hold fewer biomes than the list.
            Set<Holder<Biome>> biomeSet = biomes.stream()
                    .map(biomeKey -> ForgeRegistries.BIOMES.getHolder(biomeKey))
                    .flatMap(Optional::stream)
                    .collect(Collectors.toSet());
            biomePredicate = biome -> biomeSet.contains(biome);
        } else {
            biomePredicate = biome -> true;
        }
        if (biomeSpawnRates != null && !biomeSpawnRates.isEmpty()) {
            int spawnRate = biomeSpawnRates.getOrDefault(biomePredicate, veinsPerChunk);
            placementModifiers.add(CountPlacement.m_191630_(ConstantInt.m_146483_(spawnRate)));
        } else {
            // With no rate map the count is veinsPerChunk, so 8 gives a constant 8 placement
            // attempts per chunk.
            placementModifiers.add(CountPlacement.m_191630_(ConstantInt.m_146483_(veinsPerChunk)));
        }

        // A null genType or dimension throws NullPointerException, since equalsIgnoreCase and
        // toLowerCase are called on them.
        if (genType.equalsIgnoreCase(UNIFORM)) {
            placementModifiers.add(HeightRangePlacement.m_191680_(VerticalAnchor.m_158922_(minHeight), VerticalAnchor.m_158922_(maxHeight)));
        } else if (genType.equalsIgnoreCase(TRIANGLE)) {
            placementModifiers.add(HeightRangePlacement.m_191692_(VerticalAnchor.m_158922_(minHeight), VerticalAnchor.m_158922_(maxHeight)));
        }

        switch (dimension.toLowerCase()) {
            case NETHER:
                placementModifiers.add(PlacementUtils.f_195352_);
                break;
            case END:
                placementModifiers.add(PlacementUtils.f_195354_);
                break;
            case OVERWORLD:
            default:
                break;
        }

        // The placed feature is recorded before returning, so getOreFeatures includes it even if
        // the caller discards the result.
        Holder<PlacedFeature> placedFeature = PlacementUtils.m_206509_(name + "_placed", configuredFeature, placementModifiers);
        addOreFeature(placedFeature);
        return placedFeature;
    }

    public static void addOreFeature(Holder<PlacedFeature> feature) {
        ORE_FEATURES.add(feature);
    }

    /**
     * Returns the shared list itself, so callers see later additions and any change they make
     * alters it.
     */
    public static List<Holder<PlacedFeature>> getOreFeatures() {
        return ORE_FEATURES;
    }

    /**
     * Scans every registered biome and maps the key of each one passing the tag check to the same
     * spawnRate; a tag with no members gives an empty map, and entries with no holder become null
     * and are skipped.
     */
    public static Map<ResourceKey<Biome>, Integer> getBiomeSpawnRatesFromTag(TagKey<Biome> tag, int spawnRate) {
        Map<ResourceKey<Biome>, Integer> biomeSpawnRates = new HashMap<>();

        ForgeRegistries.BIOMES.getEntries().forEach(entry -> {
            Holder<Biome> biomeHolder = ForgeRegistries.BIOMES.getHolder(entry.getKey()).orElse(null);

            if (biomeHolder != null && biomeHolder.m_203656_(tag)) {
                biomeSpawnRates.put(entry.getKey(), spawnRate);
            }
        });

        return biomeSpawnRates;
    }
}
