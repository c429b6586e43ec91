// Stand-in for Minecraft's net.minecraft.world.entity.item.PrimedTnt (the real host is not available here).
package net.minecraft.world.entity.item;

import org.jetbrains.annotations.Nullable;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

public class PrimedTnt extends Entity {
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
        // Reaching zero only discards the entity here; Minecraft's primed TNT explodes at that
        // point.
        if (--fuse <= 0) {
            discard();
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
