// Stand-in for Minecraft's net.minecraft.world.level.storage.loot.predicates.LootItemCondition (the real host is not available here).
package net.minecraft.world.level.storage.loot.predicates;

import java.util.function.Predicate;

import com.mojang.serialization.Codec;

import net.minecraft.world.level.storage.loot.LootContext;

public interface LootItemCondition extends Predicate<LootContext> {
    Codec<LootItemCondition> DIRECT_CODEC = LootItemConditions.TYPES.byNameCodec().dispatch("condition", LootItemCondition::getType, LootItemConditionType::codec);

    LootItemConditionType getType();

    interface Builder {
        LootItemCondition build();
    }
}
