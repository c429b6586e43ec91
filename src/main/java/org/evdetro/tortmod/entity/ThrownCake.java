package org.evdetro.tortmod.entity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.ThrowableItemProjectile;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;

import org.evdetro.tortmod.core.ModEntities;
import org.evdetro.tortmod.core.ModItems;

/**
 * A cake thrown by sneak plus right-click (see ModEvents.onRightClickItem). It flies like a
 * snowball, carries one of the thrown cake, and breaks on whatever it hits.
 */
public class ThrownCake extends ThrowableItemProjectile {
    /**
     * Damage of one hit: half a heart, a little more than a snowball does.
     */
    private static final float DAMAGE = 1.0F;

    public ThrownCake(EntityType<? extends ThrownCake> type, Level level) {
        super(type, level);
    }

    /**
     * Starts at the thrower's eyes, owned by the thrower. The stack is copied with a count of one,
     * so shrinking the thrower's stack afterwards does not change it.
     */
    public ThrownCake(Level level, LivingEntity thrower, ItemStack stack) {
        super(ModEntities.THROWN_CAKE.get(), thrower, level);
        setItem(stack);
    }

    /**
     * Shown only if no stack was set, e.g. for a cake spawned on the client by its entity type.
     */
    @Override
    protected Item getDefaultItem() {
        return ModItems.JUST_CAKE.get();
    }

    @Override
    protected void onHitEntity(EntityHitResult result) {
        super.onHitEntity(result);
        // The cake is the direct source and the thrower is credited with the hit.
        result.getEntity().hurt(damageSources().thrown(this, getOwner()), DAMAGE);
    }

    @Override
    protected void onHit(HitResult result) {
        super.onHit(result);
        // Entity or block, the cake breaks on the first hit. Removal is the server's decision.
        if (!level().isClientSide) {
            discard();
        }
    }
}
