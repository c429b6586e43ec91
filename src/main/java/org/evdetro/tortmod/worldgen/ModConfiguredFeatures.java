/*
 * Defines the mod's cake ore configured features for data generation. Each one pairs a fixed
 * resource key in the tortmod namespace with a feature and an OreConfiguration. That configuration
 * names which host blocks may be replaced, by which ore block state, and the vein size. The keys
 * are created at class load through registerKey, and bootstrap then binds each key through
 * register. ModPlacedFeatures resolves these same keys to attach placement rules, so renaming one
 * here changes what it looks up.
 */
package org.evdetro.tortmod.worldgen;

import java.util.List;

import net.minecraft.core.registries.Registries;
import net.minecraft.data.worldgen.BootstrapContext;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.configurations.FeatureConfiguration;
import net.minecraft.world.level.levelgen.feature.configurations.OreConfiguration;
import net.minecraft.world.level.levelgen.structure.templatesystem.BlockMatchTest;
import net.minecraft.world.level.levelgen.structure.templatesystem.RuleTest;
import net.minecraft.world.level.levelgen.structure.templatesystem.TagMatchTest;

import org.evdetro.tortmod.core.ModBlocks;
import org.evdetro.tortmod.core.ModFeatures;

public class ModConfiguredFeatures {
  /**
   * Each key is built once when the class loads, and the string becomes the path under tortmod.
   * Every name must therefore be distinct and must match what placement code refers to.
   */
  public static final ResourceKey<ConfiguredFeature<?, ?>> COAL_CAKE_ORE_KEY = registerKey("coal_cake_ore");
  public static final ResourceKey<ConfiguredFeature<?, ?>> IRON_CAKE_ORE_KEY = registerKey("iron_cake_ore");
  public static final ResourceKey<ConfiguredFeature<?, ?>> JUST_CAKE_ORE_KEY = registerKey("just_cake_ore");
  public static final ResourceKey<ConfiguredFeature<?, ?>> REGULAR_CAKE_ORE_KEY = registerKey("regular_cake_ore");
  public static final ResourceKey<ConfiguredFeature<?, ?>> CHOCOLATE_CAKE_ORE_KEY = registerKey("chocolate_cake_ore");
  public static final ResourceKey<ConfiguredFeature<?, ?>> GOLDEN_CAKE_ORE_KEY = registerKey("golden_cake_ore");
  public static final ResourceKey<ConfiguredFeature<?, ?>> REDSTONE_CAKE_ORE_KEY = registerKey("redstone_cake_ore");
  public static final ResourceKey<ConfiguredFeature<?, ?>> LAPIS_CAKE_ORE_KEY = registerKey("lapis_cake_ore");
  public static final ResourceKey<ConfiguredFeature<?, ?>> DIAMOND_CAKE_ORE_KEY = registerKey("diamond_cake_ore");
  public static final ResourceKey<ConfiguredFeature<?, ?>> EMERALD_CAKE_ORE_KEY = registerKey("emerald_cake_ore");
  public static final ResourceKey<ConfiguredFeature<?, ?>> TNT_CAKE_ORE_KEY = registerKey("tnt_cake_ore");
  public static final ResourceKey<ConfiguredFeature<?, ?>> WINERR_CAKE_ORE_KEY = registerKey("winerr_cake_ore");
  public static final ResourceKey<ConfiguredFeature<?, ?>> ICE_CAKE_ORE_KEY = registerKey("ice_cake_ore");
  public static final ResourceKey<ConfiguredFeature<?, ?>> AMETHYST_CAKE_ORE_KEY = registerKey("amethyst_cake_ore");
  public static final ResourceKey<ConfiguredFeature<?, ?>> ENDER_PEARL_CAKE_ORE_KEY = registerKey("ender_pearl_cake_ore");
  public static final ResourceKey<ConfiguredFeature<?, ?>> NETHER_GOLDEN_CAKE_ORE_KEY = registerKey("nether_golden_cake_ore");
  public static final ResourceKey<ConfiguredFeature<?, ?>> RAW_GOLDEN_CAKE_BLOCK_ORE_KEY = registerKey("raw_golden_cake_block_ore");

  /**
   * Runs with the configured-feature bootstrap context. The rule tests are built once because
   * several entries share them. Each block state is resolved from ModBlocks with get() at call
   * time, so those entries must be resolvable when this runs.
   */
  public static void bootstrap(BootstrapContext<ConfiguredFeature<?, ?>> feature) {
    // Tag tests accept any block in the vanilla ore-replaceable tags, so stone-type and
    // deepslate-type hosts are told apart by tag rather than by a list of blocks.
    RuleTest stoneReplaceables = new TagMatchTest(BlockTags.STONE_ORE_REPLACEABLES);
    RuleTest deepslateReplaceables = new TagMatchTest(BlockTags.DEEPSLATE_ORE_REPLACEABLES);
    // Block tests accept one exact block only.
    RuleTest netherrackReplaceables = new BlockMatchTest(Blocks.NETHERRACK);
    RuleTest endReplaceables = new BlockMatchTest(Blocks.END_STONE);
    RuleTest amethystReplaceables = new BlockMatchTest(Blocks.AMETHYST_BLOCK);

    // The trailing integer is the vein size. With only the stone-tag target, this ore never
    // replaces deepslate-tag blocks.
    register(feature, COAL_CAKE_ORE_KEY, Feature.ORE, new OreConfiguration(List.of(OreConfiguration.target(stoneReplaceables, ModBlocks.COAL_CAKE_ORE.get().defaultBlockState())), 17));
    register(feature, IRON_CAKE_ORE_KEY, Feature.ORE, new OreConfiguration(List.of(OreConfiguration.target(stoneReplaceables, ModBlocks.IRON_CAKE_ORE.get().defaultBlockState())), 9));
    register(feature, JUST_CAKE_ORE_KEY, Feature.ORE, new OreConfiguration(List.of(OreConfiguration.target(stoneReplaceables, ModBlocks.JUST_CAKE_ORE.get().defaultBlockState())), 10));
    register(feature, REGULAR_CAKE_ORE_KEY, Feature.ORE, new OreConfiguration(List.of(OreConfiguration.target(stoneReplaceables, ModBlocks.REGULAR_CAKE_ORE.get().defaultBlockState())), 10));
    register(feature, CHOCOLATE_CAKE_ORE_KEY, Feature.ORE, new OreConfiguration(List.of(OreConfiguration.target(stoneReplaceables, ModBlocks.CHOCOLATE_CAKE_ORE.get().defaultBlockState())), 8));
    register(feature, GOLDEN_CAKE_ORE_KEY, Feature.ORE, new OreConfiguration(List.of(OreConfiguration.target(stoneReplaceables, ModBlocks.GOLDEN_CAKE_ORE.get().defaultBlockState())), 9));
    register(feature, REDSTONE_CAKE_ORE_KEY, Feature.ORE, new OreConfiguration(List.of(OreConfiguration.target(stoneReplaceables, ModBlocks.REDSTONE_CAKE_ORE.get().defaultBlockState())), 8));
    register(feature, LAPIS_CAKE_ORE_KEY, Feature.ORE, new OreConfiguration(List.of(OreConfiguration.target(stoneReplaceables, ModBlocks.LAPIS_CAKE_ORE.get().defaultBlockState())), 7));
    // Targets are tried per host block: a stone-tag host becomes the plain ore and a deepslate-tag
    // host becomes the deepslate variant, so one vein can cross both layers.
    register(feature, DIAMOND_CAKE_ORE_KEY, Feature.ORE, new OreConfiguration(List.of(OreConfiguration.target(stoneReplaceables, ModBlocks.DIAMOND_CAKE_ORE.get().defaultBlockState()), OreConfiguration.target(deepslateReplaceables, ModBlocks.DEEPSLATE_DIAMOND_CAKE_ORE.get().defaultBlockState())), 4));
    register(feature, EMERALD_CAKE_ORE_KEY, Feature.ORE, new OreConfiguration(List.of(OreConfiguration.target(stoneReplaceables, ModBlocks.EMERALD_CAKE_ORE.get().defaultBlockState()), OreConfiguration.target(deepslateReplaceables, ModBlocks.DEEPSLATE_EMERALD_CAKE_ORE.get().defaultBlockState())), 3));
    // Only a deepslate target is listed, so these veins form solely in deepslate-tag hosts.
    register(feature, TNT_CAKE_ORE_KEY, Feature.ORE, new OreConfiguration(List.of(OreConfiguration.target(deepslateReplaceables, ModBlocks.DEEPSLATE_TNT_CAKE_ORE.get().defaultBlockState())), 4));
    register(feature, WINERR_CAKE_ORE_KEY, Feature.ORE, new OreConfiguration(List.of(OreConfiguration.target(deepslateReplaceables, ModBlocks.DEEPSLATE_WINERR_CAKE_ORE.get().defaultBlockState())), 2));
    register(feature, ICE_CAKE_ORE_KEY, Feature.ORE, new OreConfiguration(List.of(OreConfiguration.target(stoneReplaceables, ModBlocks.ICE_CAKE_ORE.get().defaultBlockState())), 6));
    // Replaces amethyst blocks only, so placement succeeds only where a vein overlaps them.
    register(feature, AMETHYST_CAKE_ORE_KEY, Feature.ORE, new OreConfiguration(List.of(OreConfiguration.target(amethystReplaceables, ModBlocks.AMETHYST_CAKE_ORE.get().defaultBlockState())), 4));
    // The single-target constructor is the short form of a one-element target list.
    register(feature, NETHER_GOLDEN_CAKE_ORE_KEY, Feature.ORE, new OreConfiguration(netherrackReplaceables, ModBlocks.NETHER_GOLDEN_CAKE_ORE.get().defaultBlockState(), 10));
    // Uses the mod's LEDGE_ORE feature instead of Feature.ORE; how the end-stone test, state and
    // size 4 are applied depends on that feature.
    register(feature, ENDER_PEARL_CAKE_ORE_KEY, ModFeatures.LEDGE_ORE.get(), new OreConfiguration(new BlockMatchTest(Blocks.END_STONE), ModBlocks.ENDER_PEARL_CAKE_ORE.get().defaultBlockState(), 4));
    // Both targets place the same block, so the tag split only widens the accepted hosts to stone
    // and deepslate; the vein size is 1.
    register(feature, RAW_GOLDEN_CAKE_BLOCK_ORE_KEY, Feature.ORE, new OreConfiguration(List.of(OreConfiguration.target(stoneReplaceables, ModBlocks.RAW_GOLDEN_CAKE_BLOCK.get().defaultBlockState()), OreConfiguration.target(deepslateReplaceables, ModBlocks.RAW_GOLDEN_CAKE_BLOCK.get().defaultBlockState())), 1));
  }

  /**
   * Public so placement code and other classes can build keys in the configured-feature registry
   * under tortmod.
   */
  public static ResourceKey<ConfiguredFeature<?, ?>> registerKey(String name) {
    return ResourceKey.create(Registries.CONFIGURED_FEATURE, ResourceLocation.fromNamespaceAndPath("tortmod", name));
  }

  /**
   * The type parameters tie the configuration type FC to a feature F that accepts it, so a
   * mismatched pair fails to compile instead of at generation time.
   */
  private static <FC extends FeatureConfiguration, F extends Feature<FC>> void register(BootstrapContext<ConfiguredFeature<?, ?>> feature, ResourceKey<ConfiguredFeature<?, ?>> key, F configuredFeature, FC featureConfiguration) {
    feature.register(key, new ConfiguredFeature<>(configuredFeature, featureConfiguration));
  }
}
