// Stand-in for Minecraft's net.minecraft.world.entity.npc.Villager (the real host is not available here).
package net.minecraft.world.entity.npc;

import it.unimi.dsi.fastutil.ints.Int2ObjectMap;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class Villager extends AbstractVillager {
    /**
     * No villager type is held here, unlike the game's VillagerData, which also stores one.
     */
    private VillagerData villagerData = new VillagerData(VillagerProfession.NONE, 1);

    public Villager(EntityType<? extends Villager> type, Level level) {
        super(type, level);
    }

    public void setVillagerData(VillagerData data) {
        this.villagerData = data;
    }

    @Override
    protected void updateTrades() {
        Int2ObjectMap<VillagerTrades.ItemListing[]> trades = VillagerTrades.TRADES.get(villagerData.getProfession());
        VillagerTrades.ItemListing[] listings = trades == null ? null : trades.get(villagerData.getLevel());
        if (listings != null) {
            addOffersFromItemListings(getOffers(), listings, 2);
        }
    }
}
