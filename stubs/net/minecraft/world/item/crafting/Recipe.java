// Stand-in for Minecraft's net.minecraft.world.item.crafting.Recipe (the real host is not available here).
package net.minecraft.world.item.crafting;

import net.minecraft.core.HolderLookup;
import net.minecraft.core.NonNullList;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public interface Recipe<T extends RecipeInput> {
    boolean matches(T input, Level level);

    ItemStack assemble(T input, HolderLookup.Provider registries);

    default NonNullList<ItemStack> getRemainingItems(T input) {
        NonNullList<ItemStack> remaining = NonNullList.withSize(input.size(), ItemStack.EMPTY);
        for (int i = 0; i < remaining.size(); i++) {
            Item item = input.getItem(i).getItem();
            if (item.hasCraftingRemainingItem()) {
                remaining.set(i, new ItemStack(item.getCraftingRemainingItem()));
            }
        }
        return remaining;
    }

    default String getGroup() {
        return "";
    }

    RecipeSerializer<?> getSerializer();
}
