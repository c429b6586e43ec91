/*
 * Adds cake trades to farmer, cleric and mason villagers by appending listings whenever Forge
 * fires VillagerTradesEvent for one of those professions. The static handler picks the branch for
 * the event's profession and adds TortTrade entries to the per-level trade lists, from level 1 to
 * level 5. Farmers and clerics mostly sell cakes for emeralds, while masons, and clerics at level
 * 1, buy cakes and pay emeralds. TortTrade keeps the fixed prices, result, use limit, xp and
 * multiplier, and turns them into a new MerchantOffer each time the game asks the listing for one.
 */
package org.evdetro.tortmod.core;

import java.util.Optional;

import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.npc.VillagerProfession;
import net.minecraft.world.entity.npc.VillagerTrades;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.trading.ItemCost;
import net.minecraft.world.item.trading.MerchantOffer;
import net.minecraftforge.event.village.VillagerTradesEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Mod.EventBusSubscriber(modid = "tortmod")
public class ModVillagerTrades {
    @SubscribeEvent
    public static void onVillagerTrades(VillagerTradesEvent event) {
        // getTrades() is keyed by villager level, 1 to 5, and add appends to that level's existing
        // listings instead of replacing them.
        if (event.getType() == VillagerProfession.FARMER) {
            // Level 1 entry: 1 emerald buys 2 dough cakes, usable 16 times before restock, with 2
            // villager xp per trade.
            event.getTrades().get(1).add(new TortTrade(
                    1, new ItemStack(ModItems.DOUGH_CAKE.get(), 2),
                    16, 2, 0.05f
            ));
            event.getTrades().get(1).add(new TortTrade(
                    1, new ItemStack(ModItems.JUST_CAKE.get(), 1),
                    16, 2, 0.05f
            ));
            event.getTrades().get(2).add(new TortTrade(
                    3, new ItemStack(ModItems.CARROT_CAKE.get(), 1),
                    12, 5, 0.05f
            ));
            event.getTrades().get(2).add(new TortTrade(
                    3, new ItemStack(ModItems.MELON_CAKE.get(), 1),
                    12, 5, 0.05f
            ));
            event.getTrades().get(3).add(new TortTrade(
                    6, new ItemStack(ModItems.COCOA_BEAN_CAKE.get(), 1),
                    12, 10, 0.05f
            ));
            event.getTrades().get(3).add(new TortTrade(
                    5, new ItemStack(ModItems.BAMBOO_CAKE.get(), 1),
                    12, 10, 0.05f
            ));
            event.getTrades().get(4).add(new TortTrade(
                    12, new ItemStack(ModItems.CHOCOLATE_CAKE.get(), 1),
                    12, 15, 0.05f
            ));
            event.getTrades().get(4).add(new TortTrade(
                    14, new ItemStack(ModItems.RED_VELVET_CAKE.get(), 1),
                    12, 15, 0.05f
            ));
            // The master-level golden cake costs 20 emeralds, allows only 6 uses and gives 30 xp,
            // the highest tier in this branch.
            event.getTrades().get(5).add(new TortTrade(
                    20, new ItemStack(ModItems.GOLDEN_CAKE.get(), 1),
                    6, 30, 0.05f
            ));
        }
        // The checks are separate ifs, but each event carries one profession, so at most one
        // branch adds trades.
        if (event.getType() == VillagerProfession.CLERIC) {
            // This uses the ItemStack-price constructor, so the roles flip: the player hands over
            // 4 rotten cakes and receives 1 emerald.
            event.getTrades().get(1).add(new TortTrade(
                    new ItemStack(ModItems.ROTTEN_CAKE.get(), 4),
                    new ItemStack(Items.EMERALD, 1),
                    16, 2, 0.05f
            ));
            event.getTrades().get(2).add(new TortTrade(
                    4, new ItemStack(ModItems.MAGMA_CAKE.get(), 1),
                    12, 5, 0.05f
            ));
            event.getTrades().get(3).add(new TortTrade(
                    5, new ItemStack(ModItems.GLOWING_BERRY_CAKE.get(), 1),
                    12, 10, 0.05f
            ));
            event.getTrades().get(3).add(new TortTrade(
                    8, new ItemStack(ModItems.REDSTONE_CAKE.get(), 1),
                    12, 10, 0.05f
            ));
            event.getTrades().get(4).add(new TortTrade(
                    10, new ItemStack(ModItems.LAPIS_CAKE.get(), 1),
                    12, 15, 0.05f
            ));
            event.getTrades().get(4).add(new TortTrade(
                    16, new ItemStack(ModItems.MAGNET_CAKE.get(), 1),
                    6, 15, 0.05f
            ));
            // The ender pearl cake costs 32 emeralds and is capped at 3 uses, the tightest limit
            // in the file.
            event.getTrades().get(5).add(new TortTrade(
                    32, new ItemStack(ModItems.ENDER_PEARL_CAKE.get(), 1),
                    3, 30, 0.05f
            ));
            event.getTrades().get(5).add(new TortTrade(
                    12, new ItemStack(ModItems.LUCKY_CAKE.get(), 1),
                    12, 30, 0.05f
            ));
        }
        // Every mason listing uses the ItemStack-price constructor, so the mason buys raw cakes
        // and always pays out emeralds.
        if (event.getType() == VillagerProfession.MASON) {
            event.getTrades().get(1).add(new TortTrade(
                    new ItemStack(ModItems.RAW_COAL_CAKE.get(), 12),
                    new ItemStack(Items.EMERALD, 1),
                    16, 2, 0.05f
            ));
            event.getTrades().get(1).add(new TortTrade(
                    new ItemStack(ModItems.RAW_IRON_CAKE.get(), 6),
                    new ItemStack(Items.EMERALD, 1),
                    16, 2, 0.05f
            ));
            event.getTrades().get(2).add(new TortTrade(
                    new ItemStack(ModItems.RAW_LAPIS_CAKE.get(), 6),
                    new ItemStack(Items.EMERALD, 1),
                    12, 5, 0.05f
            ));
            event.getTrades().get(2).add(new TortTrade(
                    new ItemStack(ModItems.RAW_REDSTONE_CAKE.get(), 8),
                    new ItemStack(Items.EMERALD, 1),
                    12, 5, 0.05f
            ));
            event.getTrades().get(3).add(new TortTrade(
                    new ItemStack(ModItems.RAW_GOLDEN_CAKE.get(), 4),
                    new ItemStack(Items.EMERALD, 1),
                    12, 10, 0.05f
            ));
            event.getTrades().get(3).add(new TortTrade(
                    new ItemStack(ModItems.RAW_AMETHYST_CAKE.get(), 4),
                    new ItemStack(Items.EMERALD, 1),
                    12, 10, 0.05f
            ));
            // Here the ratio reverses: a single raw cake earns 2 emeralds instead of several cakes
            // earning one.
            event.getTrades().get(4).add(new TortTrade(
                    new ItemStack(ModItems.RAW_DIAMOND_CAKE.get(), 1),
                    new ItemStack(Items.EMERALD, 2),
                    12, 15, 0.05f
            ));
            event.getTrades().get(4).add(new TortTrade(
                    new ItemStack(ModItems.RAW_EMERALD_CAKE.get(), 1),
                    new ItemStack(Items.EMERALD, 2),
                    12, 15, 0.05f
            ));
            event.getTrades().get(5).add(new TortTrade(
                    new ItemStack(ModItems.RAW_ENDER_PEARL_CAKE.get(), 1),
                    new ItemStack(Items.EMERALD, 8),
                    12, 30, 0.05f
            ));
        }
    }

    /**
     * The game calls getOffer when a villager draws this listing for its trade slots.
     */
    private static class TortTrade implements VillagerTrades.ItemListing {
        private final ItemStack price;
        /**
         * ItemStack.EMPTY here means the offer has no second cost.
         */
        private final ItemStack price2;
        private final ItemStack forSale;
        /**
         * maxTrades is the use count before restock, xp is what the villager gains per trade, and
         * priceMultiplier goes straight into the offer's price adjustment.
         */
        private final int maxTrades;
        private final int xp;
        private final float priceMultiplier;

        /**
         * emeraldCost becomes the count of an emerald stack, so an argument of 12 gives a
         * 12-emerald price with no second cost.
         */
        public TortTrade(int emeraldCost, ItemStack forSale, int maxTrades, int xp, float priceMultiplier) {
            this(new ItemStack(Items.EMERALD, emeraldCost),
                    ItemStack.EMPTY, forSale, maxTrades, xp, priceMultiplier);
        }

        /**
         * Lets any item stack be the price, which is how the trades where the villager buys cakes
         * are built.
         */
        public TortTrade(ItemStack price, ItemStack forSale, int maxTrades, int xp, float priceMultiplier) {
            this(price, ItemStack.EMPTY, forSale, maxTrades, xp, priceMultiplier);
        }

        /**
         * Stacks are stored as passed, so callers should not change them after construction.
         */
        public TortTrade(ItemStack price, ItemStack payment2, ItemStack forSale, int maxTrades, int xp,
                         float priceMultiplier) {
            this.price = price;
            this.price2 = payment2;
            this.forSale = forSale;
            this.maxTrades = maxTrades;
            this.xp = xp;
            this.priceMultiplier = priceMultiplier;
        }

        @Nullable
        @Override
        public MerchantOffer getOffer(@NotNull Entity merchant, @NotNull RandomSource random) {
            // Only item and count carry into the ItemCost, so any other data on the price stack is
            // dropped.
            ItemCost costA = new ItemCost(price.getItem(), price.getCount());
            // An empty price2 maps to Optional.empty, giving a single-cost offer.
            Optional<ItemCost> costB = price2.isEmpty() ? Optional.empty() :
                    Optional.of(new ItemCost(price2.getItem(), price2.getCount()));
            // merchant and random are ignored, so every villager drawing this listing gets
            // identical terms.
            return new MerchantOffer(costA, costB, this.forSale, this.maxTrades, this.xp, this.priceMultiplier);
        }
    }
}
