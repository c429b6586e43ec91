// Stand-in for Minecraft's net.minecraft.world.level.storage.loot.entries.LootItem (the real host is not available here).
package net.minecraft.world.level.storage.loot.entries;

import java.util.function.Consumer;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.storage.loot.LootContext;

public class LootItem extends LootPoolEntryContainer {
    private final Item item;

    LootItem(Item item, int weight) {
        super(weight);
        this.item = item;
    }

    @Override
    public void createItemStack(Consumer<ItemStack> output, LootContext context) {
        output.accept(new ItemStack(item));
    }

    public static LootPoolEntryContainer.Builder lootTableItem(ItemLike item) {
        return new Builder() {
            @Override
            public LootPoolEntryContainer build() {
                return new LootItem(item.asItem(), weight);
            }
        };
    }
}
