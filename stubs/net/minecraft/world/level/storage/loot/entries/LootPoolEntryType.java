// Stand-in for Minecraft's net.minecraft.world.level.storage.loot.entries.LootPoolEntryType (the real host is not available here).
package net.minecraft.world.level.storage.loot.entries;

import com.mojang.serialization.MapCodec;

public record LootPoolEntryType(MapCodec<? extends LootPoolEntryContainer> codec) {
}
