package org.evdetro.tortmod;

import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import org.evdetro.tortmod.core.ModBlocks;
import org.evdetro.tortmod.core.ModCreativeModeTabs;
import org.evdetro.tortmod.core.ModEffects;
import org.evdetro.tortmod.core.ModEntities;
import org.evdetro.tortmod.core.ModFeatures;
import org.evdetro.tortmod.core.ModItems;
import org.evdetro.tortmod.core.ModLootModifiers;
import org.evdetro.tortmod.core.ModRecipes;
import org.evdetro.tortmod.core.ModSounds;
import org.evdetro.tortmod.events.EventHandler;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The mod's entry point. Every deferred register is attached to the mod bus here, before the
 * registry events fire; the static event handlers attach themselves through their annotations.
 */
@Mod("tortmod")
public class TortMod {
    public static final Logger LOGGER = LoggerFactory.getLogger("tortmod");

    public TortMod(FMLJavaModLoadingContext context) {
        IEventBus modEventBus = context.getModEventBus();

        ModBlocks.register(modEventBus);
        ModItems.register(modEventBus);
        ModEffects.register(modEventBus);
        ModEntities.register(modEventBus);
        ModSounds.register(modEventBus);
        ModCreativeModeTabs.register(modEventBus);
        ModFeatures.register(modEventBus);
        ModLootModifiers.register(modEventBus);
        ModRecipes.register(modEventBus);

        // The instance handler onItemFinish is attached only through this call.
        EventHandler.register();
    }
}
