// Stand-in for Forge's net.minecraftforge.common.loot.LootTableIdCondition (the real host is not available here).
package net.minecraftforge.common.loot;

import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;
import net.minecraft.world.level.storage.loot.predicates.LootItemConditionType;
import net.minecraft.world.level.storage.loot.predicates.LootItemConditions;

public record LootTableIdCondition(ResourceLocation targetLootTableId) implements LootItemCondition {
    public static final MapCodec<LootTableIdCondition> CODEC = RecordCodecBuilder.mapCodec(i -> i.group(
            ResourceLocation.CODEC.fieldOf("loot_table_id").forGetter(LootTableIdCondition::targetLootTableId)
    ).apply(i, LootTableIdCondition::new));
    public static final ResourceLocation UNKNOWN_LOOT_TABLE = ResourceLocation.fromNamespaceAndPath("forge", "unknown_loot_table");

    @Override
    public LootItemConditionType getType() {
        return LootItemConditions.LOOT_TABLE_ID;
    }

    @Override
    public boolean test(LootContext context) {
        return context.getQueriedLootTableId().equals(targetLootTableId);
    }

    public static LootItemCondition.Builder builder(ResourceLocation targetLootTableId) {
        return () -> new LootTableIdCondition(targetLootTableId);
    }
}
