// Stand-in for Minecraft's net.minecraft.world.level.storage.loot.functions.LootItemFunctions (the real host is not available here).
package net.minecraft.world.level.storage.loot.functions;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class LootItemFunctions {
    private static final Registry<LootItemFunctionType> TYPES = new Registry<>(ResourceKey.createRegistryKey(ResourceLocation.withDefaultNamespace("loot_function_type")));
    /**
     * Only three function types are registered; real ones such as enchant_randomly and set_name
     * fail to decode here.
     */
    public static final LootItemFunctionType SET_COUNT = register("set_count", SetItemCountFunction.CODEC);
    public static final LootItemFunctionType APPLY_BONUS = register("apply_bonus", ApplyBonusCount.CODEC);
    public static final LootItemFunctionType EXPLOSION_DECAY = register("explosion_decay", ApplyExplosionDecay.CODEC);
    public static final Codec<LootItemFunction> ROOT_CODEC = TYPES.byNameCodec().dispatch("function", LootItemFunction::getType, LootItemFunctionType::codec);

    private static LootItemFunctionType register(String name, MapCodec<? extends LootItemFunction> codec) {
        return Registry.register(TYPES, name, new LootItemFunctionType(codec));
    }
}
