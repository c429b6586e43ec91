// Stand-in for Minecraft's net.minecraft.world.entity.projectile.Projectile (the real host is not available here).
package net.minecraft.world.entity.projectile;

import org.jetbrains.annotations.Nullable;

import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public abstract class Projectile extends Entity {
    private Entity owner;
    private boolean leftOwner;

    protected Projectile(EntityType<? extends Projectile> type, Level level) {
        super(type, level);
    }

    public void setOwner(@Nullable Entity owner) {
        this.owner = owner;
    }

    @Nullable
    public Entity getOwner() {
        return owner;
    }

    @Override
    public void tick() {
        // Leaving is judged by box overlap alone; the game also looks along the motion and counts
        // entities riding with the owner.
        if (!leftOwner) {
            leftOwner = owner == null || !owner.getBoundingBox().intersects(getBoundingBox().inflate(1.0));
        }
    }

    public void shoot(double x, double y, double z, float velocity, float inaccuracy) {
        double spread = 0.0172275 * inaccuracy;
        Vec3 motion = new Vec3(x, y, z).normalize()
                .add(random.triangle(0.0, spread), random.triangle(0.0, spread), random.triangle(0.0, spread)).scale(velocity);
        setDeltaMovement(motion);
        setYRot((float) (Math.atan2(motion.x, motion.z) * Mth.RAD_TO_DEG));
        setXRot((float) (Math.atan2(motion.y, motion.horizontalDistance()) * Mth.RAD_TO_DEG));
    }

    public void shootFromRotation(Entity shooter, float xRot, float yRot, float roll, float velocity, float inaccuracy) {
        float x = -Mth.sin(yRot * Mth.DEG_TO_RAD) * Mth.cos(xRot * Mth.DEG_TO_RAD);
        float y = -Mth.sin((xRot + roll) * Mth.DEG_TO_RAD);
        float z = Mth.cos(yRot * Mth.DEG_TO_RAD) * Mth.cos(xRot * Mth.DEG_TO_RAD);
        shoot(x, y, z, velocity, inaccuracy);
        Vec3 shooterMotion = shooter.getDeltaMovement();
        setDeltaMovement(getDeltaMovement().add(shooterMotion.x, shooter.onGround() ? 0.0 : shooterMotion.y, shooterMotion.z));
    }

    protected boolean canHitEntity(Entity target) {
        return target.isAlive() && !target.isSpectator() && (target != owner || leftOwner);
    }

    protected void onHit(HitResult result) {
        if (result instanceof EntityHitResult entityHit) {
            onHitEntity(entityHit);
        } else if (result instanceof BlockHitResult blockHit) {
            onHitBlock(blockHit);
        }
    }

    protected void onHitEntity(EntityHitResult result) {
    }

    /**
     * Empty here; the game passes block hits to the block's onProjectileHit, so targets and bells
     * react.
     */
    protected void onHitBlock(BlockHitResult result) {
    }
}
