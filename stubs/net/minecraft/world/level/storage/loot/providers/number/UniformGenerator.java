// Stand-in for Minecraft's net.minecraft.world.level.storage.loot.providers.number.UniformGenerator (the real host is not available here).
package net.minecraft.world.level.storage.loot.providers.number;

import net.minecraft.world.level.storage.loot.LootContext;

/**
 * Bounds are plain floats here; in Minecraft the bounds are number providers themselves.
 */
public record UniformGenerator(float min, float max) implements NumberProvider {
    public static UniformGenerator between(float min, float max) {
        return new UniformGenerator(min, max);
    }

    @Override
    public float getFloat(LootContext context) {
        return min >= max ? min : min + context.getRandom().nextFloat() * (max - min);
    }

    @Override
    public int getInt(LootContext context) {
        int low = Math.round(min);
        int high = Math.round(max);
        return low >= high ? low : low + context.getRandom().nextInt(high - low + 1);
    }
}
