/*
 * Builds the mod's advancement tree for data generation and hands each finished advancement to the
 * supplied consumer. generate makes a root that a player earns on their first tick, then hangs
 * every other entry off a holder that was already saved, so a parent must be saved before any
 * child that names it. getAdvancement supplies a shared display template and returns an unsaved
 * builder that the caller fills with criteria and saves, while id adds the mod namespace to each
 * path. Criteria are all required unless a builder switches to OR, and several entries use the
 * impossible trigger, so only commands or code that awards them directly can grant them.
 */
package org.evdetro.tortmod.datagen;

import java.util.List;
import java.util.Optional;
import java.util.function.Consumer;

import net.minecraft.advancements.Advancement;
import net.minecraft.advancements.AdvancementHolder;
import net.minecraft.advancements.AdvancementRequirements;
import net.minecraft.advancements.AdvancementRewards;
import net.minecraft.advancements.AdvancementType;
import net.minecraft.advancements.CriteriaTriggers;
import net.minecraft.advancements.critereon.ConsumeItemTrigger;
import net.minecraft.advancements.critereon.DamagePredicate;
import net.minecraft.advancements.critereon.DamageSourcePredicate;
import net.minecraft.advancements.critereon.EntityPredicate;
import net.minecraft.advancements.critereon.ImpossibleTrigger;
import net.minecraft.advancements.critereon.InventoryChangeTrigger;
import net.minecraft.advancements.critereon.ItemPredicate;
import net.minecraft.advancements.critereon.KilledTrigger;
import net.minecraft.advancements.critereon.LocationPredicate;
import net.minecraft.advancements.critereon.PlayerHurtEntityTrigger;
import net.minecraft.advancements.critereon.PlayerTrigger;
import net.minecraft.advancements.critereon.TradeTrigger;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.component.DataComponents;
import net.minecraft.data.advancements.AdvancementSubProvider;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.ForgeRegistries;

import org.evdetro.tortmod.core.ModBlocks;
import org.evdetro.tortmod.core.ModEntities;
import org.evdetro.tortmod.core.ModItems;
import org.evdetro.tortmod.core.ModTags;
import org.jetbrains.annotations.NotNull;

/**
 * Keeps no state of its own, so each generate call rebuilds the same set of advancements from
 * scratch.
 */
public class ModAdvancementProvider implements AdvancementSubProvider {
    /**
     * Each save returns the holder that later entries pass as their parent, so the statements
     * below run from root towards the leaves; the mod's items, blocks and entities are read
     * through get(), which needs their registration to have finished.
     */
    @Override
    public void generate(HolderLookup.@NotNull Provider registries, @NotNull Consumer<AdvancementHolder> consumer) {
        // --- [Root] ---
        AdvancementHolder root = Advancement.Builder.advancement()
                .display(
                        ModBlocks.GOLDEN_CAKE_BLOCK.get(),
                        Component.translatable("advancement.tortmod.root.title"),
                        Component.translatable("advancement.tortmod.root.desc"),
                        ResourceLocation.parse("minecraft:textures/block/stone.png"),
                        AdvancementType.TASK,
                        true,
                        false,
                        false
                )
                .addCriterion("tick", PlayerTrigger.TriggerInstance.tick())
                .save(consumer, id("main/root"));


        // --- [Main] Goodies ---
        Advancement.Builder firstOreBuilder = getAdvancement(root, ModItems.RAW_REGULAR_CAKE.get(), "first_ore", AdvancementType.TASK, false);
        // Matches any item in the raw cakes tag, so holding any one of them is enough, and
        // changing that tag changes what counts.
        firstOreBuilder.addCriterion("has_any_raw_cake", InventoryChangeTrigger.TriggerInstance.hasItems(ItemPredicate.Builder.item().of(ModTags.Items.RAW_CAKES).build()));
        // Saving here emits the advancement through the consumer and yields the holder that
        // first_smelt and the_middleman use as their parent.
        AdvancementHolder firstOre = firstOreBuilder.save(consumer, id("main/first_ore"));

        Advancement.Builder firstSmeltBuilder = getAdvancement(firstOre, ModItems.REGULAR_CAKE.get(), "first_smelt", AdvancementType.TASK, false);
        // Tag-based like the ore step, so any item in the cakes tag grants it.
        firstSmeltBuilder.addCriterion("has_any_cake", InventoryChangeTrigger.TriggerInstance.hasItems(ItemPredicate.Builder.item().of(ModTags.Items.CAKES).build()));
        // firstSmelt is the parent of most later branches: indulgence, all_ores, the crafting
        // chain and the strange eats group.
        AdvancementHolder firstSmelt = firstSmeltBuilder.save(consumer, id("main/first_smelt"));

        // --- [Economy] Sub-tree ---
        getAdvancement(firstOre, Items.EMERALD, "the_middleman", AdvancementType.TASK, false)
                .addCriterion("trade_raw_cake", CriteriaTriggers.IMPOSSIBLE.createCriterion(new ImpossibleTrigger.TriggerInstance()))
                .save(consumer, id("economy/the_middleman"));

        // The trade criterion leaves the player predicate empty, requires the trader to be a
        // villager and the item received to be the ender pearl cake; completing it also pays 500
        // experience.
        getAdvancement(firstSmelt, ModItems.ENDER_PEARL_CAKE.get(), "indulgence", AdvancementType.CHALLENGE, false)
                .addCriterion("buy_ender_cake", CriteriaTriggers.TRADE.createCriterion(
                        new TradeTrigger.TriggerInstance(
                                Optional.empty(),
                                Optional.of(EntityPredicate.wrap(EntityPredicate.Builder.entity().of(EntityType.VILLAGER).build())),
                                Optional.of(ItemPredicate.Builder.item().of(ModItems.ENDER_PEARL_CAKE.get()).build())
                        )
                ))
                .rewards(AdvancementRewards.Builder.experience(500))
                .save(consumer, id("economy/indulgence"));


        // --- [Main] Collection Goal ---
        getAdvancement(firstSmelt, ModItems.RAW_DIAMOND_CAKE.get(), "all_ores", AdvancementType.GOAL, false)
                .addCriterion("raw_regular", InventoryChangeTrigger.TriggerInstance.hasItems(ModItems.RAW_REGULAR_CAKE.get()))
                .addCriterion("raw_just", InventoryChangeTrigger.TriggerInstance.hasItems(ModItems.RAW_JUST_CAKE.get()))
                .addCriterion("raw_coal", InventoryChangeTrigger.TriggerInstance.hasItems(ModItems.RAW_COAL_CAKE.get()))
                .addCriterion("raw_iron", InventoryChangeTrigger.TriggerInstance.hasItems(ModItems.RAW_IRON_CAKE.get()))
                .addCriterion("raw_golden", InventoryChangeTrigger.TriggerInstance.hasItems(ModItems.RAW_GOLDEN_CAKE.get()))
                .addCriterion("raw_diamond", InventoryChangeTrigger.TriggerInstance.hasItems(ModItems.RAW_DIAMOND_CAKE.get()))
                .addCriterion("raw_lapis", InventoryChangeTrigger.TriggerInstance.hasItems(ModItems.RAW_LAPIS_CAKE.get()))
                .addCriterion("raw_redstone", InventoryChangeTrigger.TriggerInstance.hasItems(ModItems.RAW_REDSTONE_CAKE.get()))
                .addCriterion("raw_emerald", InventoryChangeTrigger.TriggerInstance.hasItems(ModItems.RAW_EMERALD_CAKE.get()))
                .addCriterion("raw_ice", InventoryChangeTrigger.TriggerInstance.hasItems(ModItems.RAW_ICE_CAKE.get()))
                .addCriterion("raw_amethyst", InventoryChangeTrigger.TriggerInstance.hasItems(ModItems.RAW_AMETHYST_CAKE.get()))
                .addCriterion("raw_ender_pearl", InventoryChangeTrigger.TriggerInstance.hasItems(ModItems.RAW_ENDER_PEARL_CAKE.get()))
                .addCriterion("raw_tnt", InventoryChangeTrigger.TriggerInstance.hasItems(ModItems.RAW_TNT_CAKE.get()))
                .addCriterion("raw_winerr", InventoryChangeTrigger.TriggerInstance.hasItems(ModItems.RAW_WINERR_CAKE.get()))
                .rewards(AdvancementRewards.Builder.experience(100))
                .save(consumer, id("main/all_ores"));


        // --- [Main] Crafting Chain ---
        AdvancementHolder craftDough = getAdvancement(firstSmelt, ModItems.DOUGH_CAKE.get(), "craft_dough_cake", AdvancementType.TASK, false)
                .addCriterion("has_dough_cake", InventoryChangeTrigger.TriggerInstance.hasItems(ModItems.DOUGH_CAKE.get()))
                .save(consumer, id("main/craft_dough_cake"));

        // Kept in a variable because its criteria are added in the loop below before it is saved.
        Advancement.Builder craftComplexBuilder = getAdvancement(craftDough, ModItems.RED_VELVET_CAKE.get(), "craft_complex_cake", AdvancementType.TASK, false);

        // Owning any single one of these nine cakes completes the step; master_baker lists the
        // same nine plus the magnet and lucky cakes, and needs all eleven.
        List<ItemLike> complexCakes = List.of(
            ModItems.RED_VELVET_CAKE.get(),
            ModItems.BAMBOO_CAKE.get(),
            ModItems.GLOWING_BERRY_CAKE.get(),
            ModItems.HONEY_CAKE.get(),
            ModItems.PRISMARINE_CAKE.get(),
            ModItems.SAND_CAKE.get(),
            ModItems.MAGIC_CAKE.get(),
            ModItems.SLIME_CAKE.get(),
            ModItems.SNOW_CAKE.get()
        );
        for (ItemLike item : complexCakes) {
            // Keys come from registry paths, so an item registered as tortmod:honey_cake gives
            // "has_honey_cake"; the keys must differ for each cake to keep its own criterion.
            craftComplexBuilder.addCriterion("has_" + getItemName(item), InventoryChangeTrigger.TriggerInstance.hasItems(item));
        }

        // OR makes any one of the loop's criteria enough, in place of the default where every
        // criterion must be met.
        AdvancementHolder craftComplex = craftComplexBuilder
                .requirements(AdvancementRequirements.Strategy.OR)
                .save(consumer, id("main/craft_complex_cake"));

        // --- [Main] The Crescendo ---
        getAdvancement(craftComplex, ModItems.LUCKY_CAKE.get(), "master_baker", AdvancementType.CHALLENGE, false)
                .addCriterion("red_velvet", InventoryChangeTrigger.TriggerInstance.hasItems(ModItems.RED_VELVET_CAKE.get()))
                .addCriterion("bamboo", InventoryChangeTrigger.TriggerInstance.hasItems(ModItems.BAMBOO_CAKE.get()))
                .addCriterion("glowing", InventoryChangeTrigger.TriggerInstance.hasItems(ModItems.GLOWING_BERRY_CAKE.get()))
                .addCriterion("honey", InventoryChangeTrigger.TriggerInstance.hasItems(ModItems.HONEY_CAKE.get()))
                .addCriterion("prismarine", InventoryChangeTrigger.TriggerInstance.hasItems(ModItems.PRISMARINE_CAKE.get()))
                .addCriterion("sand", InventoryChangeTrigger.TriggerInstance.hasItems(ModItems.SAND_CAKE.get()))
                .addCriterion("magic", InventoryChangeTrigger.TriggerInstance.hasItems(ModItems.MAGIC_CAKE.get()))
                .addCriterion("slime", InventoryChangeTrigger.TriggerInstance.hasItems(ModItems.SLIME_CAKE.get()))
                .addCriterion("snow", InventoryChangeTrigger.TriggerInstance.hasItems(ModItems.SNOW_CAKE.get()))
                .addCriterion("magnet", InventoryChangeTrigger.TriggerInstance.hasItems(ModItems.MAGNET_CAKE.get()))
                .addCriterion("lucky", InventoryChangeTrigger.TriggerInstance.hasItems(ModItems.LUCKY_CAKE.get()))
                .rewards(AdvancementRewards.Builder.experience(500))
                .save(consumer, id("main/master_baker"));

        // --- [Main] Strange Eats ---
        AdvancementHolder eatSpecial = getAdvancement(firstSmelt, ModItems.TNT_CAKE.get(), "eat_special_cake", AdvancementType.TASK, false)
                .addCriterion("eat_tnt", ConsumeItemTrigger.TriggerInstance.usedItem(ModItems.TNT_CAKE.get()))
                .addCriterion("eat_winerr", ConsumeItemTrigger.TriggerInstance.usedItem(ModItems.WINERR_CAKE.get()))
                .addCriterion("eat_magic", ConsumeItemTrigger.TriggerInstance.usedItem(ModItems.MAGIC_CAKE.get()))
                .requirements(AdvancementRequirements.Strategy.OR)
                .save(consumer, id("main/eat_special_cake"));

        // Hidden goal whose only criterion uses the impossible trigger, so no gameplay event
        // completes it and it stays hidden until granted.
        getAdvancement(eatSpecial, ModItems.ENDER_PEARL_CAKE.get(), "survive_the_void", AdvancementType.GOAL, true)
                .addCriterion("impossible", CriteriaTriggers.IMPOSSIBLE.createCriterion(new ImpossibleTrigger.TriggerInstance()))
                .save(consumer, id("main/survive_the_void"));

        // Same impossible-trigger pattern as survive_the_void, with its own icon and translation
        // keys.
        getAdvancement(eatSpecial, ModItems.WINERR_CAKE.get(), "glitch_in_the_matrix", AdvancementType.GOAL, true)
                .addCriterion("impossible", CriteriaTriggers.IMPOSSIBLE.createCriterion(new ImpossibleTrigger.TriggerInstance()))
                .save(consumer, id("main/glitch_in_the_matrix"));

        // The criteria for this challenge are found at generation time instead of being listed by
        // hand.
        Advancement.Builder allYouCanEat = getAdvancement(eatSpecial, Items.CAKE, "all_you_can_eat", AdvancementType.CHALLENGE, false);
        // Walks every entry registered through ModItems.ITEMS, so a new food item joins this
        // challenge on the next data run with no edit here.
        ModItems.ITEMS.getEntries().forEach(entry -> {
            Item item = entry.get();
            // Only items whose default components include food count; every other item is skipped,
            // and if none qualify the builder gets no criteria at all.
            if (item.components().has(DataComponents.FOOD)) {
                // The key uses the entry's registry path, so tortmod:snow_cake becomes
                // "ate_snow_cake"; under the default strategy every food item listed must be
                // eaten.
                allYouCanEat.addCriterion("ate_" + entry.getId().getPath(), ConsumeItemTrigger.TriggerInstance.usedItem(entry.get()));
            }
        });
        // Completing every food criterion pays 1000 experience.
        allYouCanEat.rewards(AdvancementRewards.Builder.experience(1000))
                .save(consumer, id("main/all_you_can_eat"));

        // Hangs directly off root instead of the strange eats group, and is hidden and
        // impossible-triggered like the two goals above it.
        getAdvancement(root, Items.BARRIER, "cake_is_a_lie", AdvancementType.CHALLENGE, true)
                .addCriterion("impossible", CriteriaTriggers.IMPOSSIBLE.createCriterion(new ImpossibleTrigger.TriggerInstance()))
                .save(consumer, id("main/cake_is_a_lie"));

        // --- [Combat] Thrown cakes ---
        AdvancementHolder foodFight = getAdvancement(eatSpecial, ModItems.SLIME_CAKE.get(), "food_fight", AdvancementType.TASK, false)
                .addCriterion("hit_mob_with_cake",
                        CriteriaTriggers.PLAYER_HURT_ENTITY.createCriterion(
                                new PlayerHurtEntityTrigger.TriggerInstance(
                                        Optional.empty(),
                                        Optional.of(DamagePredicate.Builder.damageInstance()
                                                .type(DamageSourcePredicate.Builder.damageType()
                                                        .direct(EntityPredicate.Builder.entity().of(ModEntities.THROWN_CAKE.get()))
                                                )
                                                .build()),
                                        Optional.empty()
                                )
                        )
                )
                .save(consumer, id("combat/food_fight"));

        // food_fight above completes when a player hurts any entity with a thrown cake as the
        // direct source; this goal leaves the player and victim predicates empty, so any kill
        // counts as long as the direct damage source is a vanilla primed TNT entity.
        getAdvancement(foodFight, ModItems.TNT_CAKE.get(), "tactical_nuke", AdvancementType.GOAL, false)
                .addCriterion("kill_with_tnt_cake",
                        CriteriaTriggers.PLAYER_KILLED_ENTITY.createCriterion(
                                new KilledTrigger.TriggerInstance(
                                        Optional.empty(),
                                        Optional.empty(),
                                        Optional.of(DamageSourcePredicate.Builder.damageType()
                                                .direct(EntityPredicate.Builder.entity().of(EntityType.TNT))
                                                .build())
                                )
                        )
                )
                .save(consumer, id("combat/tactical_nuke"));

        // All three conditions must hold at once: the victim is a ghast, the ghast is in the
        // overworld, and the direct damage source is a thrown cake entity; the entry is hidden and
        // pays 1000 experience.
        getAdvancement(foodFight, Items.GHAST_TEAR, "shrapnel", AdvancementType.CHALLENGE, true)
                .addCriterion("kill_ghast_in_overworld",
                        CriteriaTriggers.PLAYER_KILLED_ENTITY.createCriterion(
                                new KilledTrigger.TriggerInstance(
                                        Optional.empty(),
                                        Optional.of(EntityPredicate.wrap(
                                                EntityPredicate.Builder.entity()
                                                        .of(EntityType.GHAST)
                                                        .located(LocationPredicate.Builder.inDimension(Level.OVERWORLD))
                                                        .build()
                                        )),
                                        Optional.of(DamageSourcePredicate.Builder.damageType()
                                                .direct(EntityPredicate.Builder.entity().of(ModEntities.THROWN_CAKE.get()))
                                                .build())
                                )
                        )
                )
                .rewards(AdvancementRewards.Builder.experience(1000))
                .save(consumer, id("combat/shrapnel"));

    }

    /**
     * Shared display template: the name gives the translation keys, so "indulgence" yields
     * advancement.tortmod.indulgence.title and .desc; the background is null because only the root
     * sets one, and toast and chat announcement are both on. The builder comes back unsaved, so
     * the caller adds criteria and calls save.
     */
    private static Advancement.Builder getAdvancement(AdvancementHolder parent, ItemLike display, String name, AdvancementType frame, boolean hidden) {
        return Advancement.Builder.advancement()
                .parent(parent)
                .display(
                        display,
                        Component.translatable("advancement.tortmod." + name + ".title"),
                        Component.translatable("advancement.tortmod." + name + ".desc"),
                        null,
                        frame,
                        true,
                        true,
                        hidden
                );
    }

    /**
     * Turns an item into its registry path for criterion keys; it returns "unknown" when the
     * ItemLike is not an Item or the registry has no key for it, so two such items would get the
     * same key.
     */
    private String getItemName(ItemLike item) {
        if (item instanceof Item i) {
            ResourceLocation key = ForgeRegistries.ITEMS.getKey(i);
            return key != null ? key.getPath() : "unknown";
        }
        return "unknown";
    }

    /**
     * Adds the mod namespace, so "main/root" becomes "tortmod:main/root", which save turns into
     * the advancement's resource location and the path of its file.
     */
    private String id(String name) {
        return "tortmod:" + name;
    }
}
