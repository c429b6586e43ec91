/*
 * Declares seventeen biome modifier keys in the tortmod namespace. In bootstrap, each key is bound
 * to a Forge AddFeaturesBiomeModifier that adds one placed feature from ModPlacedFeatures to a set
 * of biomes at the UNDERGROUND_ORES decoration step. Placed features and biome tags are looked up
 * through the context, so every key and tag named here must resolve, or getOrThrow throws and
 * registration stops. Most modifiers target the overworld tag; the emerald, ice, nether golden and
 * ender pearl ores use the mountain, igloo, nether and end tags instead.
 */
package org.evdetro.tortmod.worldgen;

import net.minecraft.core.HolderGetter;
import net.minecraft.core.HolderSet;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.worldgen.BootstrapContext;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.BiomeTags;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.levelgen.GenerationStep;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;
import net.minecraftforge.common.world.BiomeModifier;
import net.minecraftforge.common.world.ForgeBiomeModifiers;
import net.minecraftforge.registries.ForgeRegistries;

public class ModBiomeModifiers {

    /**
     * Each key is built once at class load by registerKey. Its string becomes the path of the
     * modifier's identifier, so renaming it changes which entry the key refers to.
     */
    public static final ResourceKey<BiomeModifier> ADD_COAL_CAKE_ORE = registerKey("add_coal_cake_ore");
    public static final ResourceKey<BiomeModifier> ADD_IRON_CAKE_ORE = registerKey("add_iron_cake_ore");
    public static final ResourceKey<BiomeModifier> ADD_JUST_CAKE_ORE = registerKey("add_just_cake_ore");
    public static final ResourceKey<BiomeModifier> ADD_REGULAR_CAKE_ORE = registerKey("add_regular_cake_ore");
    public static final ResourceKey<BiomeModifier> ADD_CHOCOLATE_CAKE_ORE = registerKey("add_chocolate_cake_ore");
    public static final ResourceKey<BiomeModifier> ADD_GOLDEN_CAKE_ORE = registerKey("add_golden_cake_ore");
    public static final ResourceKey<BiomeModifier> ADD_REDSTONE_CAKE_ORE = registerKey("add_redstone_cake_ore");
    public static final ResourceKey<BiomeModifier> ADD_LAPIS_CAKE_ORE = registerKey("add_lapis_cake_ore");
    public static final ResourceKey<BiomeModifier> ADD_DIAMOND_CAKE_ORE = registerKey("add_diamond_cake_ore");
    public static final ResourceKey<BiomeModifier> ADD_TNT_CAKE_ORE = registerKey("add_tnt_cake_ore");
    public static final ResourceKey<BiomeModifier> ADD_WINERR_CAKE_ORE = registerKey("add_winerr_cake_ore");
    public static final ResourceKey<BiomeModifier> ADD_AMETHYST_CAKE_ORE = registerKey("add_amethyst_cake_ore");
    public static final ResourceKey<BiomeModifier> ADD_EMERALD_CAKE_ORE = registerKey("add_emerald_cake_ore");
    public static final ResourceKey<BiomeModifier> ADD_ICE_CAKE_ORE = registerKey("add_ice_cake_ore");
    public static final ResourceKey<BiomeModifier> ADD_NETHER_GOLDEN_CAKE_ORE = registerKey("add_nether_golden_cake_ore");
    public static final ResourceKey<BiomeModifier> ADD_ENDER_PEARL_CAKE_ORE = registerKey("add_ender_pearl_cake_ore");
    public static final ResourceKey<BiomeModifier> ADD_RAW_GOLDEN_CAKE_BLOCK_ORE = registerKey("add_raw_golden_cake_block_ore");

    /**
     * Each register call pairs one key from above with one modifier. Nothing checks that an ADD_
     * key and its placed key share a name, so the pairing rests entirely on these calls.
     */
    public static void bootstrap(BootstrapContext<BiomeModifier> context) {
        HolderGetter<PlacedFeature> placedFeatures = context.lookup(Registries.PLACED_FEATURE);
        // Biome tags are resolved through this lookup. The overworld set fetched next is reused by
        // the first twelve modifiers, from coal through amethyst.
        HolderGetter<Biome> biomes = context.lookup(Registries.BIOME);

        // Получаем ссылку на тэг "is_overworld" прямо здесь
        HolderSet.Named<Biome> overworldBiomes = biomes.getOrThrow(BiomeTags.IS_OVERWORLD);

        // HolderSet.direct wraps a single placed feature, so each modifier adds exactly one
        // feature. UNDERGROUND_ORES is the step at which that feature runs.
        context.register(ADD_COAL_CAKE_ORE, new ForgeBiomeModifiers.AddFeaturesBiomeModifier(
                overworldBiomes,
                HolderSet.direct(placedFeatures.getOrThrow(ModPlacedFeatures.COAL_CAKE_ORE_PLACED_KEY)),
                GenerationStep.Decoration.UNDERGROUND_ORES));

        // Uses the same overworld set and step as coal; only the placed key differs.
        context.register(ADD_IRON_CAKE_ORE, new ForgeBiomeModifiers.AddFeaturesBiomeModifier(
                overworldBiomes,
                HolderSet.direct(placedFeatures.getOrThrow(ModPlacedFeatures.IRON_CAKE_ORE_PLACED_KEY)),
                GenerationStep.Decoration.UNDERGROUND_ORES));

        context.register(ADD_JUST_CAKE_ORE, new ForgeBiomeModifiers.AddFeaturesBiomeModifier(
                overworldBiomes,
                HolderSet.direct(placedFeatures.getOrThrow(ModPlacedFeatures.JUST_CAKE_ORE_PLACED_KEY)),
                GenerationStep.Decoration.UNDERGROUND_ORES));

        context.register(ADD_REGULAR_CAKE_ORE, new ForgeBiomeModifiers.AddFeaturesBiomeModifier(
                overworldBiomes,
                HolderSet.direct(placedFeatures.getOrThrow(ModPlacedFeatures.REGULAR_CAKE_ORE_PLACED_KEY)),
                GenerationStep.Decoration.UNDERGROUND_ORES));

        context.register(ADD_CHOCOLATE_CAKE_ORE, new ForgeBiomeModifiers.AddFeaturesBiomeModifier(
                overworldBiomes,
                HolderSet.direct(placedFeatures.getOrThrow(ModPlacedFeatures.CHOCOLATE_CAKE_ORE_PLACED_KEY)),
                GenerationStep.Decoration.UNDERGROUND_ORES));

        // The golden ore takes the overworld path too, and keeps it separate from the nether
        // golden and raw golden block modifiers further down.
        context.register(ADD_GOLDEN_CAKE_ORE, new ForgeBiomeModifiers.AddFeaturesBiomeModifier(
                overworldBiomes,
                HolderSet.direct(placedFeatures.getOrThrow(ModPlacedFeatures.GOLDEN_CAKE_ORE_PLACED_KEY)),
                GenerationStep.Decoration.UNDERGROUND_ORES));

        context.register(ADD_REDSTONE_CAKE_ORE, new ForgeBiomeModifiers.AddFeaturesBiomeModifier(
                overworldBiomes,
                HolderSet.direct(placedFeatures.getOrThrow(ModPlacedFeatures.REDSTONE_CAKE_ORE_PLACED_KEY)),
                GenerationStep.Decoration.UNDERGROUND_ORES));

        context.register(ADD_LAPIS_CAKE_ORE, new ForgeBiomeModifiers.AddFeaturesBiomeModifier(
                overworldBiomes,
                HolderSet.direct(placedFeatures.getOrThrow(ModPlacedFeatures.LAPIS_CAKE_ORE_PLACED_KEY)),
                GenerationStep.Decoration.UNDERGROUND_ORES));

        context.register(ADD_DIAMOND_CAKE_ORE, new ForgeBiomeModifiers.AddFeaturesBiomeModifier(
                overworldBiomes,
                HolderSet.direct(placedFeatures.getOrThrow(ModPlacedFeatures.DIAMOND_CAKE_ORE_PLACED_KEY)),
                GenerationStep.Decoration.UNDERGROUND_ORES));

        // The TNT variant goes through the same overworld, underground ores path as the plain
        // ores, with no extra biome restriction here.
        context.register(ADD_TNT_CAKE_ORE, new ForgeBiomeModifiers.AddFeaturesBiomeModifier(
                overworldBiomes,
                HolderSet.direct(placedFeatures.getOrThrow(ModPlacedFeatures.TNT_CAKE_ORE_PLACED_KEY)),
                GenerationStep.Decoration.UNDERGROUND_ORES));

        // ADD_WINERR_CAKE_ORE follows the same pattern with its own placed key.
        context.register(ADD_WINERR_CAKE_ORE, new ForgeBiomeModifiers.AddFeaturesBiomeModifier(
                overworldBiomes,
                HolderSet.direct(placedFeatures.getOrThrow(ModPlacedFeatures.WINERR_CAKE_ORE_PLACED_KEY)),
                GenerationStep.Decoration.UNDERGROUND_ORES));

        // The last of the twelve modifiers that share overworldBiomes.
        context.register(ADD_AMETHYST_CAKE_ORE, new ForgeBiomeModifiers.AddFeaturesBiomeModifier(
                overworldBiomes,
                HolderSet.direct(placedFeatures.getOrThrow(ModPlacedFeatures.AMETHYST_CAKE_ORE_PLACED_KEY)),
                GenerationStep.Decoration.UNDERGROUND_ORES));

        // Emerald ore is limited to biomes in the IS_MOUNTAIN tag, looked up inline rather than
        // shared.
        context.register(ADD_EMERALD_CAKE_ORE, new ForgeBiomeModifiers.AddFeaturesBiomeModifier(
                biomes.getOrThrow(BiomeTags.IS_MOUNTAIN),
                HolderSet.direct(placedFeatures.getOrThrow(ModPlacedFeatures.EMERALD_CAKE_ORE_PLACED_KEY)),
                GenerationStep.Decoration.UNDERGROUND_ORES));

        // HAS_IGLOO limits ice ore to biomes tagged as able to hold igloos.
        context.register(ADD_ICE_CAKE_ORE, new ForgeBiomeModifiers.AddFeaturesBiomeModifier(
                biomes.getOrThrow(BiomeTags.HAS_IGLOO),
                HolderSet.direct(placedFeatures.getOrThrow(ModPlacedFeatures.ICE_CAKE_ORE_PLACED_KEY)),
                GenerationStep.Decoration.UNDERGROUND_ORES));

        // Nether golden ore goes to IS_NETHER biomes, still at the UNDERGROUND_ORES step.
        context.register(ADD_NETHER_GOLDEN_CAKE_ORE, new ForgeBiomeModifiers.AddFeaturesBiomeModifier(
                biomes.getOrThrow(BiomeTags.IS_NETHER),
                HolderSet.direct(placedFeatures.getOrThrow(ModPlacedFeatures.NETHER_GOLDEN_CAKE_ORE_PLACED_KEY)),
                GenerationStep.Decoration.UNDERGROUND_ORES));

        // Ender pearl ore targets IS_END biomes with the same decoration step as every other
        // modifier here.
        context.register(ADD_ENDER_PEARL_CAKE_ORE, new ForgeBiomeModifiers.AddFeaturesBiomeModifier(
                biomes.getOrThrow(BiomeTags.IS_END),
                HolderSet.direct(placedFeatures.getOrThrow(ModPlacedFeatures.ENDER_PEARL_CAKE_ORE_PLACED_KEY)),
                GenerationStep.Decoration.UNDERGROUND_ORES));

        // Looks up IS_OVERWORLD again instead of reusing overworldBiomes; both resolve the same
        // tag, so the biome set is the same.
        context.register(ADD_RAW_GOLDEN_CAKE_BLOCK_ORE, new ForgeBiomeModifiers.AddFeaturesBiomeModifier(
                biomes.getOrThrow(BiomeTags.IS_OVERWORLD),
                HolderSet.direct(placedFeatures.getOrThrow(ModPlacedFeatures.RAW_GOLDEN_CAKE_BLOCK_PLACED_KEY)),
                GenerationStep.Decoration.UNDERGROUND_ORES));
    }

    /**
     * Creates a key in Forge's biome modifier registry under the tortmod namespace; for example,
     * add_coal_cake_ore gives tortmod:add_coal_cake_ore.
     */
    private static ResourceKey<BiomeModifier> registerKey(String name) {
        return ResourceKey.create(ForgeRegistries.Keys.BIOME_MODIFIERS,
                ResourceLocation.fromNamespaceAndPath("tortmod", name));
    }
}
