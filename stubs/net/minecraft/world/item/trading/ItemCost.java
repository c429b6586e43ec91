// Stand-in for Minecraft's net.minecraft.world.item.trading.ItemCost (the real host is not available here).
package net.minecraft.world.item.trading;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public record ItemCost(Item item, int count) {
    public ItemStack itemStack() {
        return new ItemStack(item, count);
    }
}
