/*
 * Pulls dropped item entities toward a player who has this effect. On each call to m_6742_ for a
 * player whose level check m_5776_ is false, every ItemEntity inside a cube around the player gets
 * a small push toward them, added to its current motion. m_6584_ returns true whatever its
 * arguments.
 */
package org.evdetro.tortmod.events.effects;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class MagnetEffect extends MobEffect {
    /**
     * Half-width of the search cube, so the box is 20 blocks per side. Its corners lie about 17.3
     * blocks from the player.
     */
    private static final int radius = 10; // Радиус действия эффекта

    public MagnetEffect(MobEffectCategory category, int color) {
        super(category, color);
    }

    @Override
    public void m_6742_(LivingEntity entity, int amplifier) {
        if (entity instanceof Player && !entity.f_19853_.m_5776_()) {
            ServerPlayer player = (ServerPlayer) entity;
            ServerLevel world = player.m_183503_();

            // Определяем область, в которой будут захватываться итемы
            AABB searchArea = new AABB(
                    player.m_20185_() - radius, player.m_20186_() - radius, player.m_20189_() - radius,
                    player.m_20185_() + radius, player.m_20186_() + radius, player.m_20189_() + radius
            );

            // Ищем все итемы в заданной области
            world.m_6443_(ItemEntity.class, searchArea, itemEntity -> true).forEach(itemEntity -> {
                Vec3 itemPos = itemEntity.m_20182_();
                Vec3 playerPos = player.m_20182_();
                // This vector runs from the item toward the player, so the push always points at
                // the player's current position.
                Vec3 directionToPlayer = playerPos.m_82546_(itemPos).m_82541_();

                // Ускоряем итем в направлении игрока
                double speedFactor = 0.05;
                // Adding 0.05 to the existing motion, rather than replacing it, lets the pull
                // build up over repeated calls. The amplifier plays no part here.
                Vec3 newDeltaMovement = itemEntity.m_20184_().m_82549_(directionToPlayer.m_82490_(speedFactor));
                itemEntity.m_20256_(newDeltaMovement);
            });
        }
    }

    @Override
    public boolean m_6584_(int duration, int amplifier) {
        // Both arguments are ignored, so the answer is true for any duration and amplifier.
        return true;
    }

    public ResourceLocation getIcon() {
        return new ResourceLocation("tortmod", "textures/mob_effect/magnet_effect.png");
    }
}
