// Stand-in for Minecraft's net.minecraft.world.level.storage.loot.parameters.LootContextParamSets (the real host is not available here).
package net.minecraft.world.level.storage.loot.parameters;

import java.util.Set;

import com.google.common.collect.BiMap;
import com.google.common.collect.HashBiMap;
import com.mojang.serialization.Codec;

import net.minecraft.resources.ResourceLocation;

public class LootContextParamSets {
    private static final BiMap<ResourceLocation, LootContextParamSet> REGISTRY = HashBiMap.create();
    public static final Codec<LootContextParamSet> CODEC = ResourceLocation.CODEC.xmap(id -> {
        LootContextParamSet set = REGISTRY.get(id);
        if (set == null) {
            throw new IllegalStateException("No parameter set with name '" + id + "'");
        }
        return set;
    }, set -> REGISTRY.inverse().get(set));
    /**
     * Only chest and block exist, each with required parameters alone; the real sets also list
     * optional parameters, and others such as entity fail here.
     */
    public static final LootContextParamSet CHEST = register("chest", Set.of(LootContextParams.ORIGIN));
    public static final LootContextParamSet BLOCK = register("block", Set.of(LootContextParams.BLOCK_STATE, LootContextParams.ORIGIN, LootContextParams.TOOL));

    private static LootContextParamSet register(String name, Set<LootContextParam<?>> required) {
        LootContextParamSet set = new LootContextParamSet(required);
        REGISTRY.put(ResourceLocation.withDefaultNamespace(name), set);
        return set;
    }
}
