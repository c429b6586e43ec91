// Stand-in for Minecraft's net.minecraft.world.level.storage.loot.functions.ApplyExplosionDecay (the real host is not available here).
package net.minecraft.world.level.storage.loot.functions;

import com.mojang.serialization.MapCodec;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;

public class ApplyExplosionDecay implements LootItemFunction {
    private static final ApplyExplosionDecay INSTANCE = new ApplyExplosionDecay();
    /**
     * A unit codec, so no conditions are read, unlike the real function, which takes an optional
     * conditions list.
     */
    public static final MapCodec<ApplyExplosionDecay> CODEC = MapCodec.unit(INSTANCE);

    @Override
    public LootItemFunctionType getType() {
        return LootItemFunctions.EXPLOSION_DECAY;
    }

    @Override
    public ItemStack apply(ItemStack stack, LootContext context) {
        Float radius = context.getParamOrNull(LootContextParams.EXPLOSION_RADIUS);
        if (radius != null) {
            int kept = 0;
            for (int i = 0; i < stack.getCount(); i++) {
                kept += context.getRandom().nextFloat() <= 1.0F / radius ? 1 : 0;
            }
            stack.setCount(kept);
        }
        return stack;
    }

    public static LootItemFunction.Builder explosionDecay() {
        return () -> INSTANCE;
    }
}
