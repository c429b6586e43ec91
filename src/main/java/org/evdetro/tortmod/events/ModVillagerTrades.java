/*
 * Adds cake trades to villager trade lists when Forge fires VillagerTradesEvent. onVillagerTrades
 * calls addTrade once per offer, and addTrade ignores the call unless the event's profession
 * matches, then appends a listing to that level's list. The listing is a lambda run later, when a
 * villager generates its offers; trades tied to a biome yield null for a villager outside it. Two
 * professions, f_35590_ and f_35589_, receive offers here.
 */
package org.evdetro.tortmod.events;

import java.util.List;
import java.util.Optional;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.npc.VillagerProfession;
import net.minecraft.world.entity.npc.VillagerTrades;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.trading.MerchantOffer;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.Biomes;
import net.minecraftforge.event.village.VillagerTradesEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

import org.evdetro.tortmod.modBlocks;
import org.evdetro.tortmod.modItems;

public class ModVillagerTrades {

    // Универсальный метод для добавления торговой сделки
    private static void addTrade(VillagerTradesEvent event, VillagerProfession profession, int level,
                                 ItemStack price, ItemStack sellingItem, int maxUses, int villagerXp, float priceMultiplier,
                                 Optional<ResourceKey<Biome>> biome) {
        // The event fires separately for each profession, so this check keeps each offer in its
        // own profession's lists.
        if (event.getType() == profession) {
            // Trade levels key the map; level 1 is the first tier a villager unlocks.
            List<VillagerTrades.ItemListing> trades = event.getTrades().get(level);
            // The lambda captures the same price and selling stacks for every offer it builds.
            trades.add((entity, random) -> {
                if (biome.isPresent()) {
                    // With a biome given, an offer is built only when this check on the entity
                    // against biome.get() holds.
                    if (entity.f_19853_.m_204166_(entity.m_142538_()).m_203565_(biome.get())) {
                        return new MerchantOffer(price, sellingItem, maxUses, villagerXp, priceMultiplier);
                    }
                } else {
                    return new MerchantOffer(price, sellingItem, maxUses, villagerXp, priceMultiplier);
                }
                // Reached only for a biome-restricted trade whose check failed.
                return null; // Не возвращаем предмет, если не в нужном биоме
            });
        }
    }

    @SubscribeEvent
    public static void onVillagerTrades(VillagerTradesEvent event) {
        // Arguments in order: price of 2 f_42616_, one cake, 2 uses, 1 experience, 0.09 price
        // multiplier, limited to Biomes.f_48157_.
        addTrade(event, VillagerProfession.f_35590_, 1, new ItemStack(Items.f_42616_, 2), new ItemStack(modItems.COCOA_BEAN_CAKE.get(), 1), 2, 1, 0.09f, Optional.of(Biomes.f_48157_));
        addTrade(event, VillagerProfession.f_35590_, 1, new ItemStack(Items.f_42616_, 3), new ItemStack(modItems.BAMBOO_CAKE.get(), 1), 3, 2, 0.05f, Optional.of(Biomes.f_48157_));
        // Optional.empty() makes the offer available regardless of biome.
        addTrade(event, VillagerProfession.f_35590_, 1, new ItemStack(Items.f_42616_, 2), new ItemStack(modItems.MELON_CAKE.get(), 1), 4, 2, 0.05f, Optional.empty());

        addTrade(event, VillagerProfession.f_35590_, 2, new ItemStack(Items.f_42616_, 2), new ItemStack(modItems.DOUGH_CAKE.get(), 1), 3, 2, 0.05f, Optional.empty());
        addTrade(event, VillagerProfession.f_35590_, 2, new ItemStack(Items.f_42616_, 1), new ItemStack(modItems.JUST_CAKE.get(), 1), 4, 2, 0.05f, Optional.empty());

        addTrade(event, VillagerProfession.f_35589_, 2, new ItemStack(Items.f_42616_, 5), new ItemStack(modItems.DAY_CAKE.get(), 1), 4, 3, 0.05f, Optional.empty());
        addTrade(event, VillagerProfession.f_35589_, 2, new ItemStack(Items.f_42616_, 3), new ItemStack(modItems.NIGHT_CAKE.get(), 1), 2, 3, 0.05f, Optional.empty());

        // A level-3 trade costing 21 f_42616_ that can be used once before it locks.
        addTrade(event, VillagerProfession.f_35590_, 3, new ItemStack(Items.f_42616_, 21 ), new ItemStack(modBlocks.GOLDEN_CAKE_BLOCK .get(), 1), 1, 4, 0.2f, Optional.empty());
        addTrade(event, VillagerProfession.f_35590_, 2, new ItemStack(Items.f_42616_, 2), new ItemStack(modItems.GOLDEN_CAKE .get(), 1), 6, 1, 0.05f, Optional.empty());
        addTrade(event, VillagerProfession.f_35590_, 1, new ItemStack(Items.f_42616_, 2), new ItemStack(modItems.CHOCOLATE_CAKE.get(), 1), 6, 1, 0.05f, Optional.empty());
        addTrade(event, VillagerProfession.f_35590_, 2, new ItemStack(Items.f_42616_, 20), new ItemStack(modBlocks.CHOCOLATE_CAKE_BLOCK .get(), 1), 1, 5, 0.5f, Optional.empty());

        // The int 1 widens to a float price multiplier of 1.0.
        addTrade(event, VillagerProfession.f_35589_, 3, new ItemStack(Items.f_42616_, 20), new ItemStack(modItems.MAGNET_CAKE.get(), 1), 2, 5, 1, Optional.empty());
    }
}
