/*
 * Checks the mod's blocks in a fresh World: cake bites and the effects they give, the ephemeral
 * block's timed aging and removal, cake ore experience and redstone light, and the ledge ore
 * feature. Randomness is steered by queueing values on world.rolls, or on a deque polled through
 * World.rolling, before the tick or call that reads them. So values must be queued in the order
 * the code consumes them. Effects are compared as the World.effects string, where each entry
 * carries the id, remaining ticks and amplifier.
 */
package org.evdetro.tortmod.world;

import static org.evdetro.tortmod.world.World.effects;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.ExperienceOrb;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.CakeBlock;
import net.minecraft.world.level.block.RedStoneOreBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext;
import net.minecraft.world.level.levelgen.feature.configurations.OreConfiguration;
import net.minecraft.world.level.levelgen.structure.templatesystem.BlockMatchTest;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import org.evdetro.tortmod.block.EphemeralBlock;
import org.evdetro.tortmod.block.TCakeBlock;
import org.evdetro.tortmod.core.ModBlocks;
import org.evdetro.tortmod.core.ModFeatures;
import org.junit.jupiter.api.Test;

class BlockTest {
    /**
     * A new World per test instance, so queued rolls and placed blocks never carry over between
     * tests.
     */
    private final World world = new World();

    private InteractionResult bite(ServerPlayer player, BlockPos cake) {
        // Uses the block at cake with an empty hand, aiming at its center from above, the way a
        // cake is eaten.
        return world.level.getBlockState(cake).useWithoutItem(world.level, player, new BlockHitResult(Vec3.atCenterOf(cake), Direction.UP, cake, false));
    }

    /**
     * Every eater stands at the same spot. Food below 20 lets the bite go through, and 20 makes it
     * pass.
     */
    private ServerPlayer eater(int food) {
        ServerPlayer player = world.player(0.5, 64, 2.5);
        player.getFoodData().setFoodLevel(food);
        return player;
    }

    @Test
    void anAcceptedBiteGivesTheCakeBlocksEffectsAsFreshInstancesAndARefusedOneNothing() {
        BlockPos golden = world.set(0, 64, 0, ModBlocks.GOLDEN_CAKE_BLOCK.get());
        BlockPos chocolate = world.set(2, 64, 0, ModBlocks.CHOCOLATE_CAKE_BLOCK.get());
        ServerPlayer first = eater(10);
        ServerPlayer second = eater(10);
        assertEquals(InteractionResult.SUCCESS, bite(first, golden));
        assertEquals("minecraft:regeneration 100 1, tortmod:gold_rush 2400 0", effects(first));
        // The second bite comes 10 ticks later. The first eater's durations drop by 10 while the
        // second eater gets full ones, and assertNotSame shows each eater holds its own instance.
        world.tick(10);
        bite(second, golden);
        assertEquals("minecraft:regeneration 100 1, tortmod:gold_rush 2400 0", effects(second));
        assertEquals("minecraft:regeneration 90 1, tortmod:gold_rush 2390 0", effects(first));
        assertNotSame(first.getEffect(MobEffects.REGENERATION), second.getEffect(MobEffects.REGENERATION));
        // Two accepted bites leave BITES at 2.
        assertEquals(2, world.level.getBlockState(golden).getValue(CakeBlock.BITES));

        // At 6 bites the next bite is the last, so the chocolate cake turns to air after giving
        // its effects.
        world.level.setBlock(chocolate, world.level.getBlockState(chocolate).setValue(CakeBlock.BITES, 6), 3);
        ServerPlayer third = eater(10);
        bite(third, chocolate);
        assertEquals("minecraft:haste 900 0, minecraft:speed 900 1", effects(third));
        assertTrue(world.level.getBlockState(chocolate).isAir());

        ServerPlayer full = eater(20);
        // A full player gets PASS: no effects, and the bite count stays at 2.
        assertEquals(InteractionResult.PASS, bite(full, golden));
        assertEquals("", effects(full));
        assertEquals(2, world.level.getBlockState(golden).getValue(CakeBlock.BITES));

        // A cake whose supplier hands out one shared instance: the eater still gets a copy.
        MobEffectInstance luck = new MobEffectInstance(MobEffects.LUCK, 100, 0);
        // The supplier returns the same luck instance every time. After one tick the eater's copy
        // reads 99 while the shared one still reads 100.
        BlockPos own = world.set(4, 64, 0, TCakeBlock.createStandardCake().addEffect(() -> luck));
        bite(third, own);
        world.tick(1);
        assertEquals(99, third.getEffect(MobEffects.LUCK).getDuration());
        assertEquals(100, luck.getDuration());
    }

    private int age(BlockPos pos) {
        return world.level.getBlockState(pos).getValue(EphemeralBlock.ALIVE);
    }

    @Test
    void aPlacedEphemeralBlockIsCheckedEveryFortyTicksAndAgesAtThirtyFivePercent() {
        BlockPos pos = world.set(0, 0, 0, ModBlocks.EPHEMERAL_BLOCK.get());
        world.rolls.add(0.34);
        // The first check falls on tick 40: after 39 ticks the age is 0, and the 40th tick reads
        // 0.34 and ages the block to 1.
        world.tick(39);
        assertEquals(0, age(pos));
        world.tick(1);
        assertEquals(1, age(pos));
        // 0.35 is not below the 35 percent chance, so this check leaves the age at 1. The 0.0 that
        // follows ages it to 2.
        world.rolls.add(0.35);
        world.tick(40);
        assertEquals(1, age(pos));
        world.rolls.add(0.0);
        world.tick(40);
        assertEquals(2, age(pos));
    }

    @Test
    void onlyAtAgeTwelveDoesACheckRemoveTheBlockAtFiftyPercent() {
        BlockPos pos = new BlockPos(0, 0, 0);
        // Starts at 11, so a single 0.0 check reaches 12 without removing the block, showing
        // removal is not tried below twelve.
        world.level.setBlock(pos, ModBlocks.EPHEMERAL_BLOCK.get().defaultBlockState().setValue(EphemeralBlock.ALIVE, 11), 3);
        world.rolls.add(0.0);
        world.tick(40);
        assertEquals(12, age(pos));
        // At age 12, 0.5 keeps the block and 0.49 removes it, so removal needs a roll below one
        // half.
        world.rolls.add(0.5);
        world.tick(40);
        assertEquals(12, age(pos));
        world.rolls.add(0.49);
        world.tick(40);
        assertTrue(world.level.getBlockState(pos).isAir());
    }

    // The experience the host drops as an orb when the player breaks the ore, computed with the
    // given roll of the level's random; the mod's break handler zeroes 0.15% of cake ore drops, so
    // a break that drops nothing is retried.
    private int experience(ServerPlayer player, Block ore, int roll) {
        // Up to five tries. Each one resets the ore at (3, 64, 3) and queues the roll before the
        // break. The first orb found gives the value and is discarded, and the method returns 0 if
        // no try dropped one.
        for (int i = 0; i < 5; i++) {
            BlockPos pos = world.set(3, 64, 3, ore);
            world.rolls.add(roll);
            player.gameMode.destroyBlock(pos);
            for (ExperienceOrb orb : world.level.getEntitiesOfClass(ExperienceOrb.class, new AABB(pos))) {
                orb.discard();
                return orb.getValue();
            }
        }
        return 0;
    }

    @Test
    void cakeOresDropTwoToFiveExperienceAndTheRedstoneOneNoneWithSilkTouch() {
        ServerPlayer player = world.player(0.5, 70, 0.5);
        // Roll 0 yields the low end, 2, and -1 the high end, 5.
        assertEquals(2, experience(player, ModBlocks.AMETHYST_CAKE_ORE.get(), 0));
        assertEquals(5, experience(player, ModBlocks.REDSTONE_CAKE_ORE.get(), -1));

        BlockState redstone = ModBlocks.REDSTONE_CAKE_ORE.get().defaultBlockState();
        // Fortune 0 and silk touch 1 give the redstone cake ore no experience.
        assertEquals(0, redstone.getExpDrop(world.level, world.level.random, new BlockPos(3, 64, 3), 0, 1));
        assertEquals(0, redstone.getLightEmission());
        // Unlit, it emits no light; with LIT set to true it emits 7.
        assertEquals(7, redstone.setValue(RedStoneOreBlock.LIT, true).getLightEmission());
    }

    private Map<BlockPos, BlockState> around(BlockPos origin) {
        // Snapshots a 7 by 7 by 7 cube centered on origin, keyed by position, so a whole region
        // can be compared before and after placing.
        Map<BlockPos, BlockState> states = new HashMap<>();
        for (int x = -3; x <= 3; x++) {
            for (int y = -3; y <= 3; y++) {
                for (int z = -3; z <= 3; z++) {
                    states.put(origin.offset(x, y, z), world.level.getBlockState(origin.offset(x, y, z)));
                }
            }
        }
        return states;
    }

    // Eight tries at these offsets from the origin: a ledge, end stone with only air below, with
    // air above, with a door above, stone (a target too), air, the first ledge again, a second ledge;
    // then five lone ledges tried in turn, of which a vein of size four takes only the first four.
    @Test
    void theLedgeOreFeatureReplacesOnlyLedgeEndStoneAmongItsTriesAndReportsIt() {
        BlockPos o = new BlockPos(0, 64, 0);
        world.set(0, 64, 0, Blocks.END_STONE);
        world.set(0, 65, 0, Blocks.STONE);
        for (int[] p : new int[][] {{2, 0, 2}, {3, 0, 2}, {1, 0, 2}, {2, 0, 3}, {2, 0, 1}, {-2, 0, -2}, {-2, 0, 2}, {-1, -2, 1}}) {
            world.set(p[0], 64 + p[1], p[2], Blocks.END_STONE);
        }
        world.set(2, 65, 2, Blocks.STONE);
        world.set(-2, 65, 2, Blocks.OAK_DOOR);
        world.set(2, 64, -2, Blocks.STONE);
        world.set(2, 65, -2, Blocks.STONE);
        world.set(-1, 63, 1, Blocks.STONE);
        // The expected result is this snapshot with only the replaced positions changed to ore.
        Map<BlockPos, BlockState> before = around(o);
        BlockState ore = ModBlocks.ENDER_PEARL_CAKE_ORE.get().defaultBlockState();
        OreConfiguration config = new OreConfiguration(List.of(OreConfiguration.target(new BlockMatchTest(Blocks.END_STONE), ore),
                OreConfiguration.target(new BlockMatchTest(Blocks.STONE), ore)), 4);
        Deque<Number> tries = new ArrayDeque<>();
        FeaturePlaceContext<OreConfiguration> context = new FeaturePlaceContext<>(world.level, World.rolling(tries::poll), o, config);
        // Read three at a time as x, y, z, each minus 2 from the origin. For example, 2,2,2 is the
        // origin itself and 1,0,3 is (-1, 62, 1), the second ledge.
        int[] offsets = {2, 2, 2, 4, 2, 4, 0, 2, 0, 0, 2, 4, 4, 2, 0, 2, 0, 2, 2, 2, 2, 1, 0, 3};
        for (int v : offsets) {
            tries.add(v);
        }
        // True because blocks were replaced, and only the origin and (-1, 62, 1) change.
        assertTrue(ModFeatures.LEDGE_ORE.get().place(context));
        before.put(o, ore);
        before.put(new BlockPos(-1, 62, 1), ore);
        assertEquals(before, around(o));

        for (int v : offsets) {
            tries.add(v);
        }
        // The same tries now find the origin already ore and the rest unchanged, so nothing is
        // replaced and place returns false.
        assertFalse(ModFeatures.LEDGE_ORE.get().place(context));
        assertEquals(before, around(o));

        for (int[] p : new int[][] {{-2, -2}, {0, -2}, {2, -2}, {-2, 0}, {0, 0}}) {
            world.set(10 + p[0], 64, p[1], Blocks.END_STONE);
            world.set(10 + p[0], 65, p[1], Blocks.STONE);
            // Five ledges around the origin (10, 64, 0), each queued as its offset plus 2 with y
            // fixed at 2. The fifth, at the origin itself, is left as end stone because the vein
            // size is four.
            tries.addAll(List.of(p[0] + 2, 2, p[1] + 2));
        }
        assertTrue(ModFeatures.LEDGE_ORE.get().place(new FeaturePlaceContext<>(world.level, World.rolling(tries::poll), new BlockPos(10, 64, 0), config)));
        // (8, 64, 0) is the fourth ledge tried, so it is the last one replaced.
        assertEquals(ore, world.level.getBlockState(new BlockPos(8, 64, 0)));
        assertEquals(Blocks.END_STONE.defaultBlockState(), world.level.getBlockState(new BlockPos(10, 64, 0)));
    }
}
