/*
 * Turns a server-side player into a moving switch: each tick it opens doors and trapdoors, lights
 * redstone lamps, powers powered rails and pushes minecarts in a cube around the player. It
 * switches those blocks back off once they fall into a thin shell just outside that cube.
 * applyEffectTick drives the work, first pointing the shared affectedBlocks field at the ticking
 * player's Tracked set, so that applyEnergyEffect, removeEnergyEffect and clearEffects all read
 * and write that player's positions. The set is emptied by clearEffects when the player moves too
 * far or changes level, on the effect's last tick, and through revert when the effect is removed
 * early.
 */
package org.evdetro.tortmod.effect;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import net.minecraft.advancements.AdvancementHolder;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.vehicle.Minecart;
import net.minecraft.world.level.block.DoorBlock;
import net.minecraft.world.level.block.PoweredRailBlock;
import net.minecraft.world.level.block.RedstoneLampBlock;
import net.minecraft.world.level.block.TrapDoorBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class EnergySourceEffect extends MobEffect {
    /**
     * The set of the player being ticked, taken from trackedByPlayer, so each player has its
     * own. It holds absolute positions scanned by applyEnergyEffect for that player
     * that have not yet been reverted.
     */
    private Set<BlockPos> affectedBlocks = new HashSet<>();
    /**
     * One effect object ticks for every affected player, so each player's UUID keys its own
     * Tracked record; the entry is made on the player's first server tick and read back by revert.
     */
    private final Map<UUID, Tracked> trackedByPlayer = new HashMap<>();
    /**
     * Caps the effective level: amplifier 5 gives level 6, and amplifier 9 still gives level 6,
     * with radii 13 and 15.
     */
    private static final int MAX_LEVEL = 6;
    private static Boolean MINECART_Y = false;

    public EnergySourceEffect(MobEffectCategory category, int color) {
        super(category, color);
    }

    /**
     * Returning true keeps the effect on the entity; client-side ticks and non-player entities do
     * nothing but also return true.
     */
    @Override
    public boolean applyEffectTick(LivingEntity entity, int amplifier) {
        // Acts only for players and only when isClientSide() is false; the ServerLevel cast on
        // the next line relies on this check.
        if (entity instanceof Player && !entity.level().isClientSide()) {
            ServerLevel level = (ServerLevel) entity.level();
            BlockPos playerPos = entity.blockPosition();
            // Amplifier 0 (level I) gives effectiveLevel 1, the smallest radii.
            int effectiveLevel = Math.min(amplifier + 1, MAX_LEVEL);
            // The two radii always differ by 2, so the revert shell around the active cube is two
            // blocks thick at every level.
            int smallRadius = getSmallRadius(effectiveLevel);
            int largeRadius = getLargeRadius(effectiveLevel);

            // A new level, or a move past the shell since the last tick, first reverts the set in
            // the level where it was made, since the removal pass below would not reach it.
            Tracked tracked = trackedByPlayer.computeIfAbsent(entity.getUUID(), uuid -> new Tracked());
            // Must run before clearEffects below, which empties whatever set the field points at.
            affectedBlocks = tracked.blocks;
            // Example at level 1 (radii 3 and 5): after a 3-block move, a block 3 away from the
            // old position can be 3 + 3 = 6 from the new one, outside the 5-block scan of
            // removeEnergyEffect, so any move over 2 blocks reverts everything first.
            if (tracked.level != null && (tracked.level != level || tracked.pos.distChessboard(playerPos) > largeRadius - smallRadius)) {
                clearEffects(tracked.level, tracked.pos);
            }
            // Recorded after the check, so the next tick compares against this tick's level and
            // position.
            tracked.level = level;
            tracked.pos = playerPos;

            // Switches on newly covered positions first, then reverts recorded positions that now
            // lie outside the small cube but inside the large one.
            applyEnergyEffect(level, playerPos, smallRadius);
            removeEnergyEffect(level, playerPos, smallRadius, largeRadius);

            if (entity instanceof ServerPlayer serverPlayer) {
                // Awards only the criterion named effect, on every server tick; if the server has
                // no such advancement the step is skipped.
                ResourceLocation advancementId = ResourceLocation.fromNamespaceAndPath("tortmod", "become_redstone_wifi");
                AdvancementHolder advancement = serverPlayer.server.getAdvancements().get(advancementId);
                if (advancement != null) {
                    serverPlayer.getAdvancements().award(advancement, "effect");
                }
            }

            // A duration of 1 or less marks the final tick, so everything this player switched on
            // is switched off before the effect lapses.
            if (isLastTick(entity)) {
                clearEffects(level, playerPos);
            }
        }
        return true;
    }

    /**
     * Level 1 gives 3, and level 6 gives 3 + 5 * 2 = 13.
     */
    private int getSmallRadius(int level) {
        return 3 + (level - 1) * 2;
    }

    /**
     * Always two more than getSmallRadius: 5 at level 1, 15 at level 6.
     */
    private int getLargeRadius(int level) {
        return 5 + (level - 1) * 2;
    }

    /**
     * Scans a cube of side 2 * smallRadius + 1 (7, so 343 positions, at level 1) and handles only
     * positions not yet in the set, so each position is acted on once until it leaves the set.
     * Every scanned position is recorded, whatever block stands there.
     */
    private void applyEnergyEffect(ServerLevel level, BlockPos playerPos, int smallRadius) {
        for (int x = -smallRadius; x <= smallRadius; x++) {
            for (int y = -smallRadius; y <= smallRadius; y++) {
                for (int z = -smallRadius; z <= smallRadius; z++) {
                    BlockPos checkPos = playerPos.offset(x, y, z);
                    BlockState blockState = level.getBlockState(checkPos);

                    if (!affectedBlocks.contains(checkPos)) {
                        if (blockState.getBlock() instanceof DoorBlock) {
                            if (!blockState.getValue(DoorBlock.OPEN)) {
                                // Flag 2 sends the new state to clients without notifying
                                // neighbours.
                                level.setBlock(checkPos, blockState.setValue(DoorBlock.OPEN, true), 2);
                                level.sendBlockUpdated(checkPos, blockState, blockState, 2);
                            }
                        } else if (blockState.getBlock() instanceof TrapDoorBlock) {
                            if (!blockState.getValue(TrapDoorBlock.OPEN)) {
                                level.setBlock(checkPos, blockState.setValue(TrapDoorBlock.OPEN, true), 2);
                                level.sendBlockUpdated(checkPos, blockState, blockState, 2);
                            }
                        } else if (blockState.getBlock() instanceof RedstoneLampBlock) {
                            if (!blockState.getValue(RedstoneLampBlock.LIT)) {
                                level.setBlock(checkPos, blockState.setValue(RedstoneLampBlock.LIT, true), 2);
                                level.sendBlockUpdated(checkPos, blockState, blockState, 2);
                            }
                        } else if (blockState.getBlock() instanceof PoweredRailBlock) {
                            if (!blockState.getValue(PoweredRailBlock.POWERED)) {
                                // Flag 3 also notifies neighbours of the change, unlike the flag 2
                                // used for the other blocks.
                                level.setBlock(checkPos, blockState.setValue(PoweredRailBlock.POWERED, true), 3);
                                level.sendBlockUpdated(checkPos, blockState, blockState, 2);
                            }
                        }

                        // Push nearby minecarts horizontally away from the player
                        level.getEntitiesOfClass(Minecart.class, new AABB(checkPos).inflate(1.0)).forEach(minecart -> {
                            // This is the corner of the player's block, not the player's exact
                            // location.
                            Vec3 playerVec = new Vec3(playerPos.getX(), playerPos.getY(), playerPos.getZ());
                            Vec3 minecartVec = new Vec3(minecart.getX(), minecart.getY(), minecart.getZ());
                            // The y difference is zeroed before normalizing; a cart at exactly the
                            // player's x and z gives a zero vector, which Vec3.normalize returns
                            // as zero.
                            Vec3 directionAwayFromPlayer = new Vec3(minecartVec.x - playerVec.x, 0, minecartVec.z - playerVec.z).normalize();

                            if (!MINECART_Y) {
                                double angle = Math.atan2(directionAwayFromPlayer.z, directionAwayFromPlayer.x);
                                minecart.setYRot((float) Math.toDegrees(angle));
                                MINECART_Y = true;
                            }

                            Vec3 currentSpeed = minecart.getDeltaMovement();
                            // Sets a horizontal speed of exactly one block per tick away from the
                            // player, replacing any earlier horizontal speed while keeping the
                            // vertical speed.
                            Vec3 newSpeed = new Vec3(directionAwayFromPlayer.x * 1, currentSpeed.y, directionAwayFromPlayer.z * 1);

                            minecart.setDeltaMovement(newSpeed);
                            // Flags the cart so the server sends its new velocity to clients.
                            minecart.hurtMarked = true;
                        });

                        // Recording the position stops later ticks from switching or pushing from
                        // it again while it stays in the set.
                        affectedBlocks.add(checkPos);
                    }
                }
            }
        }
    }

    /**
     * Scans the cube of radius largeRadius but acts only in the two-block shell outside the small
     * cube: 11^3 - 7^3 = 988 positions at level 1. Any recorded position found there leaves the
     * set, whether or not its block was switched back.
     */
    private void removeEnergyEffect(ServerLevel level, BlockPos playerPos, int smallRadius, int largeRadius) {
        for (int x = -largeRadius; x <= largeRadius; x++) {
            for (int y = -largeRadius; y <= largeRadius; y++) {
                for (int z = -largeRadius; z <= largeRadius; z++) {
                    BlockPos checkPos = playerPos.offset(x, y, z);
                    BlockState blockState = level.getBlockState(checkPos);

                    if (Math.abs(x) > smallRadius || Math.abs(y) > smallRadius || Math.abs(z) > smallRadius) {
                        if (affectedBlocks.contains(checkPos)) {
                            if (blockState.getBlock() instanceof DoorBlock) {
                                if (blockState.getValue(DoorBlock.OPEN)) {
                                    level.setBlock(checkPos, blockState.setValue(DoorBlock.OPEN, false), 2);
                                    // Unlike applyEnergyEffect, switching off notifies neighbours
                                    // of the change.
                                    level.updateNeighborsAt(checkPos, blockState.getBlock());
                                }
                            } else if (blockState.getBlock() instanceof TrapDoorBlock) {
                                if (blockState.getValue(TrapDoorBlock.OPEN)) {
                                    level.setBlock(checkPos, blockState.setValue(TrapDoorBlock.OPEN, false), 2);
                                    level.updateNeighborsAt(checkPos, blockState.getBlock());
                                }
                            } else if (blockState.getBlock() instanceof RedstoneLampBlock) {
                                if (blockState.getValue(RedstoneLampBlock.LIT)) {
                                    level.setBlock(checkPos, blockState.setValue(RedstoneLampBlock.LIT, false), 2);
                                    level.updateNeighborsAt(checkPos, blockState.getBlock());
                                }
                            } else if (blockState.getBlock() instanceof PoweredRailBlock) {
                                if (blockState.getValue(PoweredRailBlock.POWERED)) {
                                    level.setBlock(checkPos, blockState.setValue(PoweredRailBlock.POWERED, false), 2);
                                    level.sendBlockUpdated(checkPos, blockState, blockState, 2);
                                }
                            }
                            affectedBlocks.remove(checkPos);
                        }
                    }
                }
            }
        }
    }

    private boolean isLastTick(LivingEntity entity) {
        // The duration counts down towards the tick the effect ends, so 1 or less marks its final
        // tick.
        return entity.getEffect(BuiltInRegistries.MOB_EFFECT.wrapAsHolder(this)).getDuration() <= 1;
    }

    /**
     * Switches off every recorded position still holding a door, trapdoor, lamp or rail in its on
     * state, then empties the set. The level must be the one the positions were recorded in, which
     * is why callers pass the tracked level.
     */
    private void clearEffects(ServerLevel level, BlockPos playerPos) {
        for (BlockPos pos : affectedBlocks) {
            BlockState blockState = level.getBlockState(pos);
            if (blockState.getBlock() instanceof DoorBlock) {
                if (blockState.getValue(DoorBlock.OPEN)) {
                    level.setBlock(pos, blockState.setValue(DoorBlock.OPEN, false), 2);
                }
            } else if (blockState.getBlock() instanceof TrapDoorBlock) {
                if (blockState.getValue(TrapDoorBlock.OPEN)) {
                    level.setBlock(pos, blockState.setValue(TrapDoorBlock.OPEN, false), 2);
                }
            } else if (blockState.getBlock() instanceof RedstoneLampBlock) {
                if (blockState.getValue(RedstoneLampBlock.LIT)) {
                    level.setBlock(pos, blockState.setValue(RedstoneLampBlock.LIT, false), 2);
                }
            } else if (blockState.getBlock() instanceof PoweredRailBlock) {
                if (blockState.getValue(PoweredRailBlock.POWERED)) {
                    level.setBlock(pos, blockState.setValue(PoweredRailBlock.POWERED, false), 2);
                    level.sendBlockUpdated(pos, blockState, blockState, 2);
                }
            }
        }
        // Emptying the set lets the next scan switch these positions on again.
        affectedBlocks.clear();
    }

    /**
     * For the effect removed before its last tick: switches off what it switched on for the entity.
     */
    public void revert(LivingEntity entity) {
        // Nothing happens for an entity that never ticked on the server, since only server ticks
        // create a Tracked entry.
        Tracked tracked = trackedByPlayer.get(entity.getUUID());
        if (tracked != null && !entity.level().isClientSide()) {
            // Points the field at this entity's set, as applyEffectTick does, so clearEffects
            // empties the right one.
            affectedBlocks = tracked.blocks;
            clearEffects(tracked.level, tracked.pos);
        }
    }

    /**
     * Every tick, so the cube follows the player without gaps.
     */
    @Override
    public boolean shouldApplyEffectTickThisTick(int duration, int amplifier) {
        return true;
    }

    public ResourceLocation getIcon() {
        return ResourceLocation.fromNamespaceAndPath("tortmod", "textures/mob_effect/energy_source.png");
    }

    /**
     * A player's positions, with the level and block position of its last tick.
     */
    private static final class Tracked {
        /**
         * The set affectedBlocks is pointed at whenever this player is ticked or reverted.
         */
        private final Set<BlockPos> blocks = new HashSet<>();
        /**
         * level and pos stay null until the first server tick, and the null check in
         * applyEffectTick skips the move test until then.
         */
        private ServerLevel level;
        private BlockPos pos;
    }
}
