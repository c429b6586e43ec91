// Stand-in for Minecraft's net.minecraft.world.entity.vehicle.Minecart (the real host is not available here).
package net.minecraft.world.entity.vehicle;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class Minecart extends Entity {
    public Minecart(EntityType<?> type, Level level) {
        super(type, level);
    }

    public Minecart(Level level, double x, double y, double z) {
        this(EntityType.MINECART, level);
        setPos(x, y, z);
    }

    @Override
    public void tick() {
        // Rails are never followed here, unlike the game's minecarts.
        applyMotion(0.04, 0.95);
    }
}
