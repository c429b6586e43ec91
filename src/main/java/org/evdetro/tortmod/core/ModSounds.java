/*
 * Registers one sound event, exposed as OUTLAST, using the same deferred queue that register
 * attaches to the mod event bus.
 */
package org.evdetro.tortmod.core;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModSounds {
    public static final DeferredRegister<SoundEvent> SOUND_EVENTS = DeferredRegister.create(ForgeRegistries.SOUND_EVENTS, "tortmod");

    /**
     * The registry path is "outlast", but the event's own location is "tortmod:record.outlast",
     * and that location is the key looked up in the sound definitions. A variable-range event is
     * heard over a distance that scales with its volume.
     */
    public static final RegistryObject<SoundEvent> OUTLAST = SOUND_EVENTS.register("outlast", () ->
            SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("tortmod", "record.outlast")));

    public static void register(IEventBus modEventBus) {
        SOUND_EVENTS.register(modEventBus);
    }
}
