// Stand-in for Minecraft's net.minecraft.world.level.storage.loot.functions.LootItemFunction (the real host is not available here).
package net.minecraft.world.level.storage.loot.functions;

import java.util.function.BiFunction;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootContext;

public interface LootItemFunction extends BiFunction<ItemStack, LootContext, ItemStack> {
    LootItemFunctionType getType();

    interface Builder {
        LootItemFunction build();
    }
}
