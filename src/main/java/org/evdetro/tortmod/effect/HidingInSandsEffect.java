/*
 * Re-checks on every tick, through PlayerUtils, whether the player stands on sand, and grants or
 * strips invisibility to match. Leaving the sand therefore ends the invisibility on the next tick
 * rather than when its 34 ticks run out. The same check drives a client-side particle step once
 * every 20 ticks, and each server tick asks for the advancement again.
 */
package org.evdetro.tortmod.effect;

import java.util.Random;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

import org.evdetro.tortmod.events.PlayerUtils;
import org.evdetro.tortmod.utils.ModUtils;

/**
 * Keeps a 34-tick MobEffects.INVISIBILITY instance on a player while they stand on sand with no
 * water or lava below, removes it otherwise, and awards an advancement on the server.
 */
public class HidingInSandsEffect extends MobEffect {

    /**
     * One generator per effect object, drawn on by every player the effect ticks for.
     */
    private final Random random = new Random();

    public HidingInSandsEffect(MobEffectCategory category, int color) {
        super(category, color);
    }

    @Override
    public boolean applyEffectTick(LivingEntity entity, int amplifier) {
        // Non-player entities are left untouched but keep the effect, since true is still
        // returned.
        if (entity instanceof Player) {
            Player player = (Player) entity;
            Level level = player.level();

            boolean onSand = PlayerUtils.isPlayerOnSandWithNoWaterOrLavaBelow(player);

            // Runs client side only, and only on calls where tickCount is a multiple of 20.
            if (level.isClientSide() && onSand && player.tickCount % 20 == 0) {  // Проверка раз в секунду
                int particleCount = random.nextInt(1) + 1;
                for (int i = 0; i < particleCount; i++) {
                    spawnParticlesHidingSands(player);
                }
            }

            if (onSand) {
                // Added only when absent, so the 34 ticks are not refreshed; once they run out,
                // the next tick on sand adds a new instance. The two false flags make it
                // non-ambient and hide its particles.
                if (!player.hasEffect(MobEffects.INVISIBILITY)) {
                    player.addEffect(new MobEffectInstance(MobEffects.INVISIBILITY, 34, 0, false, false));
                }
            } else {
                // Removes INVISIBILITY whatever granted it, not just instances added here.
                if (player.hasEffect(MobEffects.INVISIBILITY)) {
                    player.removeEffect(MobEffects.INVISIBILITY);
                }
            }

            // grantAdvancement awards only criteria still missing, so after the first completion
            // each tick costs just the lookup.
            if (!level.isClientSide() && entity instanceof ServerPlayer) {
                ModUtils.grantAdvancement((ServerPlayer) entity, "hide_in_the_sands");
            }
        }
        return true;
    }

    private void spawnParticlesHidingSands(Player player) {
        Level level = player.level();

        for (int i = 0; i < 10; i++) {
            double offsetX = (random.nextDouble() - 1) * 0.5;
            double offsetY = random.nextDouble() * 4;
            double offsetZ = (random.nextDouble() - 1) * 0.5;

            double particleX = player.getX() + offsetX;
            double particleY = player.getY() + offsetY;
            double particleZ = player.getZ() + offsetZ;

            double speedX = (random.nextDouble() - 0.1) * 0.01;
            double speedY = (random.nextDouble() - 0.1) * 0.01;
            double speedZ = (random.nextDouble() - 0.1) * 0.01;
        }
    }

    /**
     * Every tick, so the sand check follows the player's movement without delay.
     */
    @Override
    public boolean shouldApplyEffectTickThisTick(int duration, int amplifier) {
        return true;
    }

    public ResourceLocation getIcon() {
        return ResourceLocation.fromNamespaceAndPath("tortmod", "textures/mob_effect/hiding_in_sands.png");
    }
}
