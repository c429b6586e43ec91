// Stand-in for Minecraft's net.minecraft.world.level.storage.loot.functions.SetItemCountFunction (the real host is not available here).
package net.minecraft.world.level.storage.loot.functions;

import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.providers.number.NumberProvider;
import net.minecraft.world.level.storage.loot.providers.number.NumberProviders;

public record SetItemCountFunction(NumberProvider value) implements LootItemFunction {
    /**
     * Reads only count; the real function also takes conditions and an add flag that adds to the
     * current count.
     */
    public static final MapCodec<SetItemCountFunction> CODEC = RecordCodecBuilder.mapCodec(i -> i.group(
            NumberProviders.CODEC.fieldOf("count").forGetter(SetItemCountFunction::value)
    ).apply(i, SetItemCountFunction::new));

    @Override
    public LootItemFunctionType getType() {
        return LootItemFunctions.SET_COUNT;
    }

    @Override
    public ItemStack apply(ItemStack stack, LootContext context) {
        stack.setCount(value.getInt(context));
        return stack;
    }

    public static LootItemFunction.Builder setCount(NumberProvider value) {
        return () -> new SetItemCountFunction(value);
    }
}
