// Stand-in for Minecraft's net.minecraft.world.level.storage.loot.predicates.LootItemConditionType (the real host is not available here).
package net.minecraft.world.level.storage.loot.predicates;

import com.mojang.serialization.MapCodec;

public interface LootItemConditionType {
    MapCodec<? extends LootItemCondition> codec();
}
