// Stand-in for Minecraft's net.minecraft.world.entity.npc.VillagerData (the real host is not available here).
package net.minecraft.world.entity.npc;

public record VillagerData(VillagerProfession getProfession, int getLevel) {
}
