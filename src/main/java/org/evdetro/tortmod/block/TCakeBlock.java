/*
 * A cake that gives the eater a configurable list of mob effects on top of normal slice eating.
 * Effects are attached through chained addEffect calls when the block is built. On each use, the
 * parent cake logic handles eating first. The effects are applied only if that logic consumed the
 * action, and only on the server.
 */
package org.evdetro.tortmod.block;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.CakeBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

public class TCakeBlock extends CakeBlock {
    /**
     * Suppliers are stored instead of instances, so effects that come from registries are looked
     * up only when someone eats a slice.
     */
    private final List<Supplier<MobEffectInstance>> effects = new ArrayList<>();

    public TCakeBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    public TCakeBlock addEffect(Supplier<MobEffectInstance> effect) {
        effects.add(effect);
        return this;
    }

    @Override
    protected InteractionResult useWithoutItem(
            BlockState state,
            Level level,
            BlockPos pos,
            Player player,
            BlockHitResult hitResult
    ) {
        InteractionResult result = super.useWithoutItem(state, level, pos, player, hitResult);

        // When the parent does not consume the action, for example when the player cannot eat, no
        // effects are given. The server check stops the effects from being applied a second time
        // on the client.
        if (result.consumesAction() && !level.isClientSide) {
            for (Supplier<MobEffectInstance> effectSupplier : effects) {
                // Copying into a new instance means a player never holds the exact object that the
                // supplier returned.
                player.addEffect(new MobEffectInstance(effectSupplier.get()));
            }
        }

        return result;
    }

    public static TCakeBlock createStandardCake() {
        // A soft block with strength 0.5 and the wool sound. Callers add effects to it with
        // addEffect.
        return new TCakeBlock(BlockBehaviour.Properties.of().strength(0.5f).sound(SoundType.WOOL));
    }
}
