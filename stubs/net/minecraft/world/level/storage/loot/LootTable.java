// Stand-in for Minecraft's net.minecraft.world.level.storage.loot.LootTable (the real host is not available here).
package net.minecraft.world.level.storage.loot;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.loot.IGlobalLootModifier;

public class LootTable {
    private final List<LootPool> pools;
    private ResourceLocation lootTableId;

    LootTable(List<LootPool> pools) {
        this.pools = new ArrayList<>(pools);
    }

    public static Builder lootTable() {
        return new Builder();
    }

    public void setLootTableId(ResourceLocation id) {
        if (lootTableId != null && !lootTableId.equals(id)) {
            throw new IllegalStateException("Attempted to rename loot table from '" + lootTableId + "' to '" + id + "'");
        }
        lootTableId = id;
    }

    public ResourceLocation getLootTableId() {
        return lootTableId;
    }

    public void addPool(LootPool pool) {
        pools.add(pool);
    }

    public ObjectArrayList<ItemStack> getRandomItems(LootParams params) {
        return getRandomItems(new LootContext.Builder(params).create(Optional.empty()));
    }

    public ObjectArrayList<ItemStack> getRandomItems(LootContext context) {
        ObjectArrayList<ItemStack> rolled = new ObjectArrayList<>();
        pools.forEach(pool -> pool.addRandomItems(rolled::add, context));
        context.setQueriedLootTableId(lootTableId);
        ObjectArrayList<ItemStack> loot = rolled;
        MinecraftServer server = context.getLevel().getServer();
        if (server != null) {
            for (IGlobalLootModifier modifier : server.resources.lootModifiers) {
                loot = modifier.apply(loot, context);
            }
        }
        return loot;
    }

    public static class Builder {
        private final List<LootPool> pools = new ArrayList<>();

        public Builder withPool(LootPool.Builder pool) {
            pools.add(pool.build());
            return this;
        }

        public LootTable build() {
            return new LootTable(pools);
        }
    }
}
