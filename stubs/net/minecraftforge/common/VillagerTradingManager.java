// Stand-in for Forge's net.minecraftforge.common.VillagerTradingManager (the real host is not available here).
package net.minecraftforge.common;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import it.unimi.dsi.fastutil.ints.Int2ObjectMap;
import it.unimi.dsi.fastutil.ints.Int2ObjectOpenHashMap;
import net.minecraft.core.NonNullList;
import net.minecraft.world.entity.npc.VillagerProfession;
import net.minecraft.world.entity.npc.VillagerTrades;
import net.minecraft.world.entity.npc.VillagerTrades.ItemListing;
import net.minecraftforge.event.village.VillagerTradesEvent;

public class VillagerTradingManager {
    private static final Map<VillagerProfession, Int2ObjectMap<ItemListing[]>> VANILLA_TRADES = new LinkedHashMap<>(VillagerTrades.TRADES);

    /**
     * Rebuilds only profession trades; Forge's reload also posts a wandering trader trades event,
     * which this stub never fires.
     */
    public static void loadTrades() {
        VANILLA_TRADES.forEach((profession, vanilla) -> {
            Int2ObjectMap<List<ItemListing>> trades = new Int2ObjectOpenHashMap<>();
            for (int level = 1; level < 6; level++) {
                trades.put(level, NonNullList.create());
            }
            vanilla.forEach((level, listings) -> trades.get((int) level).addAll(List.of(listings)));
            MinecraftForge.EVENT_BUS.post(new VillagerTradesEvent(trades, profession));
            Int2ObjectMap<ItemListing[]> result = new Int2ObjectOpenHashMap<>();
            trades.forEach((level, listings) -> result.put((int) level, listings.toArray(new ItemListing[0])));
            VillagerTrades.TRADES.put(profession, result);
        });
    }
}
