/*
 * Gives tests a live level to act on: the static block loads the mods and builds one server, and
 * each World wraps a new ServerLevel of a chosen dimension. The level's random first answers from
 * a queue of scripted rolls, which tests fill to fix random outcomes. Small helpers add players,
 * set blocks, tick the level and print effects as sorted text for assertions.
 */
package org.evdetro.tortmod.world;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.Random;
import java.util.function.Supplier;
import java.util.stream.Collectors;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.RandomSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.registries.RegistryObject;

// A fresh level of one loaded server; its random gives the queued rolls first.
public final class World {
    public static final MinecraftServer SERVER;

    static {
        ModLoader.loadMods();
        SERVER = new MinecraftServer();
    }

    public final ServerLevel level;
    /**
     * Each call to nextFloat, nextInt or nextBoolean polls one value; once the queue is empty,
     * poll gives null and real rolls follow.
     */
    public final Deque<Number> rolls = new ArrayDeque<>();

    public World() {
        this(Level.OVERWORLD);
    }

    World(ResourceKey<Level> dimension) {
        level = new ServerLevel(SERVER, dimension);
        level.random = rolling(rolls::poll);
    }

    // nextFloat gives the next value, nextInt its integer part (a negative one counts back from the
    // bound, -1 being the highest roll), nextBoolean whether it is non-zero; real rolls on null.
    public static RandomSource rolling(Supplier<Number> next) {
        return new RandomSource(new Random()) {
            public float nextFloat() {
                Number v = next.get();
                return v == null ? super.nextFloat() : v.floatValue();
            }

            // Each call takes one value of any kind: with 2 then -1 queued, nextInt(10) gives 2
            // and then 9; 3.7 would give 3.
            public int nextInt(int bound) {
                Number v = next.get();
                return v == null ? super.nextInt(bound) : v.intValue() < 0 ? bound + v.intValue() : v.intValue();
            }

            public boolean nextBoolean() {
                Number v = next.get();
                return v == null ? super.nextBoolean() : v.doubleValue() != 0;
            }
        };
    }

    /**
     * Throws when the registry object has no holder yet.
     */
    static Holder<MobEffect> effect(RegistryObject<MobEffect> effect) {
        return effect.getHolder().orElseThrow();
    }

    // The active effects as sorted "id duration amplifier" entries.
    public static String effects(LivingEntity entity) {
        // Sorted, so the string does not depend on the map's order; an entity with no effects
        // gives an empty string.
        return entity.getActiveEffects().stream()
                .map(e -> e.getEffect().unwrapKey().orElseThrow().location() + " " + e.getDuration() + " " + e.getAmplifier())
                .sorted().collect(Collectors.joining(", "));
    }

    // A survival player of a client level.
    public static Player client() {
        return new Player(new Level(Level.OVERWORLD, true)) {
            public boolean isCreative() {
                return false;
            }

            public boolean isSpectator() {
                return false;
            }
        };
    }

    ServerPlayer player(double x, double y, double z) {
        ServerPlayer player = new ServerPlayer(SERVER, level);
        player.setPos(x, y, z);
        // Added to the level, so the player ticks with it.
        level.addFreshEntity(player);
        return player;
    }

    BlockPos set(int x, int y, int z, Block block) {
        BlockPos pos = new BlockPos(x, y, z);
        // Flag 3 updates neighbours and sends the change to clients.
        level.setBlock(pos, block.defaultBlockState(), 3);
        return pos;
    }

    /**
     * Ticks only the level, once per count; a count of zero or less does nothing.
     */
    void tick(int ticks) {
        for (int i = 0; i < ticks; i++) {
            level.tick();
        }
    }
}
