// Stand-in for Minecraft's net.minecraft.world.entity.npc.VillagerTrades (the real host is not available here).
package net.minecraft.world.entity.npc;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import it.unimi.dsi.fastutil.ints.Int2ObjectMap;
import it.unimi.dsi.fastutil.ints.Int2ObjectOpenHashMap;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.trading.MerchantOffer;

public class VillagerTrades {
    public static final Map<VillagerProfession, Int2ObjectMap<ItemListing[]>> TRADES = new LinkedHashMap<>();

    static {
        for (VillagerProfession profession : List.of(VillagerProfession.FARMER, VillagerProfession.FISHERMAN, VillagerProfession.SHEPHERD,
                VillagerProfession.FLETCHER, VillagerProfession.LIBRARIAN, VillagerProfession.CARTOGRAPHER, VillagerProfession.CLERIC,
                VillagerProfession.ARMORER, VillagerProfession.WEAPONSMITH, VillagerProfession.TOOLSMITH, VillagerProfession.BUTCHER,
                VillagerProfession.LEATHERWORKER, VillagerProfession.MASON)) {
            // Level maps stay empty, so no villager ever gets offers, whereas the game fills
            // levels 1 to 5 with listings.
            TRADES.put(profession, new Int2ObjectOpenHashMap<>());
        }
    }

    public interface ItemListing {
        MerchantOffer getOffer(Entity trader, RandomSource random);
    }
}
