package org.evdetro.tortmod.utils;

import java.util.Arrays;

import net.minecraft.advancements.AdvancementHolder;
import net.minecraft.advancements.AdvancementProgress;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.storage.loot.LootPool;
import net.minecraft.world.level.storage.loot.entries.LootItem;
import net.minecraft.world.level.storage.loot.functions.SetItemCountFunction;
import net.minecraft.world.level.storage.loot.predicates.LootItemRandomChanceCondition;
import net.minecraft.world.level.storage.loot.providers.number.ConstantValue;
import net.minecraft.world.level.storage.loot.providers.number.UniformGenerator;
import net.minecraftforge.event.LootTableLoadEvent;

public class ModUtils {
    /**
     * Completes the advancement "tortmod:<path>" by awarding every criterion the player still
     * lacks. The path includes the folder, for example "main/cake_is_a_lie". Nothing happens when
     * the server has no such advancement.
     */
    public static void grantAdvancement(ServerPlayer player, String path) {
        AdvancementHolder advancement = player.server.getAdvancements().get(ResourceLocation.fromNamespaceAndPath("tortmod", path));
        if (advancement == null) {
            return;
        }
        AdvancementProgress progress = player.getAdvancements().getOrStartProgress(advancement);
        for (String criterion : progress.getRemainingCriteria()) {
            player.getAdvancements().award(advancement, criterion);
        }
    }

    /**
     * Adds a pool with a single entry to the loaded table when its name is one of tables; other
     * tables are left alone. The pool rolls "rolls" times, but only when the chance (0..1) passes,
     * tested once per pool. Each roll gives min..max of the item. The weight is the entry's weight
     * within the pool.
     */
    public static void addLootPool(LootTableLoadEvent event, ResourceLocation[] tables, Item item, int weight, int rolls, int min, int max, float chance) {
        if (Arrays.asList(tables).contains(event.getName())) {
            event.getTable().addPool(LootPool.lootPool()
                    .setRolls(ConstantValue.exactly(rolls))
                    .add(LootItem.lootTableItem(item).setWeight(weight))
                    .when(LootItemRandomChanceCondition.randomChance(chance))
                    .apply(SetItemCountFunction.setCount(UniformGenerator.between(min, max)))
                    .build());
        }
    }
}
