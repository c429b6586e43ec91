// Stand-in for Minecraft's net.minecraft.world.item.crafting.CraftingRecipe (the real host is not available here).
package net.minecraft.world.item.crafting;

public interface CraftingRecipe extends Recipe<CraftingInput> {
}
