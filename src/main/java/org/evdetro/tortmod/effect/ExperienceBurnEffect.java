/*
 * Defines a mob effect that runs on the server once per second and spends 4 experience points from
 * a player to grant short speed, strength, haste and jump boosts plus a little food. The player's
 * total points are rebuilt from their level and bar progress. The effect ends once fewer than 4
 * points remain.
 */
package org.evdetro.tortmod.effect;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

public class ExperienceBurnEffect extends MobEffect {
    public ExperienceBurnEffect(MobEffectCategory category, int color) {
        super(category, color);
    }

    /**
     * Adds the points for whole levels, taken from the three-part formula, to the points in the
     * current bar. For example, level 10 gives 100 + 60 = 160, and level 20 gives 1000 - 810 + 360
     * = 550.
     */
    private static int getTotalExperience(Player player) {
        int level = player.experienceLevel;
        float progress = player.experienceProgress;
        int totalForLevels;

        if (level <= 16) {
            totalForLevels = (int) (Math.pow(level, 2) + 6 * level);
        } else if (level <= 31) {
            totalForLevels = (int) (2.5 * Math.pow(level, 2) - 40.5 * level + 360);
        } else {
            totalForLevels = (int) (4.5 * Math.pow(level, 2) - 162.5 * level + 2220);
        }

        int experienceForNextLevel = player.getXpNeededForNextLevel();
        // Progress is the 0..1 fill of the bar; rounding undoes its float error.
        int currentLevelExperience = Math.round(progress * experienceForNextLevel);

        return totalForLevels + currentLevelExperience;
    }

    @Override
    public boolean shouldApplyEffectTickThisTick(int duration, int amplifier) {
        return duration % 20 == 0; // every 1 second
    }

    @Override
    public boolean applyEffectTick(LivingEntity entity, int amplifier) {
        if (!entity.level().isClientSide && entity instanceof Player player) {
            // Returning false ends the effect, so it stops as soon as the player cannot pay the
            // 4-point cost.
            if (getTotalExperience(player) < 4) {
                return false;
            }

            int buffDuration = 100; // 5 seconds

            // Amplifiers count from zero, giving Speed II, Strength I, Haste V and Jump Boost II
            // with hidden particles but a shown icon. These 100-tick buffs are renewed every 20
            // ticks, so they never lapse while this effect runs.
            player.addEffect(new MobEffectInstance(MobEffects.MOVEMENT_SPEED, buffDuration, 1, false, false, true));
            player.addEffect(new MobEffectInstance(MobEffects.DAMAGE_BOOST, buffDuration, 0, false, false, true));
            player.addEffect(new MobEffectInstance(MobEffects.DIG_SPEED, buffDuration, 4, false, false, true));
            player.addEffect(new MobEffectInstance(MobEffects.JUMP, buffDuration, 1, false, false, true));

            player.getFoodData().eat(1, 0.2f);

            // The under-4 check above keeps this drain from taking the total below zero.
            player.giveExperiencePoints(-4);
        }
        return true;
    }
}
