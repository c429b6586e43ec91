// Stand-in for Minecraft's net.minecraft.world.entity.npc.AbstractVillager (the real host is not available here).
package net.minecraft.world.entity.npc;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.trading.MerchantOffer;
import net.minecraft.world.item.trading.MerchantOffers;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.TradeWithVillagerEvent;

public abstract class AbstractVillager extends Mob {
    private Player tradingPlayer;
    private MerchantOffers offers;

    protected AbstractVillager(EntityType<? extends AbstractVillager> type, Level level) {
        super(type, level);
    }

    public void setTradingPlayer(Player player) {
        this.tradingPlayer = player;
    }

    public MerchantOffers getOffers() {
        if (offers == null) {
            offers = new MerchantOffers();
            updateTrades();
        }
        return offers;
    }

    protected abstract void updateTrades();

    protected void addOffersFromItemListings(MerchantOffers offers, VillagerTrades.ItemListing[] listings, int max) {
        List<VillagerTrades.ItemListing> left = new ArrayList<>(List.of(listings));
        for (int added = 0; added < max && !left.isEmpty(); ) {
            MerchantOffer offer = left.remove(random.nextInt(left.size())).getOffer(this, random);
            if (offer != null) {
                offers.add(offer);
                added++;
            }
        }
    }

    /**
     * Only the use count and the Forge event happen here; Minecraft also rewards trade experience
     * to the villager.
     */
    public void notifyTrade(MerchantOffer offer) {
        offer.increaseUses();
        MinecraftForge.EVENT_BUS.post(new TradeWithVillagerEvent(tradingPlayer, offer, this));
    }
}
