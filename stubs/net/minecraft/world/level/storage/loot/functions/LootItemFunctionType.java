// Stand-in for Minecraft's net.minecraft.world.level.storage.loot.functions.LootItemFunctionType (the real host is not available here).
package net.minecraft.world.level.storage.loot.functions;

import com.mojang.serialization.MapCodec;

public record LootItemFunctionType(MapCodec<? extends LootItemFunction> codec) {
}
