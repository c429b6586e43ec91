// Stand-in for Minecraft's net.minecraft.world.entity.monster.piglin.Piglin (the real host is not available here).
package net.minecraft.world.entity.monster.piglin;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.Brain;
import net.minecraft.world.level.Level;

public class Piglin extends Mob {
    private final Brain<Piglin> brain = new Brain<>();

    public Piglin(EntityType<? extends Piglin> type, Level level) {
        super(type, level);
    }

    public Brain<Piglin> getBrain() {
        return brain;
    }
}
