// Stand-in for Minecraft's net.minecraft.world.entity.projectile.ThrowableProjectile (the real host is not available here).
package net.minecraft.world.entity.projectile;

import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public abstract class ThrowableProjectile extends Projectile {
    protected ThrowableProjectile(EntityType<? extends ThrowableProjectile> type, Level level) {
        super(type, level);
    }

    protected ThrowableProjectile(EntityType<? extends ThrowableProjectile> type, LivingEntity shooter, Level level) {
        this(type, level);
        setPos(shooter.getX(), shooter.getEyeY() - 0.1, shooter.getZ());
        setOwner(shooter);
    }

    protected double getDefaultGravity() {
        return 0.03;
    }

    @Override
    public void tick() {
        super.tick();
        Vec3 from = position();
        Vec3 to = from.add(getDeltaMovement());
        HitResult hit = findHit(from, to);
        if (hit != null) {
            onHit(hit);
        }
        setPos(to.x, to.y, to.z);
        // Drag stays 0.99 even in water, where the game's ThrowableProjectile uses 0.8.
        setDeltaMovement(getDeltaMovement().scale(0.99).add(0.0, -getDefaultGravity(), 0.0));
    }

    // The first non-air, non-fluid block along the move, unless a living entity is hit before it.
    private HitResult findHit(Vec3 from, Vec3 to) {
        HitResult hit = null;
        Vec3 delta = to.subtract(from);
        int steps = (int) Math.ceil(delta.length() / 0.05);
        BlockPos previous = BlockPos.containing(from.x, from.y, from.z);
        for (int i = 1; i <= steps && hit == null; i++) {
            Vec3 point = from.add(delta.scale((double) i / steps));
            BlockPos pos = BlockPos.containing(point.x, point.y, point.z);
            BlockState state = level().getBlockState(pos);
            // Any non-air block without fluid counts as solid, so plants without collision stop
            // it, unlike the game's ray clip against collision shapes.
            if (!state.isAir() && state.getFluidState().isEmpty()) {
                Direction face = pos.getY() != previous.getY() ? (delta.y < 0 ? Direction.UP : Direction.DOWN)
                        : pos.getX() != previous.getX() ? (delta.x < 0 ? Direction.EAST : Direction.WEST) : (delta.z < 0 ? Direction.SOUTH : Direction.NORTH);
                hit = new BlockHitResult(point, face, pos, false);
                to = point;
            }
            previous = pos;
        }
        double nearest = Double.MAX_VALUE;
        // Only living entities are checked; the game accepts any entity that canHitEntity allows.
        for (LivingEntity target : level().getEntitiesOfClass(LivingEntity.class, new AABB(from.x, from.y, from.z, to.x, to.y, to.z).inflate(1.0), this::canHitEntity)) {
            Optional<Vec3> at = target.getBoundingBox().inflate(0.3).clip(from, to);
            if (at.isPresent() && from.distanceToSqr(at.get()) < nearest) {
                nearest = from.distanceToSqr(at.get());
                hit = new EntityHitResult(target, at.get());
            }
        }
        return hit;
    }
}
