/*
 * Generates tortmod's global loot modifier data: a modifier that can add coal dust to coal ore
 * drops, and a cake-is-a-lie modifier built with no conditions. The data generator calls start
 * once, and each add call names a modifier and supplies the instance to serialize.
 */
package org.evdetro.tortmod.datagen;

import java.util.concurrent.CompletableFuture;

import net.minecraft.core.HolderLookup;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.storage.loot.predicates.AnyOfCondition;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;
import net.minecraft.world.level.storage.loot.predicates.LootItemRandomChanceCondition;
import net.minecraftforge.common.data.GlobalLootModifierProvider;
import net.minecraftforge.common.loot.LootTableIdCondition;

import org.evdetro.tortmod.core.ModItems;
import org.evdetro.tortmod.loot.AddItemModifier;
import org.evdetro.tortmod.loot.CakeIsALieModifier;
import org.jetbrains.annotations.NotNull;

public class ModGlobalLootModifiersProvider extends GlobalLootModifierProvider {
    public ModGlobalLootModifiersProvider(PackOutput output, CompletableFuture<HolderLookup.Provider> registries) {
        super(output, "tortmod", registries);
    }

    @Override
    protected void start(HolderLookup.@NotNull Provider registries) {
        // The name passed to add becomes the modifier's file name in the tortmod namespace.
        add(
                "add_coal_dust",
                new AddItemModifier(
                        new LootItemCondition[]{
                                LootItemRandomChanceCondition.randomChance(0.075f).build(),
                                AnyOfCondition.anyOf(
                                        LootTableIdCondition.builder(ResourceLocation.parse("minecraft:blocks/coal_ore")),
                                        LootTableIdCondition.builder(ResourceLocation.parse("minecraft:blocks/deepslate_coal_ore")),
                                        LootTableIdCondition.builder(ResourceLocation.fromNamespaceAndPath("tortmod", "blocks/coal_cake_ore")),
                                        LootTableIdCondition.builder(ResourceLocation.fromNamespaceAndPath("tortmod", "blocks/deepslate_coal_cake_ore"))
                                ).build()
                        },
                        ModItems.COAL_DUST.get()
                )
        );

        // An empty condition array is passed, so this modifier carries no loot table or chance
        // condition of its own.
        add("cake_is_a_lie", new CakeIsALieModifier(new LootItemCondition[0]));
    }
}
