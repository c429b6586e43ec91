/*
 * Connects per-block spawn settings to world generation. generateOreFeatures passes each
 * BlockSpawnSettings from modBlocks to ModGeneration.registerOreFeature. onBiomeLoadingEvent reads
 * ModGeneration.getOreFeatures each time a biome loads and attaches every holder it returns.
 */
package org.evdetro.tortmod;

import java.util.List;

import net.minecraft.core.Holder;
import net.minecraft.world.level.levelgen.GenerationStep;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;
import net.minecraftforge.common.world.BiomeGenerationSettingsBuilder;
import net.minecraftforge.event.world.BiomeLoadingEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

import org.evdetro.tortmod.blocks.BlockSpawnSettings;
import org.evdetro.tortmod.events.world.gen.ModGeneration;

public class ModWorldGen {

	public static void generateOreFeatures() {
		List<BlockSpawnSettings> settingsList = modBlocks.getAllBlockSpawnSettings();

		for (BlockSpawnSettings settings : settingsList) {
			String name = settings.name;

			// Forwards every field except placementModifiers; genType is sent as its enum constant
			// name, for example "TRIANGLE".
			ModGeneration.registerOreFeature(
					name,
					settings.block,
					settings.filterType,
					settings.veinSize,
					settings.veinsPerChunk,
					settings.minHeight,
					settings.maxHeight,
					settings.genType.name(),
					settings.dimension,
					settings.biomes,
					settings.biomeSpawnRates
			);
		}
	}

	@SubscribeEvent
	public static void onBiomeLoadingEvent(BiomeLoadingEvent event) {
		// No biome or dimension check happens here, so each loaded biome receives every holder in
		// the list.
		BiomeGenerationSettingsBuilder generation = event.getGeneration();

		// Add all registered ore features to the underground ores generation step
		for (Holder<PlacedFeature> oreFeature : ModGeneration.getOreFeatures()) {
			generation.m_204201_(GenerationStep.Decoration.UNDERGROUND_ORES, oreFeature);
		}
	}
}
