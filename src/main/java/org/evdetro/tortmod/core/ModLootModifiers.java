/*
 * Registers the codecs for the mod's global loot modifiers under "tortmod". Loot modifier JSON
 * whose type is "tortmod:add_item" or "tortmod:cake_is_a_lie" is decoded by the matching codec
 * into its modifier class. register must attach this queue to the mod event bus before
 * registration runs.
 */
package org.evdetro.tortmod.core;

import com.mojang.serialization.MapCodec;

import net.minecraftforge.common.loot.IGlobalLootModifier;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

import org.evdetro.tortmod.loot.AddItemModifier;
import org.evdetro.tortmod.loot.CakeIsALieModifier;

public class ModLootModifiers {
    public static final DeferredRegister<MapCodec<? extends IGlobalLootModifier>> LOOT_MODIFIER_SERIALIZERS = DeferredRegister.create(
            ForgeRegistries.Keys.GLOBAL_LOOT_MODIFIER_SERIALIZERS, "tortmod");

    /**
     * CODEC is passed directly where register expects a Supplier, so it is itself a supplier. It
     * is evaluated when the loot modifier serializer registry is filled.
     */
    public static final RegistryObject<MapCodec<? extends IGlobalLootModifier>> ADD_ITEM = LOOT_MODIFIER_SERIALIZERS.register("add_item", AddItemModifier.CODEC);
    public static final RegistryObject<MapCodec<? extends IGlobalLootModifier>> CAKE_IS_A_LIE = LOOT_MODIFIER_SERIALIZERS.register("cake_is_a_lie", CakeIsALieModifier.CODEC);

    public static void register(final IEventBus modEventBus) {
        LOOT_MODIFIER_SERIALIZERS.register(modEventBus);
    }
}
