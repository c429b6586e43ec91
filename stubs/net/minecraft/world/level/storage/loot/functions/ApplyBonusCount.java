// Stand-in for Minecraft's net.minecraft.world.level.storage.loot.functions.ApplyBonusCount (the real host is not available here); the ore_drops formula only.
package net.minecraft.world.level.storage.loot.functions;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;

public record ApplyBonusCount(ResourceKey<Enchantment> enchantment) implements LootItemFunction {
    private static final String ORE_DROPS = "minecraft:ore_drops";
    public static final MapCodec<ApplyBonusCount> CODEC = RecordCodecBuilder.mapCodec(i -> i.group(
            ResourceLocation.CODEC.<ResourceKey<Enchantment>>xmap(id -> ResourceKey.create(Registries.ENCHANTMENT, id), ResourceKey::location)
                    .fieldOf("enchantment").forGetter(ApplyBonusCount::enchantment),
            Codec.STRING.fieldOf("formula").forGetter((ApplyBonusCount f) -> ORE_DROPS)
    ).apply(i, (enchantment, formula) -> {
        // Only ore_drops is accepted; the real function also decodes binomial_with_bonus_count and
        // uniform_bonus_count, which here throw IllegalStateException.
        if (!formula.equals(ORE_DROPS)) {
            throw new IllegalStateException("Unsupported formula " + formula);
        }
        return new ApplyBonusCount(enchantment);
    }));

    @Override
    public LootItemFunctionType getType() {
        return LootItemFunctions.APPLY_BONUS;
    }

    @Override
    public ItemStack apply(ItemStack stack, LootContext context) {
        ItemStack tool = context.getParamOrNull(LootContextParams.TOOL);
        int level = tool == null ? 0 : tool.getEnchantments().getLevel(enchantment);
        if (level > 0) {
            stack.setCount(stack.getCount() * (Math.max(context.getRandom().nextInt(level + 2) - 1, 0) + 1));
        }
        return stack;
    }

    public static LootItemFunction.Builder addOreBonusCount(ResourceKey<Enchantment> enchantment) {
        return () -> new ApplyBonusCount(enchantment);
    }
}
