/*
 * Registers the thrown cake projectile as a small miscellaneous entity type that ThrownCake's
 * constructor creates.
 */
package org.evdetro.tortmod.core;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

import org.evdetro.tortmod.entity.ThrownCake;

public class ModEntities {
    public static final DeferredRegister<EntityType<?>> ENTITY_TYPES = DeferredRegister.create(
            Registries.ENTITY_TYPE,
            "tortmod"
    );

    public static final RegistryObject<EntityType<ThrownCake>> THROWN_CAKE = ENTITY_TYPES.register(
            "thrown_cake",
            () -> EntityType.Builder.<ThrownCake>of(
                    ThrownCake::new, MobCategory.MISC).sized(0.25f, 0.25f).clientTrackingRange(4).updateInterval(10).build("thrown_cake"
            )
    );


    public static void register(IEventBus pEventBus) {
        ENTITY_TYPES.register(pEventBus);
    }
}
