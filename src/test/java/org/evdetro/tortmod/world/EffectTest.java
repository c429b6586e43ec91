/*
 * Exercises the mod's effects through the World fixture: each test builds a fresh overworld level,
 * places blocks, players or mobs, applies an effect with a MobEffectInstance and advances level
 * ticks. It then checks targets, experience, food, motion, block states or whether a render event
 * was cancelled. The on and item helpers read and place state in the same level as the tests that
 * call them, so results depend on the ticks and moves made before each check.
 */
package org.evdetro.tortmod.world;

import static org.evdetro.tortmod.world.World.effect;
import static org.evdetro.tortmod.world.World.effects;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ExperienceOrb;
import net.minecraft.world.entity.ai.memory.MemoryModuleType;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.piglin.Piglin;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.vehicle.Minecart;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.DoorBlock;
import net.minecraft.world.level.block.PoweredRailBlock;
import net.minecraft.world.level.block.RedstoneLampBlock;
import net.minecraft.world.level.block.TrapDoorBlock;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.client.event.RenderPlayerEvent;
import net.minecraftforge.common.MinecraftForge;
import org.evdetro.tortmod.core.ModEffects;
import org.junit.jupiter.api.Test;

class EffectTest {
    /**
     * A new World per test, because JUnit builds a new test instance for each test method by
     * default, so levels and queued rolls are never shared between tests.
     */
    private final World world = new World();

    @Test
    void underGoldRushAPiglinTargetsOnlyAPlayerItIsAngryAt() {
        ServerPlayer player = world.player(0, 64, 0);
        ServerPlayer other = world.player(5, 64, 0);
        Piglin piglin = new Piglin(EntityType.PIGLIN, world.level);
        Villager villager = new Villager(EntityType.VILLAGER, world.level);
        // Without the effect the piglin accepts the player; the refusals below are measured
        // against this.
        piglin.setTarget(player);
        assertSame(player, piglin.getTarget());

        // Cleared first, so the null checks below show that setTarget refused the player rather
        // than left an older target in place.
        piglin.setTarget(null);
        player.addEffect(new MobEffectInstance(effect(ModEffects.GOLD_RUSH), 2400, 0));
        piglin.setTarget(player);
        assertNull(piglin.getTarget());
        // Anger at another player's UUID does not lift the ban; only anger at the affected
        // player's own UUID lets the target through.
        piglin.getBrain().setMemory(MemoryModuleType.ANGRY_AT, other.getUUID());
        piglin.setTarget(player);
        assertNull(piglin.getTarget());
        piglin.getBrain().setMemory(MemoryModuleType.ANGRY_AT, player.getUUID());
        piglin.setTarget(player);
        assertSame(player, piglin.getTarget());

        // With no anger memory the piglin still takes a villager, and a villager may still target
        // the affected player, so the rule covers only a piglin aiming at that player.
        piglin.getBrain().setMemory(MemoryModuleType.ANGRY_AT, null);
        piglin.setTarget(villager);
        assertSame(villager, piglin.getTarget());
        villager.setTarget(player);
        assertSame(player, villager.getTarget());
    }

    // 20 points burn to 0 in five seconds (4 is not under 4); with 0 the effect ends a second later.
    @Test
    void experienceBurnTradesFourPointsASecondForBuffsAndFoodUntilUnderFourRemain() {
        ServerPlayer player = world.player(0, 64, 0);
        player.getFoodData().setFoodLevel(10);
        player.giveExperiencePoints(20);
        player.addEffect(new MobEffectInstance(effect(ModEffects.EXPERIENCE_BURN), 120, 0));
        // Tick 1 burns at once: 20 - 4 = 16 points and food 10 + 1 = 11, plus four buffs of 100
        // ticks; the effect itself has counted down from 120 to 119.
        world.tick(1);
        assertEquals(16, player.totalExperience);
        assertEquals(11, player.getFoodData().getFoodLevel());
        // effects sorts the entries as strings, so they come in id order.
        assertEquals("minecraft:haste 100 4, minecraft:jump_boost 100 1, minecraft:speed 100 1, minecraft:strength 100 0, tortmod:experience_burn 119 0", effects(player));
        // Ticks 2 to 20 burn nothing, because the next burn falls on tick 21.
        world.tick(19);
        assertEquals(16, player.totalExperience);
        // Burns on ticks 21, 41, 61 and 81 bring 16 to 0 points and food to 15 by tick 100, and
        // the effect is still held.
        world.tick(80);
        assertEquals(0, player.totalExperience);
        assertEquals(15, player.getFoodData().getFoodLevel());
        assertTrue(player.hasEffect(effect(ModEffects.EXPERIENCE_BURN)));
        // The check on tick 101 finds 0 points, under 4, and ends the effect without adding food.
        world.tick(1);
        assertFalse(player.hasEffect(effect(ModEffects.EXPERIENCE_BURN)));
        assertEquals(15, player.getFoodData().getFoodLevel());

        // 3 points are under 4, so the first tick ends the effect without burning points or
        // granting buffs.
        ServerPlayer poor = world.player(0, 64, 0);
        poor.giveExperiencePoints(3);
        poor.addEffect(new MobEffectInstance(effect(ModEffects.EXPERIENCE_BURN), 60, 0));
        world.tick(1);
        assertEquals("", effects(poor));
        assertEquals(3, poor.totalExperience);
    }

    /**
     * Places a motionless emerald at y 64, so any motion after a tick comes from the pull; a
     * positive pick-up delay marks the item as not loose.
     */
    private ItemEntity item(double x, double z, int pickUpDelay) {
        ItemEntity item = new ItemEntity(world.level, x, 64, z, new ItemStack(Items.EMERALD));
        item.setDeltaMovement(Vec3.ZERO);
        item.setPickUpDelay(pickUpDelay);
        world.level.addFreshEntity(item);
        return item;
    }

    // Pull reaches 6 + amplifier blocks past the player's box; the item's box is 0.25 wide.
    @Test
    void magnetismPullsLooseItemsAndOrbsInRangeAndSlowsAPlayerInMetal() {
        ServerPlayer player = world.player(0, 64, 0);
        ItemEntity loose = item(5, 0, 0);
        ItemEntity delayed = item(-5, 0, 40);
        ItemEntity far = item(0, 7, 0);
        ExperienceOrb orb = new ExperienceOrb(world.level, 0, 64, -5, 3);
        world.level.addFreshEntity(orb);
        player.addEffect(new MobEffectInstance(effect(ModEffects.MAGNETISM), 200, 0));
        // After one tick the loose item at x 5 moves toward the player (negative x) and the orb at
        // z -5 does too (positive z); the delayed item and the one at z 7 stay still.
        world.tick(1);
        assertTrue(loose.getDeltaMovement().x < -0.1);
        assertTrue(orb.getDeltaMovement().z > 0.1);
        assertEquals(0, delayed.getDeltaMovement().x);
        assertEquals(0, far.getDeltaMovement().z);
        // Re-adding at amplifier 1 extends the reach by one block, which takes in the item at z 7.
        player.addEffect(new MobEffectInstance(effect(ModEffects.MAGNETISM), 200, 1));
        world.tick(1);
        assertTrue(far.getDeltaMovement().z < -0.1);

        // The rule reads only the item id of what is worn.
        ServerPlayer metal = world.player(500, 64, 0);
        ServerPlayer wooden = world.player(-500, 64, 0);
        // Both players wear a shovel in armor slot 3; the iron one counts as metal and the wooden
        // one does not.
        metal.getInventory().armor.set(3, new ItemStack(Items.IRON_SHOVEL));
        wooden.getInventory().armor.set(3, new ItemStack(Items.WOODEN_SHOVEL));
        metal.addEffect(new MobEffectInstance(effect(ModEffects.MAGNETISM), 200, 0));
        wooden.addEffect(new MobEffectInstance(effect(ModEffects.MAGNETISM), 200, 0));
        // Advances by however many ticks the metal player still needs for its tick count to reach
        // 40.
        world.tick(40 - metal.tickCount);
        assertTrue(effects(metal).contains("minecraft:slowness 40 0"));
        assertFalse(wooden.hasEffect(MobEffects.MOVEMENT_SLOWDOWN));
    }

    // Sand 8 blocks below the feet counts, 9 does not.
    @Test
    void hidingInSandsKeepsAPlayerOnSandInvisibleAndUnrendered() {
        world.set(0, 56, 0, Blocks.SAND);
        world.set(10, 55, 0, Blocks.SAND);
        // Standing at x and z 0.5 puts the feet over column 0, whose sand lies 8 blocks below.
        ServerPlayer player = world.player(0.5, 64, 0.5);
        player.addEffect(new MobEffectInstance(effect(ModEffects.HIDING_IN_SANDS), 200, 0));
        world.tick(1);
        assertTrue(player.hasEffect(MobEffects.INVISIBILITY) && player.isInvisible());
        // post returns true when a listener cancels the event, so the hidden player is not
        // rendered.
        assertTrue(MinecraftForge.EVENT_BUS.post(new RenderPlayerEvent.Pre(player)));
        // By tick 40 the player still has invisibility, so it is kept up while the player stays
        // over sand.
        world.tick(39);
        assertTrue(player.hasEffect(MobEffects.INVISIBILITY));

        // Column 10 has its sand 9 below, so one tick removes the effect and the invisible flag,
        // and rendering resumes.
        player.setPos(10.5, 64, 0.5);
        world.tick(1);
        assertFalse(player.hasEffect(MobEffects.INVISIBILITY) || player.isInvisible());
        assertFalse(MinecraftForge.EVENT_BUS.post(new RenderPlayerEvent.Pre(player)));

        // The render clears only the flag that it set, not that of an invisibility potion.
        ServerPlayer plain = world.player(0.5, 64, 0.5);
        plain.addEffect(new MobEffectInstance(MobEffects.INVISIBILITY, 200, 0));
        assertFalse(MinecraftForge.EVENT_BUS.post(new RenderPlayerEvent.Pre(plain)));
        assertTrue(plain.isInvisible());
        // With no tick run, the render event alone checks the sand: it cancels and sets the flag,
        // and after the move it clears the flag again.
        ServerPlayer fresh = world.player(0.5, 64, 0.5);
        fresh.addEffect(new MobEffectInstance(effect(ModEffects.HIDING_IN_SANDS), 200, 0));
        assertTrue(MinecraftForge.EVENT_BUS.post(new RenderPlayerEvent.Pre(fresh)) && fresh.isInvisible());
        fresh.setPos(10.5, 64, 0.5);
        assertFalse(MinecraftForge.EVENT_BUS.post(new RenderPlayerEvent.Pre(fresh)) || fresh.isInvisible());
    }

    /**
     * Reads the switched property of the four block types the tests place: OPEN for doors and
     * trapdoors, LIT for the lamp, and POWERED otherwise, as for the rail.
     */
    private boolean on(BlockPos pos) {
        var state = world.level.getBlockState(pos);
        Block block = state.getBlock();
        return state.getValue(block instanceof DoorBlock ? DoorBlock.OPEN : block instanceof TrapDoorBlock ? TrapDoorBlock.OPEN
                : block instanceof RedstoneLampBlock ? RedstoneLampBlock.LIT : PoweredRailBlock.POWERED);
    }

    // Level 1 switches within 3 blocks and reverts what is left 4 or 5 blocks away.
    @Test
    void energySourceSwitchesBlocksNearThePlayerAndRevertsThemWhenLeftBehindOrAtItsEnd() {
        BlockPos door = world.set(2, 64, 0, Blocks.OAK_DOOR);
        BlockPos trapdoor = world.set(-3, 64, 0, Blocks.OAK_TRAPDOOR);
        BlockPos lamp = world.set(0, 66, 2, Blocks.REDSTONE_LAMP);
        BlockPos rail = world.set(1, 63, -1, Blocks.POWERED_RAIL);
        BlockPos shellDoor = world.set(4, 64, 0, Blocks.OAK_DOOR);
        Minecart cart = new Minecart(world.level, 2.5, 64, 2.5);
        world.level.addFreshEntity(cart);
        ServerPlayer player = world.player(0.5, 64, 0.5);
        player.addEffect(new MobEffectInstance(effect(ModEffects.ENERGY_SOURCE), 40, 0));
        // From (0.5, 64, 0.5) the door at x 2, the trapdoor at x -3, the lamp two above and the
        // rail below all lie in range; the door at x 4 does not.
        world.tick(1);
        assertTrue(on(door) && on(trapdoor) && on(lamp) && on(rail));
        assertFalse(on(shellDoor));
        // The cart at (2.5, 64, 2.5) is pushed away from the player along both x and z.
        Vec3 push = cart.getDeltaMovement();
        assertTrue(push.x > 0.5 && push.z > 0.5);

        // A one-block step east leaves the trapdoor out past the range and brings the door at x 4
        // in.
        player.setPos(1.5, 64, 0.5);
        world.tick(1);
        assertFalse(on(trapdoor));
        assertTrue(on(door) && on(lamp) && on(rail) && on(shellDoor));
        // After 39 ticks the 40-tick effect still holds; on tick 40 it ends and every switched
        // block reverts.
        world.tick(37);
        assertTrue(on(door) && on(lamp) && on(rail) && on(shellDoor));
        world.tick(1);
        assertFalse(on(door) || on(lamp) || on(rail) || on(shellDoor));
        assertFalse(player.hasEffect(effect(ModEffects.ENERGY_SOURCE)));
    }

    // The other player's shell holds the door, which stays the first player's own; a jump past
    // the shell, a change of level and a removal each revert at once, in the level switched.
    @Test
    void energySourceKeepsEachPlayersBlocksAndRevertsThemAfterAJumpALevelChangeOrARemoval() {
        BlockPos door = world.set(2, 64, 0, Blocks.OAK_DOOR);
        ServerPlayer player = world.player(0.5, 64, 0.5);
        ServerPlayer other = world.player(6.5, 64, 0.5);
        player.addEffect(new MobEffectInstance(effect(ModEffects.ENERGY_SOURCE), 200, 0));
        other.addEffect(new MobEffectInstance(effect(ModEffects.ENERGY_SOURCE), 200, 0));
        world.tick(1);
        assertTrue(on(door));
        // The door lies 6.5 - 2 = 4.5 blocks from the other player, yet it reverts on the next
        // tick because it belongs to the first player.
        player.setPos(0.5, 64, 100.5);
        world.tick(1);
        assertFalse(on(door));

        // Back beside the door, one tick switches it again, so the teleport starts with the door
        // open.
        player.setPos(0.5, 64, 0.5);
        world.tick(1);
        World nether = new World(Level.NETHER);
        nether.set(2, 64, 0, Blocks.OAK_DOOR);
        player.teleportTo(nether.level, 0.5, 64, 0.5, Set.of(), 0, 0);
        // Only the nether level is ticked, yet the overworld door reverts and the nether door at
        // the same coordinates opens.
        nether.tick(1);
        assertFalse(on(door));
        assertTrue(nether.level.getBlockState(door).getValue(DoorBlock.OPEN));
        // removeEffect reverts the nether door at once, with no tick in between.
        player.removeEffect(effect(ModEffects.ENERGY_SOURCE));
        assertFalse(nether.level.getBlockState(door).getValue(DoorBlock.OPEN));
    }
}
