// Stand-in for Minecraft's net.minecraft.world.entity.Entity (the real host is not available here).
package net.minecraft.world.entity;

import java.util.Set;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.capabilities.CapabilityProvider;

public abstract class Entity extends CapabilityProvider<Entity> {
    public int tickCount;
    public boolean hurtMarked;
    public boolean hasImpulse;
    protected final RandomSource random = RandomSource.create();
    private final EntityType<?> type;
    private Level level;
    private UUID uuid = UUID.randomUUID();
    private Vec3 position = Vec3.ZERO;
    private Vec3 deltaMovement = Vec3.ZERO;
    private float yRot;
    private float xRot;
    private boolean onGround;
    private boolean invisible;
    private boolean shiftKeyDown;
    private boolean removed;

    public Entity(EntityType<?> type, Level level) {
        super(Entity.class);
        this.type = type;
        this.level = level;
        gatherCapabilities();
    }

    public void tick() {
    }

    public void playerTouch(Player player) {
    }

    public boolean hurt(DamageSource source, float amount) {
        return false;
    }

    public Level level() {
        return level;
    }

    public DamageSources damageSources() {
        return level.damageSources();
    }

    public UUID getUUID() {
        return uuid;
    }

    public void setUUID(UUID uuid) {
        this.uuid = uuid;
    }

    public Vec3 position() {
        return position;
    }

    public double getX() {
        return position.x;
    }

    public double getY() {
        return position.y;
    }

    public double getZ() {
        return position.z;
    }

    public double getEyeY() {
        return position.y + type.getEyeHeight();
    }

    public int getBlockX() {
        return Mth.floor(position.x);
    }

    public int getBlockZ() {
        return Mth.floor(position.z);
    }

    public BlockPos blockPosition() {
        return BlockPos.containing(position.x, position.y, position.z);
    }

    public BlockPos getOnPos() {
        return BlockPos.containing(position.x, position.y - 1.0E-5, position.z);
    }

    public void setPos(double x, double y, double z) {
        position = new Vec3(x, y, z);
    }

    public void teleportTo(double x, double y, double z) {
        setPos(x, y, z);
    }

    public boolean teleportTo(ServerLevel level, double x, double y, double z, Set<RelativeMovement> relativeMovements, float yRot, float xRot) {
        // Crossing levels here only swaps the field and adds this same entity to the new level
        // without removing it from the old one, and the relative-movement set is ignored;
        // Minecraft instead changes dimension.
        if (level != this.level) {
            this.level = level;
            level.addFreshEntity(this);
        }
        setPos(x, y, z);
        setYRot(yRot);
        setXRot(xRot);
        return true;
    }

    public AABB getBoundingBox() {
        double halfWidth = type.getWidth() / 2.0;
        return new AABB(getX() - halfWidth, getY(), getZ() - halfWidth, getX() + halfWidth, getY() + type.getHeight(), getZ() + halfWidth);
    }

    public Vec3 getDeltaMovement() {
        return deltaMovement;
    }

    public void setDeltaMovement(Vec3 deltaMovement) {
        this.deltaMovement = deltaMovement;
    }

    public void setDeltaMovement(double x, double y, double z) {
        setDeltaMovement(new Vec3(x, y, z));
    }

    // Gravity, one step along the motion, drag; a solid block under the new position stops the fall.
    protected void applyMotion(double gravity, double drag) {
        Vec3 motion = deltaMovement.add(0.0, -gravity, 0.0);
        Vec3 to = position.add(motion);
        BlockPos feet = BlockPos.containing(to.x, to.y, to.z);
        // Only the single block at the destination is tested, and only while falling, so walls and
        // ceilings never stop the entity, unlike Minecraft's collision-aware movement.
        onGround = motion.y <= 0.0 && level.getBlockState(feet).isSolid();
        if (onGround) {
            to = new Vec3(to.x, feet.getY() + 1, to.z);
            motion = new Vec3(motion.x, 0.0, motion.z);
        }
        position = to;
        deltaMovement = motion.scale(drag);
    }

    public float getYRot() {
        return yRot;
    }

    public void setYRot(float yRot) {
        this.yRot = yRot;
    }

    public float getXRot() {
        return xRot;
    }

    public void setXRot(float xRot) {
        this.xRot = xRot;
    }

    public boolean onGround() {
        return onGround;
    }

    public void setOnGround(boolean onGround) {
        this.onGround = onGround;
    }

    public boolean isInvisible() {
        return invisible;
    }

    public void setInvisible(boolean invisible) {
        this.invisible = invisible;
    }

    public boolean isShiftKeyDown() {
        return shiftKeyDown;
    }

    public void setShiftKeyDown(boolean shiftKeyDown) {
        this.shiftKeyDown = shiftKeyDown;
    }

    public boolean isSpectator() {
        return false;
    }

    public void discard() {
        removed = true;
        invalidateCaps();
    }

    public boolean isRemoved() {
        return removed;
    }

    public boolean isAlive() {
        return !removed;
    }
}
