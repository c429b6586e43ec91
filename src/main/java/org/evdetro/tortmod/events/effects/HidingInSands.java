package org.evdetro.tortmod.events.effects;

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
import org.evdetro.tortmod.events.modUtils;

/**
 * Keeps a 34-tick MobEffects.f_19609_ instance on a player while they stand on sand with no water
 * or lava below, removes it otherwise, and awards an advancement on the server.
 */
public class HidingInSands extends MobEffect {

    private final Random random = new Random();

    public HidingInSands(MobEffectCategory category, int color) {
        super(category, color);
    }

    @Override
    public void m_6742_(LivingEntity entity, int amplifier) {
        if (entity instanceof Player) {
            Player player = (Player) entity;
            Level level = player.f_19853_;

            boolean onSand = PlayerUtils.isPlayerOnSandWithNoWaterOrLavaBelow(player);

            // Runs client side only, and only on calls where f_19797_ is a multiple of 20.
            if (level.m_5776_() && onSand && player.f_19797_ % 20 == 0) {  // Проверка раз в секунду
                // nextInt(1) always returns 0, so this is always 1.
                int particleCount = random.nextInt(1) + 1;
                for (int i = 0; i < particleCount; i++) {
                    spawnParticlesHidingSands(player);
                }
            }

            if (onSand) {
                // Added only when absent, so a running instance is not refreshed; after its 34
                // ticks it lapses and is added again here.
                if (!player.m_21023_(MobEffects.f_19609_)) {
                    player.m_7292_(new MobEffectInstance(MobEffects.f_19609_, 34, 0, false, false));
                }
            } else {
                // Removes f_19609_ whatever granted it, not just instances added here.
                if (player.m_21023_(MobEffects.f_19609_)) {
                    player.m_21195_(MobEffects.f_19609_);
                }
            }

            // Runs on every server call while this effect is active, whether or not the player is
            // on sand.
            if (!level.m_5776_() && entity instanceof ServerPlayer) {
                modUtils.awardAdvancement((ServerPlayer) entity, "tortmod", "hide_in_the_sands", "effect");
            }
        }
    }

    private void spawnParticlesHidingSands(Player player) {
        Level level = player.f_19853_;

        for (int i = 0; i < 10; i++) {
            double offsetX = (random.nextDouble() - 1) * 0.5;
            double offsetY = random.nextDouble() * 4;
            double offsetZ = (random.nextDouble() - 1) * 0.5;

            double particleX = player.m_20185_() + offsetX;
            double particleY = player.m_20186_() + offsetY;
            double particleZ = player.m_20189_() + offsetZ;

            double speedX = (random.nextDouble() - 0.1) * 0.01;
            double speedY = (random.nextDouble() - 0.1) * 0.01;
            double speedZ = (random.nextDouble() - 0.1) * 0.01;
        }
    }

    @Override
    public boolean m_6584_(int duration, int amplifier) {
        return true;
    }

    public ResourceLocation getIcon() {
        return new ResourceLocation("tortmod", "textures/mob_effect/hiding_in_sands.png");
    }
}
