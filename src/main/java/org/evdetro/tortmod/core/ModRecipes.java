/*
 * Registers the serializer that turns recipe JSON of type "tortmod:dough_cake_crafting" into
 * DoughCakeRecipe objects. It exists only after register has hooked the queue to the mod event
 * bus.
 */
package org.evdetro.tortmod.core;

import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

import org.evdetro.tortmod.recipe.DoughCakeRecipe;

public class ModRecipes {
    public static final DeferredRegister<RecipeSerializer<?>> SERIALIZERS = DeferredRegister.create(
            ForgeRegistries.RECIPE_SERIALIZERS, "tortmod");

    /**
     * This id ends in "_crafting" and is not the item id "dough_cake". Recipe files must name this
     * one as their type.
     */
    public static final RegistryObject<RecipeSerializer<DoughCakeRecipe>> DOUGH_CAKE_SERIALIZER = SERIALIZERS.register("dough_cake_crafting",
            DoughCakeRecipe.Serializer::new);

    public static void register(final IEventBus modEventBus) {
        SERIALIZERS.register(modEventBus);
    }
}
