// Stand-in for Minecraft's net.minecraft.world.level.storage.loot.parameters.LootContextParamSets (the real host is not available here).
package net.minecraft.world.level.storage.loot.parameters;

import java.util.Set;

public class LootContextParamSets {
    public static final LootContextParamSet CHEST = new LootContextParamSet(Set.of(LootContextParams.ORIGIN));
    public static final LootContextParamSet BLOCK = new LootContextParamSet(Set.of(LootContextParams.BLOCK_STATE, LootContextParams.ORIGIN, LootContextParams.TOOL));
}
