// Stand-in for Minecraft's net.minecraft.world.level.storage.loot.parameters.LootContextParamSet (the real host is not available here).
package net.minecraft.world.level.storage.loot.parameters;

import java.util.Set;

public record LootContextParamSet(Set<LootContextParam<?>> required) {
}
