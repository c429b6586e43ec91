/*
 * Registers recipe serializers under the "tortmod" namespace through a deferred register,
 * currently a single "smelting" entry that reuses the game's built-in smelting serializer.
 */
package org.evdetro.tortmod;

import java.util.function.Supplier;

import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.SmeltingRecipe;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModRecipeSerializers {
    /**
     * Must stay declared above the entries, since static fields initialize in textual order and
     * registerRecipe would otherwise see null.
     */
    public static final DeferredRegister<RecipeSerializer<?>> RECIPE_SERIALIZERS = DeferredRegister.create(ForgeRegistries.RECIPE_SERIALIZERS, "tortmod");

    private static <T extends Recipe<?>> RegistryObject<RecipeSerializer<T>> registerRecipe(String name, Supplier<RecipeSerializer<T>> supplier) {
        return RECIPE_SERIALIZERS.register(name, supplier);
    }

    /**
     * Registered as "tortmod:smelting"; the supplier returns the existing vanilla serializer
     * instance rather than constructing a new one.
     */
    public static final RegistryObject<RecipeSerializer<SmeltingRecipe>> SMELTING_RECIPE_SERIALIZER = registerRecipe("smelting", () -> RecipeSerializer.SMELTING_RECIPE);
}
