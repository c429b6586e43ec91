// Stand-in for Minecraft's net.minecraft.world.entity.ExperienceOrb (the real host is not available here).
package net.minecraft.world.entity;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class ExperienceOrb extends Entity {
    private int value;

    public ExperienceOrb(EntityType<? extends ExperienceOrb> type, Level level) {
        super(type, level);
    }

    public ExperienceOrb(Level level, double x, double y, double z, int value) {
        this(EntityType.EXPERIENCE_ORB, level);
        setPos(x, y, z);
        this.value = value;
    }

    public static void award(ServerLevel level, Vec3 pos, int amount) {
        // Minecraft splits the amount into several standard-sized orbs; this spawns one orb
        // holding all of it.
        if (amount > 0) {
            level.addFreshEntity(new ExperienceOrb(level, pos.x, pos.y, pos.z, amount));
        }
    }

    @Override
    public void tick() {
        applyMotion(0.03, 0.98);
    }

    @Override
    public void playerTouch(Player player) {
        if (!level().isClientSide) {
            player.giveExperiencePoints(value);
            discard();
        }
    }

    public int getValue() {
        return value;
    }
}
