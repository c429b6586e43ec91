// Stand-in for Minecraft's net.minecraft.world.level.storage.loot.entries.LootPoolEntries (the real host is not available here).
package net.minecraft.world.level.storage.loot.entries;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class LootPoolEntries {
    private static final Registry<LootPoolEntryType> TYPES = new Registry<>(ResourceKey.createRegistryKey(ResourceLocation.withDefaultNamespace("loot_pool_entry_type")));
    /**
     * Only item and alternatives are registered; real types such as empty, tag and loot_table fail
     * to decode here.
     */
    public static final LootPoolEntryType ITEM = register("item", LootItem.CODEC);
    public static final LootPoolEntryType ALTERNATIVES = register("alternatives", AlternativesEntry.CODEC);
    public static final Codec<LootPoolEntryContainer> CODEC = TYPES.byNameCodec().dispatch("type", LootPoolEntryContainer::getType, LootPoolEntryType::codec);

    private static LootPoolEntryType register(String name, MapCodec<? extends LootPoolEntryContainer> codec) {
        return Registry.register(TYPES, name, new LootPoolEntryType(codec));
    }
}
