/*
 * Defines a mob effect that, on the server each tick, pulls nearby pickable items and experience
 * orbs toward the player and slows a player who wears metal armor. Each tick the pull is a fixed
 * step added to the target's damped velocity, so targets speed up gradually instead of snapping
 * into place.
 */
package org.evdetro.tortmod.effect;

import java.util.List;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.ExperienceOrb;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class MagnetismEffect extends MobEffect {
    public MagnetismEffect(MobEffectCategory category, int color) {
        super(category, color);
    }

    @Override
    public boolean shouldApplyEffectTickThisTick(int duration, int amplifier) {
        return true; // each tick
    }

    @Override
    public boolean applyEffectTick(LivingEntity entity, int amplifier) {
        if (!entity.level().isClientSide && entity instanceof Player player) {
            // Spectators pull nothing, and returning true keeps the effect active.
            if (player.isSpectator()) return true;

            // At amplifier 0 the search box reaches 6 blocks past each side of the player's box,
            // and at amplifier 2 it reaches 8.
            double radius = 6.0D + amplifier;
            AABB area = player.getBoundingBox().inflate(radius);

            // Items still under a pickup delay are skipped, so freshly dropped items are left
            // alone.
            List<Entity> targets = player.level().getEntitiesOfClass(
                    Entity.class,
                    area,
                    e -> (e instanceof ItemEntity item && !item.hasPickUpDelay()) || e instanceof ExperienceOrb
            );

            for (Entity target : targets) {
                Vec3 playerPos = player.position();
                Vec3 targetPos = target.position();

                double distanceSq = playerPos.distanceToSqr(targetPos);
                // A squared distance of 0.25 means 0.5 blocks; targets closer than that keep their
                // current motion.
                if (distanceSq > 0.25D) { // don't pull too close
                    Vec3 dir = playerPos.subtract(targetPos);
                    Vec3 pull = dir.normalize().scale(0.15D); // pull force

                    // Targets below the player get an extra upward push of 0.15 per tick.
                    if (targetPos.y < playerPos.y) {
                        pull = pull.add(0, 0.15D, 0);
                    }

                    // Keeping 85% of the old velocity damps the motion. For example, a steady pull
                    // of 0.15 settles near 0.15 / 0.15 = 1 block per tick, before the game's own
                    // drag.
                    Vec3 newMotion = target.getDeltaMovement().scale(0.85).add(pull);
                    target.setDeltaMovement(newMotion);
                    // Flags the velocity change so that it is sent to clients.
                    target.hasImpulse = true;
                }
            }

            if (player.tickCount % 40 == 0 && isWearingMetalArmor(player)) {
                player.addEffect(new MobEffectInstance(MobEffects.MOVEMENT_SLOWDOWN, 40, 0, false, false, true));
            }
        }
        return true;
    }

    /**
     * Matches substrings of the item's string form, so iron, golden, netherite and chainmail
     * pieces count while leather and diamond pieces do not.
     */
    private boolean isWearingMetalArmor(Player player) {
        for (ItemStack stack : player.getArmorSlots()) {
            if (stack.isEmpty()) continue;
            String name = stack.getItem().toString().toLowerCase();
            // find metals
            if (name.contains("iron_") || name.contains("golden_")
                    || name.contains("netherite_") || name.contains("chainmail_")) {
                return true;
            }
        }
        return false;
    }
}
