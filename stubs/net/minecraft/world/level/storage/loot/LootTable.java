// Stand-in for Minecraft's net.minecraft.world.level.storage.loot.LootTable (the real host is not available here).
package net.minecraft.world.level.storage.loot;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import it.unimi.dsi.fastutil.objects.ObjectArrayList;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSet;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSets;
import net.minecraftforge.common.loot.IGlobalLootModifier;

public class LootTable {
    /**
     * The codec has no table-level functions field, which the real table reads and applies to
     * every rolled stack.
     */
    public static final Codec<LootTable> DIRECT_CODEC = RecordCodecBuilder.create(i -> i.group(
            LootContextParamSets.CODEC.optionalFieldOf("type").forGetter((LootTable t) -> t.paramSet),
            LootPool.CODEC.listOf().optionalFieldOf("pools", List.of()).forGetter((LootTable t) -> t.pools),
            ResourceLocation.CODEC.optionalFieldOf("random_sequence").forGetter((LootTable t) -> t.randomSequence)
    ).apply(i, LootTable::new));
    private final Optional<LootContextParamSet> paramSet;
    private final List<LootPool> pools;
    private final Optional<ResourceLocation> randomSequence;
    private ResourceLocation lootTableId;

    LootTable(Optional<LootContextParamSet> paramSet, List<LootPool> pools, Optional<ResourceLocation> randomSequence) {
        this.paramSet = paramSet;
        this.pools = new ArrayList<>(pools);
        this.randomSequence = randomSequence;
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

    public void addPool(LootPool pool) {
        pools.add(pool);
    }

    public ObjectArrayList<ItemStack> getRandomItems(LootParams params) {
        // No random sequence is passed, so the table's random_sequence is ignored here; the real
        // method builds the context with it.
        return getRandomItems(new LootContext.Builder(params).create(Optional.empty()));
    }

    public ObjectArrayList<ItemStack> getRandomItems(LootContext context) {
        ObjectArrayList<ItemStack> rolled = new ObjectArrayList<>();
        // Stacks go straight into the list, not split into max-size stacks as the real table does.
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
        private Optional<LootContextParamSet> paramSet = Optional.empty();
        private Optional<ResourceLocation> randomSequence = Optional.empty();

        public Builder withPool(LootPool.Builder pool) {
            pools.add(pool.build());
            return this;
        }

        public Builder setParamSet(LootContextParamSet paramSet) {
            this.paramSet = Optional.of(paramSet);
            return this;
        }

        public Builder setRandomSequence(ResourceLocation randomSequence) {
            this.randomSequence = Optional.of(randomSequence);
            return this;
        }

        public LootTable build() {
            return new LootTable(paramSet, pools, randomSequence);
        }
    }
}
