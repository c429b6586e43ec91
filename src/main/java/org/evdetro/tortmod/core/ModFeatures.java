/*
 * Declares the mod's world-generation features in a deferred register under the tortmod namespace.
 * register must be called with the event bus during setup so the entries are created when Forge
 * fires its registry events.
 */
package org.evdetro.tortmod.core;

import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.configurations.OreConfiguration;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

import org.evdetro.tortmod.worldgen.LedgeOreFeature;

public class ModFeatures
{
	public static final DeferredRegister<Feature<?>> FEATURES = DeferredRegister.create(ForgeRegistries.FEATURES, "tortmod");
	
	/**
	 * The supplier builds LedgeOreFeature with the ore configuration codec only when the registry
	 * event fires.
	 */
	public static final RegistryObject<Feature<OreConfiguration>> LEDGE_ORE = FEATURES.register("ledge_ore", () -> new LedgeOreFeature(OreConfiguration.CODEC));
	
	public static void register(IEventBus eventBus)
	{
		FEATURES.register(eventBus);
	}
}
