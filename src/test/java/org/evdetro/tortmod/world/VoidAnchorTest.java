/*
 * Exercises the void anchor rescue and the player capability that stores one last safe position
 * per dimension. The fallen helper stands a player on stone until a save happens, then moves the
 * player below the world and adds the effect. The next tick of the level decides whether and where
 * the player is put back. The remaining tests read the capability through data to check when saves
 * happen, that it is attached only to players, and how it is copied when a player is rebuilt.
 */
package org.evdetro.tortmod.world;

import static org.evdetro.tortmod.capability.PlayerVoidAnchorDataProvider.VOID_ANCHOR_DATA;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Optional;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.monster.piglin.Piglin;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import org.evdetro.tortmod.capability.IVoidAnchorData;
import org.evdetro.tortmod.core.ModBlocks;
import org.evdetro.tortmod.core.ModEffects;
import org.junit.jupiter.api.Test;

class VoidAnchorTest {
    /**
     * Calling World.effect initializes World first, whose static block loads the mods, so the
     * registry object already has a holder here.
     */
    private static final Holder<MobEffect> ANCHOR = World.effect(ModEffects.VOID_ANCHOR);
    private final World world = new World();

    /**
     * Fails the test with an exception when the player has no void anchor capability.
     */
    private static IVoidAnchorData data(ServerPlayer player) {
        return player.getCapability(VOID_ANCHOR_DATA).resolve().orElseThrow();
    }

    // A player who stood on (0, 63, 0) long enough for a save, then with Void Anchor at (x, y, z).
    private ServerPlayer fallen(double x, double y, double z) {
        world.set(0, 63, 0, Blocks.STONE);
        ServerPlayer player = world.player(0.5, 64, 0.5);
        // 20 ticks on the ground save the stone below the feet, (0, 63, 0).
        player.setOnGround(true);
        world.tick(20);
        // Off the ground, so the new position is never saved; the effect is added only after the
        // move.
        player.setOnGround(false);
        player.setPos(x, y, z);
        player.addEffect(new MobEffectInstance(ANCHOR, 200, 0));
        return player;
    }

    @Test
    void aFallUnderVoidAnchorReturnsThePlayerAboveTheSavedSpotWithDebuffsAndTheAdvancement() {
        world.set(20, 70, 20, Blocks.STONE);
        ServerPlayer player = fallen(19.5, -74.5, 19.5);
        // -74.5 is below -74, which the rescue test further down leaves alone, so this tick
        // rescues: x and z land at the centre of the saved block and y one above it.
        world.tick(1);
        assertEquals(new Vec3(0.5, 64, 0.5), player.position());
        // Only the two debuffs remain, so the rescue also removed Void Anchor.
        assertEquals("minecraft:blindness 300 0, minecraft:slowness 500 1", World.effects(player));
        var advancement = World.SERVER.getAdvancements().get(ResourceLocation.fromNamespaceAndPath("tortmod", "main/survive_the_void"));
        assertTrue(player.getAdvancements().getOrStartProgress(advancement).isDone());
    }

    @Test
    void spotsAreSavedEveryTwentyTicksOnTheGroundForEachDimension() {
        world.set(0, 63, 0, Blocks.STONE);
        ServerPlayer player = world.player(0.5, 64, 0.5);
        player.setOnGround(true);
        // 19 ticks on the ground save nothing; the 20th saves the block below the feet.
        world.tick(19);
        assertEquals(Optional.empty(), data(player).getLastSafePosition(Level.OVERWORLD));
        world.tick(1);
        assertEquals(Optional.of(new BlockPos(0, 63, 0)), data(player).getLastSafePosition(Level.OVERWORLD));
        // Off the ground, 20 more ticks at a new spot keep the old save.
        player.setOnGround(false);
        player.setPos(5.5, 64, 5.5);
        world.tick(20);
        assertEquals(Optional.of(new BlockPos(0, 63, 0)), data(player).getLastSafePosition(Level.OVERWORLD));

        // Saves are kept per dimension, so the nether save at (2, 69, 2) leaves the overworld one
        // as it was.
        World nether = new World(Level.NETHER);
        player.teleportTo(nether.level, 2.5, 70, 2.5, Set.of(), 0, 0);
        player.setOnGround(true);
        nether.tick(20);
        assertEquals(Optional.of(new BlockPos(2, 69, 2)), data(player).getLastSafePosition(Level.NETHER));
        assertEquals(Optional.of(new BlockPos(0, 63, 0)), data(player).getLastSafePosition(Level.OVERWORLD));
    }

    @Test
    void theRescueNeedsTheEffectAndAFallTenBelowTheWorldFloor() {
        // At -74 nothing happens and the effect stays, so the fall must go lower than -74 to be
        // rescued.
        ServerPlayer player = fallen(30.5, -74, 30.5);
        world.tick(1);
        assertEquals(-74, player.getY());
        assertTrue(player.hasEffect(ANCHOR));
        // Without the effect even -200 leaves the player in place with no effects at all.
        player.removeEffect(ANCHOR);
        player.setPos(30.5, -200, 30.5);
        world.tick(1);
        assertEquals(-200, player.getY());
        assertEquals("", World.effects(player));
    }

    // The saved spot is blocked, a nearer column has a rail on top, so the next ring's column wins;
    // far from every column the player lands on a platform.
    @Test
    void withoutASafeSavedSpotTheSpiralsFirstSafeColumnThenAPlatformCatchThePlayer() {
        // Stone at head height over the saved block makes that spot unsafe.
        world.set(0, 65, 0, Blocks.STONE);
        world.set(101, 70, 100, Blocks.STONE);
        // Column (101, 100), one ring out, is topped by a rail and rejected; (102, 98), two rings
        // out, wins over (97, 100), three out, and the player stands at y 61 on its stone.
        world.set(101, 71, 100, Blocks.POWERED_RAIL);
        world.set(102, 60, 98, Blocks.STONE);
        world.set(97, 80, 100, Blocks.STONE);
        ServerPlayer player = fallen(100.5, -80, 100.5);
        world.tick(1);
        assertEquals(new Vec3(102.5, 61, 98.5), player.position());

        // Re-added because the rescue above ended the effect.
        player.addEffect(new MobEffectInstance(ANCHOR, 200, 0));
        player.setPos(1000.5, -90, -1000.5);
        // No column is found near x 1000, so a 3 by 3 platform of ephemeral blocks is built at y 0
        // around the player's column and the player is set at y 1; x 1002 stays air.
        world.tick(1);
        assertEquals(new Vec3(1000.5, 1, -1000.5), player.position());
        for (int x = 999; x <= 1001; x++) {
            for (int z = -1002; z <= -1000; z++) {
                assertTrue(world.level.getBlockState(new BlockPos(x, 0, z)).is(ModBlocks.EPHEMERAL_BLOCK.get()));
            }
        }
        assertTrue(world.level.getBlockState(new BlockPos(1002, 0, -1001)).isAir());
        assertFalse(player.hasEffect(ANCHOR));
    }

    @Test
    void playersGetTheCapabilityOnceAndOtherEntitiesNone() {
        ServerPlayer player = world.player(0, 0, 0);
        assertTrue(player.getCapability(VOID_ANCHOR_DATA).isPresent());
        // A second attach event for a player who already has the capability adds nothing.
        AttachCapabilitiesEvent<Entity> again = new AttachCapabilitiesEvent<>(Entity.class, player);
        MinecraftForge.EVENT_BUS.post(again);
        assertTrue(again.getCapabilities().isEmpty());
        assertFalse(new Piglin(EntityType.PIGLIN, world.level).getCapability(VOID_ANCHOR_DATA).isPresent());
    }

    @Test
    void aRespawnAfterDeathCopiesTheSpotsButAReturnFromTheEndDoesNot() {
        ServerPlayer old = world.player(0, 0, 0);
        IVoidAnchorData oldData = data(old);
        oldData.setLastSafePosition(Level.OVERWORLD, new BlockPos(1, -60, 2));
        oldData.setLastSafePosition(Level.END, new BlockPos(-3, 50, 4));
        // The host removes the dead player before the new one copies from it.
        old.discard();
        ServerPlayer respawned = new ServerPlayer(World.SERVER, world.level);
        // false is the respawn after death and true the return from the End, as the test name has
        // it; the old player is already removed, so the copy must still read its data.
        respawned.restoreFrom(old, false);
        // Changing the old data after the copy leaves the respawned player's data alone, so the
        // copy holds its own values.
        oldData.setLastSafePosition(Level.OVERWORLD, new BlockPos(9, 9, 9));
        assertEquals(Optional.of(new BlockPos(1, -60, 2)), data(respawned).getLastSafePosition(Level.OVERWORLD));
        assertEquals(Optional.of(new BlockPos(-3, 50, 4)), data(respawned).getLastSafePosition(Level.END));

        ServerPlayer returned = new ServerPlayer(World.SERVER, world.level);
        // With true nothing is copied, so the overworld spot is empty.
        returned.restoreFrom(old, true);
        assertEquals(Optional.empty(), data(returned).getLastSafePosition(Level.OVERWORLD));
    }
}
