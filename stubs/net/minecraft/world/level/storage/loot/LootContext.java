// Stand-in for Minecraft's net.minecraft.world.level.storage.loot.LootContext (the real host is not available here).
package net.minecraft.world.level.storage.loot;

import java.util.NoSuchElementException;
import java.util.Optional;

import org.jetbrains.annotations.Nullable;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.storage.loot.parameters.LootContextParam;
import net.minecraftforge.common.loot.LootTableIdCondition;

public class LootContext {
    private final LootParams params;
    private final RandomSource random;
    private ResourceLocation queriedLootTableId;

    private LootContext(LootParams params, RandomSource random) {
        this.params = params;
        this.random = random;
    }

    public boolean hasParam(LootContextParam<?> param) {
        return params.getParamOrNull(param) != null;
    }

    public <T> T getParam(LootContextParam<T> param) {
        T value = params.getParamOrNull(param);
        if (value == null) {
            throw new NoSuchElementException(param.name().toString());
        }
        return value;
    }

    public <T> @Nullable T getParamOrNull(LootContextParam<T> param) {
        return params.getParamOrNull(param);
    }

    public RandomSource getRandom() {
        return random;
    }

    public ServerLevel getLevel() {
        return params.getLevel();
    }

    public void setQueriedLootTableId(ResourceLocation id) {
        queriedLootTableId = id;
    }

    public ResourceLocation getQueriedLootTableId() {
        return queriedLootTableId == null ? LootTableIdCondition.UNKNOWN_LOOT_TABLE : queriedLootTableId;
    }

    public static class Builder {
        private final LootParams params;

        public Builder(LootParams params) {
            this.params = params;
        }

        /**
         * The random sequence argument is ignored and the level's random is always used, while the
         * game draws from the named sequence when one is given.
         */
        public LootContext create(Optional<ResourceLocation> randomSequence) {
            return new LootContext(params, params.getLevel().getRandom());
        }
    }
}
