// Stand-in for Minecraft's net.minecraft.world.level.storage.loot.predicates.LootItemConditions (the real host is not available here).
package net.minecraft.world.level.storage.loot.predicates;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.common.loot.LootTableIdCondition;

public class LootItemConditions {
    static final Registry<LootItemConditionType> TYPES = new Registry<>(ResourceKey.createRegistryKey(ResourceLocation.withDefaultNamespace("loot_condition_type")));
    /**
     * Only five condition types are registered; real ones such as inverted, all_of and
     * entity_properties fail to decode here.
     */
    public static final LootItemConditionType ANY_OF = Registry.register(TYPES, "any_of", () -> AnyOfCondition.CODEC);
    public static final LootItemConditionType MATCH_TOOL = Registry.register(TYPES, "match_tool", () -> MatchTool.CODEC);
    public static final LootItemConditionType SURVIVES_EXPLOSION = Registry.register(TYPES, "survives_explosion", () -> ExplosionCondition.CODEC);
    public static final LootItemConditionType RANDOM_CHANCE = Registry.register(TYPES, "random_chance", () -> LootItemRandomChanceCondition.CODEC);
    public static final LootItemConditionType LOOT_TABLE_ID = Registry.register(TYPES, "forge:loot_table_id", () -> LootTableIdCondition.CODEC);
}
