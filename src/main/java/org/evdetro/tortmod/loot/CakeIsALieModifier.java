/*
 * A global loot modifier. When a block in the CAKE_ORES tag is broken by a ServerPlayer, it has a
 * 0.5% chance to empty the drops and grant that player an advancement. Otherwise the generated
 * loot passes through unchanged. Forge builds it from data through CODEC.
 */
package org.evdetro.tortmod.loot;

import com.google.common.base.Suppliers;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;

import java.util.function.Supplier;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;
import net.minecraftforge.common.loot.IGlobalLootModifier;
import net.minecraftforge.common.loot.LootModifier;

import org.evdetro.tortmod.core.ModTags;
import org.evdetro.tortmod.utils.ModUtils;
import org.jetbrains.annotations.NotNull;

public class CakeIsALieModifier extends LootModifier {
    /**
     * Memoized so the codec is built once, on the first get; codecStart reads only the conditions
     * array, which is all the constructor takes.
     */
    public static final Supplier<MapCodec<CakeIsALieModifier>> CODEC = Suppliers.memoize(
            () -> RecordCodecBuilder.mapCodec(inst -> LootModifier.codecStart(inst).apply(inst, CakeIsALieModifier::new)));

    public CakeIsALieModifier(LootItemCondition[] conditionsIn) {
        super(conditionsIn);
    }

    // Cake ores broken by a player rarely drop nothing and grant an advancement
    @Override
    protected @NotNull ObjectArrayList<ItemStack> doApply(ObjectArrayList<ItemStack> generatedLoot, LootContext context) {
        // Uses a nullable read, since loot contexts without a broken block, such as chests or mob
        // drops, lack this parameter.
        BlockState state = context.getParamOrNull(LootContextParams.BLOCK_STATE);

        if(state != null && state.is(ModTags.Blocks.CAKE_ORES)) {
            // The roll comes before the entity check, so a non-player break can win it and still
            // keep its loot.
            if(context.getRandom().nextFloat() < 0.005f) {
                if(context.hasParam(LootContextParams.THIS_ENTITY)) {
                    if(context.getParam(LootContextParams.THIS_ENTITY) instanceof ServerPlayer player) {
                        ModUtils.grantAdvancement(player, "main/cake_is_a_lie");
                        return new ObjectArrayList<>();
                    }
                }
            }
        }
        return generatedLoot;
    }

    @Override
    public MapCodec<? extends IGlobalLootModifier> codec() {
        return CODEC.get();
    }
}
