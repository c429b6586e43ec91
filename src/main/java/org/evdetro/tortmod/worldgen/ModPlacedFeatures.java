/*
 * Turns each configured cake ore into a placed feature for data generation by attaching placement
 * modifiers that set how many attempts run per chunk and at which heights. bootstrap looks up the
 * configured-feature registry, resolves each key from ModConfiguredFeatures and pairs it with a
 * modifier list. Most lists come from ModOrePlacement.commonOrePlacement, given a count and a
 * height modifier, while the raw golden block builds its own list. Keys are made at class load by
 * registerKey, and register wraps holder and modifiers in a PlacedFeature.
 */
package org.evdetro.tortmod.worldgen;

import java.util.List;

import net.minecraft.core.Direction;
import net.minecraft.core.Holder;
import net.minecraft.core.HolderGetter;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.worldgen.BootstrapContext;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.levelgen.VerticalAnchor;
import net.minecraft.world.level.levelgen.blockpredicates.BlockPredicate;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;
import net.minecraft.world.level.levelgen.placement.BiomeFilter;
import net.minecraft.world.level.levelgen.placement.BlockPredicateFilter;
import net.minecraft.world.level.levelgen.placement.CountPlacement;
import net.minecraft.world.level.levelgen.placement.HeightRangePlacement;
import net.minecraft.world.level.levelgen.placement.InSquarePlacement;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;
import net.minecraft.world.level.levelgen.placement.PlacementModifier;

public class ModPlacedFeatures {
  /**
   * These keys live in the placed-feature registry, separate from the configured keys. Each name
   * ends in _placed, except the raw golden block, whose name drops the ore suffix.
   */
  public static final ResourceKey<PlacedFeature> COAL_CAKE_ORE_PLACED_KEY = registerKey("coal_cake_ore_placed");
  public static final ResourceKey<PlacedFeature> IRON_CAKE_ORE_PLACED_KEY = registerKey("iron_cake_ore_placed");
  public static final ResourceKey<PlacedFeature> JUST_CAKE_ORE_PLACED_KEY = registerKey("just_cake_ore_placed");
  public static final ResourceKey<PlacedFeature> REGULAR_CAKE_ORE_PLACED_KEY = registerKey("regular_cake_ore_placed");
  public static final ResourceKey<PlacedFeature> CHOCOLATE_CAKE_ORE_PLACED_KEY = registerKey("chocolate_cake_ore_placed");
  public static final ResourceKey<PlacedFeature> GOLDEN_CAKE_ORE_PLACED_KEY = registerKey("golden_cake_ore_placed");
  public static final ResourceKey<PlacedFeature> REDSTONE_CAKE_ORE_PLACED_KEY = registerKey("redstone_cake_ore_placed");
  public static final ResourceKey<PlacedFeature> LAPIS_CAKE_ORE_PLACED_KEY = registerKey("lapis_cake_ore_placed");
  public static final ResourceKey<PlacedFeature> DIAMOND_CAKE_ORE_PLACED_KEY = registerKey("diamond_cake_ore_placed");
  public static final ResourceKey<PlacedFeature> EMERALD_CAKE_ORE_PLACED_KEY = registerKey("emerald_cake_ore_placed");
  public static final ResourceKey<PlacedFeature> TNT_CAKE_ORE_PLACED_KEY = registerKey("tnt_cake_ore_placed");
  public static final ResourceKey<PlacedFeature> WINERR_CAKE_ORE_PLACED_KEY = registerKey("winerr_cake_ore_placed");
  public static final ResourceKey<PlacedFeature> ICE_CAKE_ORE_PLACED_KEY = registerKey("ice_cake_ore_placed");
  public static final ResourceKey<PlacedFeature> AMETHYST_CAKE_ORE_PLACED_KEY = registerKey("amethyst_cake_ore_placed");
  public static final ResourceKey<PlacedFeature> ENDER_PEARL_CAKE_ORE_PLACED_KEY = registerKey("ender_pearl_cake_ore_placed");
  public static final ResourceKey<PlacedFeature> NETHER_GOLDEN_CAKE_ORE_PLACED_KEY = registerKey("nether_golden_cake_ore_placed");
  public static final ResourceKey<PlacedFeature> RAW_GOLDEN_CAKE_BLOCK_PLACED_KEY = registerKey("raw_golden_cake_block_placed");

  /**
   * The configured features must be reachable through this context: getOrThrow throws for a key
   * with no entry, so a key added to ModConfiguredFeatures without a bootstrap entry fails here.
   * The raw golden block entry builds its list by hand and applies the steps in order. It makes 5
   * attempts, spreads each across the chunk's x and z, and picks a uniform height from -64 to 128.
   * It drops the attempt unless the biome there lists the feature, then drops it unless one of the
   * six face-adjacent positions holds air, cave air or void air.
   */
  public static void bootstrap(BootstrapContext<PlacedFeature> feature) {
    // The getter yields holders, references bound to the configured entries, rather than copies of
    // the features.
    HolderGetter<ConfiguredFeature<?, ?>> holderGetter = feature.lookup(Registries.CONFIGURED_FEATURE);

    // Uniform height makes every y from 0 to 192 equally likely. The first argument and the height
    // modifier go to ModOrePlacement.commonOrePlacement, which returns the list passed to
    // register.
    register(feature, COAL_CAKE_ORE_PLACED_KEY, holderGetter.getOrThrow(ModConfiguredFeatures.COAL_CAKE_ORE_KEY), ModOrePlacement.commonOrePlacement(20, HeightRangePlacement.uniform(VerticalAnchor.absolute(0), VerticalAnchor.absolute(192))));
    // A triangle range peaks at its midpoint and thins toward both ends. For -64 to 72, most
    // attempts land near y 4 and few near either bound.
    register(feature, IRON_CAKE_ORE_PLACED_KEY, holderGetter.getOrThrow(ModConfiguredFeatures.IRON_CAKE_ORE_KEY), ModOrePlacement.commonOrePlacement(10, HeightRangePlacement.triangle(VerticalAnchor.absolute(-64), VerticalAnchor.absolute(72))));
    // The range -16 to 112 peaks at y 48. The just and regular cake ores share this count and
    // range, so they spread identically.
    register(feature, JUST_CAKE_ORE_PLACED_KEY, holderGetter.getOrThrow(ModConfiguredFeatures.JUST_CAKE_ORE_KEY), ModOrePlacement.commonOrePlacement(10, HeightRangePlacement.triangle(VerticalAnchor.absolute(-16), VerticalAnchor.absolute(112))));
    register(feature, REGULAR_CAKE_ORE_PLACED_KEY, holderGetter.getOrThrow(ModConfiguredFeatures.REGULAR_CAKE_ORE_KEY), ModOrePlacement.commonOrePlacement(10, HeightRangePlacement.triangle(VerticalAnchor.absolute(-16), VerticalAnchor.absolute(112))));
    // Uniform from -32 to 64, with only the stone target, so attempts in deepslate below y 0
    // replace nothing.
    register(feature, CHOCOLATE_CAKE_ORE_PLACED_KEY, holderGetter.getOrThrow(ModConfiguredFeatures.CHOCOLATE_CAKE_ORE_KEY), ModOrePlacement.commonOrePlacement(6, HeightRangePlacement.uniform(VerticalAnchor.absolute(-32), VerticalAnchor.absolute(64))));
    // The range -64 to 32 peaks at y -16, skewing these attempts toward the lower layers.
    register(feature, GOLDEN_CAKE_ORE_PLACED_KEY, holderGetter.getOrThrow(ModConfiguredFeatures.GOLDEN_CAKE_ORE_KEY), ModOrePlacement.commonOrePlacement(4, HeightRangePlacement.triangle(VerticalAnchor.absolute(-64), VerticalAnchor.absolute(32))));
    register(feature, REDSTONE_CAKE_ORE_PLACED_KEY, holderGetter.getOrThrow(ModConfiguredFeatures.REDSTONE_CAKE_ORE_KEY), ModOrePlacement.commonOrePlacement(4, HeightRangePlacement.uniform(VerticalAnchor.absolute(-64), VerticalAnchor.absolute(16))));
    // The range -64 to 64 peaks at y 0.
    register(feature, LAPIS_CAKE_ORE_PLACED_KEY, holderGetter.getOrThrow(ModConfiguredFeatures.LAPIS_CAKE_ORE_KEY), ModOrePlacement.commonOrePlacement(2, HeightRangePlacement.triangle(VerticalAnchor.absolute(-64), VerticalAnchor.absolute(64))));
    register(feature, DIAMOND_CAKE_ORE_PLACED_KEY, holderGetter.getOrThrow(ModConfiguredFeatures.DIAMOND_CAKE_ORE_KEY), ModOrePlacement.commonOrePlacement(1, HeightRangePlacement.uniform(VerticalAnchor.absolute(-64), VerticalAnchor.absolute(16))));
    // The range -16 to 256 peaks at y 120. Attempts that land in air find no host to replace, so
    // the high part of the range places nothing there.
    register(feature, EMERALD_CAKE_ORE_PLACED_KEY, holderGetter.getOrThrow(ModConfiguredFeatures.EMERALD_CAKE_ORE_KEY), ModOrePlacement.commonOrePlacement(2, HeightRangePlacement.triangle(VerticalAnchor.absolute(-16), VerticalAnchor.absolute(256))));
    register(feature, TNT_CAKE_ORE_PLACED_KEY, holderGetter.getOrThrow(ModConfiguredFeatures.TNT_CAKE_ORE_KEY), ModOrePlacement.commonOrePlacement(2, HeightRangePlacement.uniform(VerticalAnchor.absolute(-64), VerticalAnchor.absolute(50))));
    // The range -64 to 0, together with the deepslate-only target, keeps this ore in the deepslate
    // layer.
    register(feature, WINERR_CAKE_ORE_PLACED_KEY, holderGetter.getOrThrow(ModConfiguredFeatures.WINERR_CAKE_ORE_KEY), ModOrePlacement.commonOrePlacement(1, HeightRangePlacement.uniform(VerticalAnchor.absolute(-64), VerticalAnchor.absolute(0))));
    register(feature, ICE_CAKE_ORE_PLACED_KEY, holderGetter.getOrThrow(ModConfiguredFeatures.ICE_CAKE_ORE_KEY), ModOrePlacement.commonOrePlacement(8, HeightRangePlacement.uniform(VerticalAnchor.absolute(0), VerticalAnchor.absolute(120))));
    register(feature, AMETHYST_CAKE_ORE_PLACED_KEY, holderGetter.getOrThrow(ModConfiguredFeatures.AMETHYST_CAKE_ORE_KEY), ModOrePlacement.commonOrePlacement(10, HeightRangePlacement.uniform(VerticalAnchor.absolute(-64), VerticalAnchor.absolute(30))));
    // Absolute heights from 10 to 110 apply in whichever dimension uses the feature. The
    // netherrack-only test is what limits it to netherrack.
    register(feature, NETHER_GOLDEN_CAKE_ORE_PLACED_KEY, holderGetter.getOrThrow(ModConfiguredFeatures.NETHER_GOLDEN_CAKE_ORE_KEY), ModOrePlacement.commonOrePlacement(10, HeightRangePlacement.uniform(VerticalAnchor.absolute(10), VerticalAnchor.absolute(110))));
    // Heights from 10 to 80 combine with the end-stone test and the LEDGE_ORE feature chosen in
    // the configured entry.
    register(feature, ENDER_PEARL_CAKE_ORE_PLACED_KEY, holderGetter.getOrThrow(ModConfiguredFeatures.ENDER_PEARL_CAKE_ORE_KEY), ModOrePlacement.commonOrePlacement(3, HeightRangePlacement.uniform(VerticalAnchor.absolute(10), VerticalAnchor.absolute(80))));
    // Only placed where at least one neighbouring block is air
    register(feature, RAW_GOLDEN_CAKE_BLOCK_PLACED_KEY, holderGetter.getOrThrow(ModConfiguredFeatures.RAW_GOLDEN_CAKE_BLOCK_ORE_KEY), List.of(CountPlacement.of(5), InSquarePlacement.spread(), HeightRangePlacement.uniform(VerticalAnchor.absolute(-64), VerticalAnchor.absolute(128)), BiomeFilter.biome(), BlockPredicateFilter.forPredicate(BlockPredicate.anyOf(BlockPredicate.matchesBlocks(Direction.UP.getNormal(), Blocks.AIR, Blocks.CAVE_AIR, Blocks.VOID_AIR), BlockPredicate.matchesBlocks(Direction.DOWN.getNormal(), Blocks.AIR, Blocks.CAVE_AIR, Blocks.VOID_AIR), BlockPredicate.matchesBlocks(Direction.NORTH.getNormal(), Blocks.AIR, Blocks.CAVE_AIR, Blocks.VOID_AIR), BlockPredicate.matchesBlocks(Direction.SOUTH.getNormal(), Blocks.AIR, Blocks.CAVE_AIR, Blocks.VOID_AIR), BlockPredicate.matchesBlocks(Direction.WEST.getNormal(), Blocks.AIR, Blocks.CAVE_AIR, Blocks.VOID_AIR), BlockPredicate.matchesBlocks(Direction.EAST.getNormal(), Blocks.AIR, Blocks.CAVE_AIR, Blocks.VOID_AIR)))));
  }

  /**
   * Private, and aimed at the placed-feature registry. A name here cannot collide with a
   * configured key of the same path.
   */
  private static ResourceKey<PlacedFeature> registerKey(String name) {
    return ResourceKey.create(Registries.PLACED_FEATURE, ResourceLocation.fromNamespaceAndPath("tortmod", name));
  }

  /**
   * Unlike the configured register, this one receives a holder already resolved from the registry.
   * The modifiers run in list order when the feature is placed.
   */
  private static void register(BootstrapContext<PlacedFeature> feature,
                               ResourceKey<PlacedFeature> key,
                               Holder<ConfiguredFeature<?, ?>> configuration,
                               List<PlacementModifier> modifiers) {
    feature.register(key, new PlacedFeature(configuration, modifiers));
  }
}
