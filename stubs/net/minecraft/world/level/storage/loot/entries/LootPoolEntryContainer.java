// Stand-in for Minecraft's net.minecraft.world.level.storage.loot.entries.LootPoolEntryContainer (the real host is not available here).
package net.minecraft.world.level.storage.loot.entries;

import java.util.function.Consumer;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootContext;

public abstract class LootPoolEntryContainer {
    public final int weight;

    protected LootPoolEntryContainer(int weight) {
        this.weight = weight;
    }

    public abstract void createItemStack(Consumer<ItemStack> output, LootContext context);

    public abstract static class Builder {
        protected int weight = 1;

        public Builder setWeight(int weight) {
            this.weight = weight;
            return this;
        }

        public abstract LootPoolEntryContainer build();
    }
}
