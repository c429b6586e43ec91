// Stand-in for Minecraft's net.minecraft.world.item.crafting.SmeltingRecipe (the real host is not available here).
package net.minecraft.world.item.crafting;

public abstract class SmeltingRecipe implements Recipe<RecipeInput> {
}
