// Stand-in for Minecraft's net.minecraft.world.level.storage.loot.entries.LootPoolEntryContainer (the real host is not available here).
package net.minecraft.world.level.storage.loot.entries;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import com.mojang.serialization.Codec;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;

public abstract class LootPoolEntryContainer {
    protected static final Codec<List<LootItemCondition>> CONDITIONS = LootItemCondition.DIRECT_CODEC.listOf();
    public final int weight;
    protected final List<LootItemCondition> conditions;

    protected LootPoolEntryContainer(int weight, List<LootItemCondition> conditions) {
        this.weight = weight;
        this.conditions = conditions;
    }

    public abstract LootPoolEntryType getType();

    protected final boolean canRun(LootContext context) {
        return conditions.stream().allMatch(condition -> condition.test(context));
    }

    public boolean expand(LootContext context, Consumer<LootPoolEntryContainer> output) {
        if (!canRun(context)) {
            return false;
        }
        output.accept(this);
        return true;
    }

    /**
     * Empty here, so only LootItem adds stacks; in the real game stack creation belongs to the
     * singleton entries that expand yields.
     */
    public void createItemStack(Consumer<ItemStack> output, LootContext context) {
    }

    public abstract static class Builder {
        protected int weight = 1;
        protected final List<LootItemCondition> conditions = new ArrayList<>();

        public Builder setWeight(int weight) {
            this.weight = weight;
            return this;
        }

        public Builder when(LootItemCondition.Builder condition) {
            conditions.add(condition.build());
            return this;
        }

        public AlternativesEntry.Builder otherwise(Builder alternative) {
            return new AlternativesEntry.Builder(this).otherwise(alternative);
        }

        public abstract LootPoolEntryContainer build();
    }
}
