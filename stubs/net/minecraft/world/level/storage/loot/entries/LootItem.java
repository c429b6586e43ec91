// Stand-in for Minecraft's net.minecraft.world.level.storage.loot.entries.LootItem (the real host is not available here).
package net.minecraft.world.level.storage.loot.entries;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.functions.LootItemFunction;
import net.minecraft.world.level.storage.loot.functions.LootItemFunctions;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;

public class LootItem extends LootPoolEntryContainer {
    /**
     * Only name, weight, conditions and functions are read; the real entry also has a quality
     * that, with the context's luck, adjusts the weight.
     */
    public static final MapCodec<LootItem> CODEC = RecordCodecBuilder.mapCodec(i -> i.group(
            BuiltInRegistries.ITEM.byNameCodec().fieldOf("name").forGetter((LootItem e) -> e.item),
            Codec.INT.optionalFieldOf("weight", 1).forGetter((LootItem e) -> e.weight),
            CONDITIONS.optionalFieldOf("conditions", List.of()).forGetter((LootItem e) -> e.conditions),
            LootItemFunctions.ROOT_CODEC.listOf().optionalFieldOf("functions", List.of()).forGetter((LootItem e) -> e.functions)
    ).apply(i, LootItem::new));
    private final Item item;
    private final List<LootItemFunction> functions;

    LootItem(Item item, int weight, List<LootItemCondition> conditions, List<LootItemFunction> functions) {
        super(weight, conditions);
        this.item = item;
        this.functions = functions;
    }

    @Override
    public LootPoolEntryType getType() {
        return LootPoolEntries.ITEM;
    }

    @Override
    public void createItemStack(Consumer<ItemStack> output, LootContext context) {
        ItemStack stack = new ItemStack(item);
        for (LootItemFunction function : functions) {
            stack = function.apply(stack, context);
        }
        output.accept(stack);
    }

    public static Builder lootTableItem(ItemLike item) {
        return new Builder(item.asItem());
    }

    public static class Builder extends LootPoolEntryContainer.Builder {
        private final Item item;
        private final List<LootItemFunction> functions = new ArrayList<>();

        Builder(Item item) {
            this.item = item;
        }

        public Builder apply(LootItemFunction.Builder function) {
            functions.add(function.build());
            return this;
        }

        @Override
        public LootPoolEntryContainer build() {
            return new LootItem(item, weight, List.copyOf(conditions), List.copyOf(functions));
        }
    }
}
