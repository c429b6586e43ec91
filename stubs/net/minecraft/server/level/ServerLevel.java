// Stand-in for Minecraft's net.minecraft.server.level.ServerLevel (the real host is not available here).
package net.minecraft.server.level;

import java.util.Comparator;
import java.util.List;

import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Built from just a server and a dimension, while Minecraft's constructor also takes storage,
 * level data and more.
 */
public class ServerLevel extends Level implements WorldGenLevel {
    private final MinecraftServer server;

    public ServerLevel(MinecraftServer server, ResourceKey<Level> dimension) {
        super(dimension, false);
        this.server = server;
    }

    @Override
    public MinecraftServer getServer() {
        return server;
    }

    public void setDayTime(long time) {
        dayTime = time;
    }

    // One game tick: time advances, due scheduled block ticks run, then every entity ticks.
    public void tick() {
        gameTime++;
        // Day time advances even with the daylight cycle game rule off, which Minecraft does not
        // do.
        dayTime++;
        List<ScheduledTick> due = scheduledTicks.stream().filter(tick -> tick.triggerTick() <= gameTime)
                .sorted(Comparator.comparingLong(ScheduledTick::triggerTick)).toList();
        scheduledTicks.removeAll(due);
        for (ScheduledTick tick : due) {
            BlockState state = getBlockState(tick.pos());
            if (state.is(tick.block())) {
                state.tick(this, tick.pos(), random);
            }
        }
        for (Entity entity : List.copyOf(entities)) {
            if (!entity.isRemoved() && entity.level() == this) {
                entity.tickCount++;
                entity.tick();
            }
        }
        entities.removeIf(entity -> entity.isRemoved() || entity.level() != this);
    }
}
