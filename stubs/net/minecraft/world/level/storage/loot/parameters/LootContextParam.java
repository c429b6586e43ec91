// Stand-in for Minecraft's net.minecraft.world.level.storage.loot.parameters.LootContextParam (the real host is not available here).
package net.minecraft.world.level.storage.loot.parameters;

import net.minecraft.resources.ResourceLocation;

public record LootContextParam<T>(ResourceLocation name) {
}
