/*
 * Hooks the mod-bus data-gather event and registers every generator with the same pack output and
 * registry lookup. The block tags provider is created before the item tags provider, because the
 * item tags provider takes its contents getter. Worldgen entries come from a RegistrySetBuilder
 * whose bootstrap methods fill three registries. Those entries are written only for the "tortmod"
 * namespace.
 */
package org.evdetro.tortmod.datagen;

import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CompletableFuture;

import net.minecraft.core.HolderLookup;
import net.minecraft.core.RegistrySetBuilder;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.DataGenerator;
import net.minecraft.data.PackOutput;
import net.minecraft.data.advancements.AdvancementProvider;
import net.minecraft.data.loot.LootTableProvider;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSets;
import net.minecraftforge.common.data.DatapackBuiltinEntriesProvider;
import net.minecraftforge.common.data.ExistingFileHelper;
import net.minecraftforge.data.event.GatherDataEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;

import org.evdetro.tortmod.worldgen.ModBiomeModifiers;
import org.evdetro.tortmod.worldgen.ModConfiguredFeatures;
import org.evdetro.tortmod.worldgen.ModPlacedFeatures;

/**
 * Adds every data provider of the mod when the data generator runs. All of them write server data,
 * so each runs only when server data is requested.
 */
@Mod.EventBusSubscriber(modid = "tortmod", bus = Mod.EventBusSubscriber.Bus.MOD)
public class DataGenerators {
    @SubscribeEvent
    public static void gatherData(GatherDataEvent event) {
        DataGenerator generator = event.getGenerator();
        PackOutput packOutput = generator.getPackOutput();
        ExistingFileHelper existingFileHelper = event.getExistingFileHelper();
        // A future, passed unresolved to every provider that needs registry access.
        CompletableFuture<HolderLookup.Provider> lookupProvider = event.getLookupProvider();

        // ModAdvancementProvider is the only advancement generator in the list.
        generator.addProvider(event.includeServer(), new AdvancementProvider(packOutput, lookupProvider, List.of(new ModAdvancementProvider())));
        // No table ids are listed as required. The one sub-provider, ModBlockLootTables, is built
        // through its constructor reference and uses the BLOCK parameter set, so its tables are
        // checked against block-breaking context.
        generator.addProvider(event.includeServer(), new LootTableProvider(packOutput, Collections.emptySet(),
                List.of(new LootTableProvider.SubProviderEntry(ModBlockLootTables::new, LootContextParamSets.BLOCK)), lookupProvider));

        // The item tags may copy block tags, so the item tag provider is fed the block tags.
        ModBlockTagsProvider blockTagsProvider = generator.addProvider(event.includeServer(),
                new ModBlockTagsProvider(packOutput, lookupProvider, existingFileHelper));
        // addProvider returns the provider it was given, so blockTagsProvider is the instance
        // actually registered, and its contents getter is what reaches the item tags.
        generator.addProvider(event.includeServer(), new ModItemTagsProvider(packOutput, lookupProvider,
                blockTagsProvider.contentsGetter(), existingFileHelper));

        // Also takes the lookup future, so modifier conditions can refer to registry entries.
        generator.addProvider(event.includeServer(), new ModGlobalLootModifiersProvider(packOutput, lookupProvider));

        // Worldgen: configured features, placed features and biome modifiers.
        generator.addProvider(event.includeServer(), new DatapackBuiltinEntriesProvider(packOutput, lookupProvider, new RegistrySetBuilder()
                .add(Registries.CONFIGURED_FEATURE, ModConfiguredFeatures::bootstrap)
                .add(Registries.PLACED_FEATURE, ModPlacedFeatures::bootstrap)
                .add(ForgeRegistries.Keys.BIOME_MODIFIERS, ModBiomeModifiers::bootstrap), Set.of("tortmod")));
    }
}
