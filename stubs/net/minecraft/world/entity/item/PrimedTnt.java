// Stand-in for Minecraft's net.minecraft.world.entity.item.PrimedTnt (the real host is not available here).
package net.minecraft.world.entity.item;

import org.jetbrains.annotations.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class PrimedTnt extends Entity {
    private static final float POWER = 4.0F;
    private int fuse = 80;
    private LivingEntity owner;

    public PrimedTnt(EntityType<? extends PrimedTnt> type, Level level) {
        super(type, level);
    }

    public PrimedTnt(Level level, double x, double y, double z, @Nullable LivingEntity owner) {
        this(EntityType.TNT, level);
        setPos(x, y, z);
        double angle = level.random.nextDouble() * Math.PI * 2.0;
        setDeltaMovement(-Math.sin(angle) * 0.02, 0.2, -Math.cos(angle) * 0.02);
        this.owner = owner;
    }

    @Override
    public void tick() {
        applyMotion(0.04, 0.98);
        if (--fuse <= 0) {
            discard();
            if (!level().isClientSide) {
                explode();
            }
        }
    }

    // Plain explosion: blocks within the power radius that resist less than the remaining force
    // go, and living entities within twice the radius take vanilla's distance-scaled damage.
    protected void explode() {
        Vec3 centre = new Vec3(getX(), getY() + 0.0625, getZ());
        BlockPos origin = BlockPos.containing(centre.x, centre.y, centre.z);
        int r = (int) POWER;
        for (int dx = -r; dx <= r; dx++) {
            for (int dy = -r; dy <= r; dy++) {
                for (int dz = -r; dz <= r; dz++) {
                    BlockPos pos = origin.offset(dx, dy, dz);
                    double force = POWER - Math.sqrt(Vec3.atCenterOf(pos).distanceToSqr(centre));
                    if (!level().getBlockState(pos).isAir() && (level().getBlockState(pos).getBlock().getExplosionResistance() + 0.3) * 0.3 < force) {
                        level().removeBlock(pos, false);
                    }
                }
            }
        }
        double reach = POWER * 2.0;
        for (LivingEntity entity : level().getEntitiesOfClass(LivingEntity.class, getBoundingBox().inflate(reach))) {
            double exposure = 1.0 - Math.sqrt(entity.distanceToSqr(centre)) / reach;
            if (exposure > 0.0) {
                entity.hurt(damageSources().explosion(this, owner), (float) ((exposure * exposure + exposure) / 2.0 * 7.0 * reach + 1.0));
            }
        }
    }

    public void setFuse(int fuse) {
        this.fuse = fuse;
    }

    public int getFuse() {
        return fuse;
    }

    @Nullable
    public LivingEntity getOwner() {
        return owner;
    }
}
