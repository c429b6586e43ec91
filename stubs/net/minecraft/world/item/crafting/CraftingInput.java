// Stand-in for Minecraft's net.minecraft.world.item.crafting.CraftingInput (the real host is not available here).
package net.minecraft.world.item.crafting;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.item.ItemStack;

public class CraftingInput implements RecipeInput {
    public static final CraftingInput EMPTY = new CraftingInput(0, 0, List.of());
    private final int width;
    private final int height;
    private final List<ItemStack> items;

    private CraftingInput(int width, int height, List<ItemStack> items) {
        this.width = width;
        this.height = height;
        this.items = items;
    }

    public static CraftingInput of(int width, int height, List<ItemStack> items) {
        int minX = width, maxX = -1, minY = height, maxY = -1;
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                if (!items.get(x + y * width).isEmpty()) {
                    minX = Math.min(minX, x);
                    maxX = Math.max(maxX, x);
                    minY = Math.min(minY, y);
                    maxY = Math.max(maxY, y);
                }
            }
        }
        if (maxX < 0) {
            return EMPTY;
        }
        int w = maxX - minX + 1, h = maxY - minY + 1;
        List<ItemStack> trimmed = new ArrayList<>(w * h);
        for (int y = minY; y <= maxY; y++) {
            for (int x = minX; x <= maxX; x++) {
                trimmed.add(items.get(x + y * width));
            }
        }
        return new CraftingInput(w, h, trimmed);
    }

    public ItemStack getItem(int x, int y) {
        return items.get(x + y * width);
    }

    public ItemStack getItem(int index) {
        return items.get(index);
    }

    public int size() {
        return items.size();
    }

    public int width() {
        return width;
    }

    public int height() {
        return height;
    }
}
