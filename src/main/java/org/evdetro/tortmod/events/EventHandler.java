/*
 * Reacts to Forge game events for the mod's cakes and blocks. Finishing certain cakes teleports
 * the eater, primes TNT at their feet, puts the item on cooldown, or applies effects that depend
 * on the time of day. Breaking tagged cake ores or sand can cancel experience or pop extra items.
 * Loading loot tables adds pools to several vanilla chests, and rendering a player can hide them
 * on sand. The static set HIDDEN_BY_SANDS carries state between render calls. onItemFinish is an
 * instance method, so it only receives events once register() has put an EventHandler instance on
 * the bus.
 */
package org.evdetro.tortmod.events;

import java.util.HashSet;
import java.util.Random;
import java.util.Set;
import java.util.UUID;

import net.minecraft.advancements.AdvancementHolder;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.BlockTags;
import net.minecraft.tags.FluidTags;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.PrimedTnt;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.client.event.RenderPlayerEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.LootTableLoadEvent;
import net.minecraftforge.event.entity.living.LivingEntityUseItemEvent;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.evdetro.tortmod.core.ModEffects;
import org.evdetro.tortmod.core.ModItems;
import org.evdetro.tortmod.core.ModTags;
import org.evdetro.tortmod.item.DayCake;
import org.evdetro.tortmod.item.EnderPearlCake;
import org.evdetro.tortmod.item.MagicCake;
import org.evdetro.tortmod.item.NightCake;
import org.evdetro.tortmod.item.TNTCake;
import org.evdetro.tortmod.utils.ModUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Mod.EventBusSubscriber(modid = "tortmod", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class EventHandler {
    private final Cooldown cooldownManager = new Cooldown();
    private static final Logger LOGGER = LoggerFactory.getLogger("tortmod");
    /**
     * Offsets come from nextInt(400) - 200, giving -200 to 199 blocks on each horizontal axis.
     */
    private static final int TELEPORT_RADIUS = 200;
    /**
     * If every attempt fails, the cake is eaten with no teleport, no sound and no cooldown.
     */
    private static final int MAX_ATTEMPTS = 900;
    /**
     * nextFloat() is in [0, 1), so this is a 0.15% chance per cake ore broken.
     */
    private static final float NO_DROP_CHANCE = 0.0015f;
    // Players whose invisible flag onRenderPlayer set, and so may clear.
    private static final Set<UUID> HIDDEN_BY_SANDS = new HashSet<>();

    @SubscribeEvent
    public void onItemFinish(LivingEntityUseItemEvent.Finish event) {
        ItemStack stack = event.getItem();
        LivingEntity entity = event.getEntity();
        Level world = entity.level();
        if (stack.getItem() instanceof MagicCake) {
            if (event.getEntity() instanceof ServerPlayer player) {
                BlockPos currentPos = player.blockPosition();
                Random random = new Random();
                BlockPos lastAttemptPos = null;

                for (int attempt = 0; attempt < MAX_ATTEMPTS; attempt++) {
                    // Example: nextInt(400) returning 350 gives an x offset of 150; returning 0
                    // gives -200.
                    int xOffset = random.nextInt(TELEPORT_RADIUS * 2) - TELEPORT_RADIUS;
                    int zOffset = random.nextInt(TELEPORT_RADIUS * 2) - TELEPORT_RADIUS;
                    // Vertical offset ranges from -20 to 19 relative to the player's block.
                    int yOffset = random.nextInt(40) - 20;
                    BlockPos targetPos = currentPos.offset(xOffset, yOffset, zOffset);

                    // Three blocks are checked: the floor under the candidate, the feet space and
                    // the head space.
                    BlockState belowState = player.level().getBlockState(targetPos.below());
                    BlockState groundState = player.level().getBlockState(targetPos);
                    BlockState aboveState = player.level().getBlockState(targetPos.above());

                    boolean isBelowSolid = isSolid(belowState);
                    boolean isGroundReplaceable = isReplaceable(groundState);
                    boolean isAboveReplaceable = isReplaceable(aboveState);
                    boolean isGroundLiquid = isLiquid(groundState);
                    boolean isAboveLiquid = isLiquid(aboveState);

                    // A candidate with water or lava at feet or head is skipped before anything
                    // else is recorded.
                    if (isGroundLiquid || isAboveLiquid) {
                        continue;
                    }

                    lastAttemptPos = targetPos;

                    // The player fits only when the floor counts as solid and both the feet and
                    // head blocks count as replaceable.
                    if (isBelowSolid && isGroundReplaceable && isAboveReplaceable && !isGroundLiquid && !isAboveLiquid) {
                        ResourceLocation advancementId = ResourceLocation.fromNamespaceAndPath("tortmod", "magic_tp");
                        // If no advancement with this id is loaded, get returns null and the award
                        // is skipped while the teleport still happens.
                        AdvancementHolder advancement = player.server.getAdvancements().get(advancementId);
                        if (advancement != null) {
                            player.getAdvancements().award(advancement, "tp");
                        }
                        // Adding 0.5 centres the player on the block in x and z; y is the block's
                        // bottom, so the feet rest on the floor block below.
                        player.teleportTo(targetPos.getX() + 0.5, targetPos.getY(), targetPos.getZ() + 0.5);
                        player.level().playSound(null, targetPos, SoundEvents.ENDERMAN_TELEPORT,
                                SoundSource.PLAYERS, 1.0F, 1.0F);
                        player.getCooldowns().addCooldown(stack.getItem(), 100); // Магический торт имеет 5 сек. перезарядку
                        // Returning stops the search at the first fitting spot, so the cooldown is
                        // only set after a real teleport.
                        return;
                    }
                }
            }
        } else if (stack.getItem() instanceof TNTCake) {
            if (event.getEntity() instanceof ServerPlayer player) {
                BlockPos blockPos = player.blockPosition();
                // The TNT spawns at the centre of the player's block, with the player passed as
                // its owner.
                PrimedTnt tnt = new PrimedTnt(player.level(), blockPos.getX() + 0.5, blockPos.getY() + 0.5, blockPos.getZ() + 0.5, player);
                // A 100-tick fuse is 5 seconds at 20 ticks per second.
                tnt.setFuse(100);
                player.level().addFreshEntity(tnt);
                ResourceLocation advancementId = ResourceLocation.fromNamespaceAndPath("tortmod", "run_from_tnt");
                AdvancementHolder advancement = player.server.getAdvancements().get(advancementId);
                if (advancement != null) {
                    player.getAdvancements().award(advancement, "tnt");
                }
                player.getCooldowns().addCooldown(stack.getItem(), 200); // ТНТ Торт имеет 10 сек. перезарядку
            }
        } else if (stack.getItem() instanceof EnderPearlCake) {
            if (event.getEntity() instanceof ServerPlayer player) {
                player.getCooldowns().addCooldown(stack.getItem(), 200); // Эндер Торт имеет 10 сек. перезарядку
            }
        } else if (stack.getItem() instanceof DayCake) {
            if (event.getEntity() instanceof ServerPlayer player) {
                // Effect durations are in ticks, so 300 is 15 seconds; amplifier 0 is level I.
                if (world.isDay()) {
                    // Днём
                    entity.addEffect(new MobEffectInstance(MobEffects.REGENERATION, 300, 0));
                    entity.addEffect(new MobEffectInstance(MobEffects.MOVEMENT_SPEED, 200, 0));
                } else {
                    // Ночью
                    ModUtils.grantAdvancement(player, "absorbed_by_light");
                    // Amplifier 1 gives level II, so the night branch punishes harder than the day
                    // branch rewards.
                    entity.addEffect(new MobEffectInstance(MobEffects.HUNGER, 400, 1));
                    entity.addEffect(new MobEffectInstance(MobEffects.CONFUSION, 800, 1));
                    entity.addEffect(new MobEffectInstance(MobEffects.WEAKNESS, 200, 0));
                }
            }
        } else if (stack.getItem() instanceof NightCake) {
            if (event.getEntity() instanceof ServerPlayer player) {
                // Mirror of the day cake: the reward needs night, and eating it by day grants an
                // advancement and applies hunger and nausea.
                if (world.isNight()) {
                    // Ночью
                    entity.addEffect(new MobEffectInstance(MobEffects.REGENERATION, 300, 0));
                    entity.addEffect(new MobEffectInstance(MobEffects.MOVEMENT_SPEED, 200, 0));
                    entity.addEffect(new MobEffectInstance(MobEffects.NIGHT_VISION, 300, 0));
                } else {
                    // Днём
                    ModUtils.grantAdvancement(player, "absorbed_by_darkness");
                    entity.addEffect(new MobEffectInstance(MobEffects.HUNGER, 400, 1));
                    entity.addEffect(new MobEffectInstance(MobEffects.CONFUSION, 800, 1));
                }
            }
        }
    }

    private boolean isSolid(BlockState state) {
        // Slabs and fences count as a floor even when isSolid() reports otherwise.
        return state.isSolid() || state.is(BlockTags.SLABS) || state.is(BlockTags.FENCES);
    }

    private boolean isReplaceable(BlockState state) {
        // Slabs and fences also count as open space, so a spot can qualify for both floor and body
        // roles.
        return state.canBeReplaced() || state.is(BlockTags.SLABS) || state.is(BlockTags.FENCES);
    }

    private boolean isLiquid(BlockState state) {
        // Only the water and lava fluid tags are checked; blocks holding either, such as
        // waterlogged ones, count as liquid.
        return state.getFluidState().is(FluidTags.WATER) || state.getFluidState().is(FluidTags.LAVA);
    }

    /**
     * Tests the block's default state against the CAKE_ORES block tag; tags hold blocks, so any
     * state of the block gives the same answer.
     */
    private static boolean isCakeOre(Block block) {
        return block.defaultBlockState()
                .is(ModTags.Blocks.CAKE_ORES);
    }

    @SubscribeEvent
    public static void onBlockBreak(BlockEvent.BreakEvent event) {
        // Acts only for server-side players; block drops themselves are left alone, only
        // experience and extra items change.
        if (event.getPlayer() instanceof ServerPlayer player) {
            BlockState blockState = event.getState();
            Block block = blockState.getBlock();
            if (isCakeOre(block)) {
                Random random = new Random();
                // On success the block still breaks and drops its items, but yields no experience.
                if (random.nextFloat() < NO_DROP_CHANCE) {
                    event.setExpToDrop(0); // Отменяем дроп опыта
                    ModUtils.grantAdvancement(player, "main/cake_is_a_lie");
                }
            }
            // Sand and red sand, the SandBlock blocks of 1.18 (its successor ColoredFallingBlock
            // is also gravel).
            if (block == Blocks.SAND || block == Blocks.RED_SAND) {
                Random random = new Random();
                // 5% chance per sand block; on success nextInt(2) + 1 gives 1 or 2 sand dust.
                if (random.nextFloat() < 0.05) {
                    int dropCount = random.nextInt(2) + 1;
                    ItemStack itemStack = new ItemStack(ModItems.SAND_DUST.get(), dropCount);
                    // The extra stack is popped at the broken block's position in the breaking
                    // player's level.
                    Block.popResource(event.getPlayer().level(), event.getPos(), itemStack);
                }
            }
        }
    }

    @SubscribeEvent
    public static void onLootTablesLoaded(LootTableLoadEvent event) {
        // Пути к стандартным лут таблицам
        //Village
        final ResourceLocation[] VCLVillageHouses = {
                ResourceLocation.fromNamespaceAndPath("minecraft", "chests/village/village_plains_house"),
                ResourceLocation.fromNamespaceAndPath("minecraft", "chests/village/village_taiga_house"),
                ResourceLocation.fromNamespaceAndPath("minecraft", "chests/village/village_snowy_house"),
                ResourceLocation.fromNamespaceAndPath("minecraft", "chests/village/village_savanna_house")
        };
        // The savanna house id is in both village arrays, so that chest gets both the cake pool
        // and the sand dust pool.
        final ResourceLocation[] VCLBSHouses = {
                ResourceLocation.fromNamespaceAndPath("minecraft", "chests/village/village_savanna_house"),
                ResourceLocation.fromNamespaceAndPath("minecraft", "chests/village/village_desert_house")
        };
        //Other Structures
        final ResourceLocation[] EndCity = {ResourceLocation.fromNamespaceAndPath("minecraft", "chests/end_city_treasure")};
        final ResourceLocation[] PillagerOutpost = {ResourceLocation.fromNamespaceAndPath("minecraft", "chests/pillager_outpost")};
        final ResourceLocation[] JungleTemple = {ResourceLocation.fromNamespaceAndPath("minecraft", "chests/jungle_temple")};
        final ResourceLocation[] WoodlandMansion = {ResourceLocation.fromNamespaceAndPath("minecraft", "chests/woodland_mansion")};
        final ResourceLocation[] DesertPyramid = {ResourceLocation.fromNamespaceAndPath("minecraft", "chests/desert_pyramid")};
        final ResourceLocation[] Igloo = {ResourceLocation.fromNamespaceAndPath("minecraft", "chests/igloo_chest")};
        final ResourceLocation[] AbandonedMineshaft = {ResourceLocation.fromNamespaceAndPath("minecraft", "chests/abandoned_mineshaft")};

        ModUtils.addLootPool(event, VCLVillageHouses, ModItems.JUST_CAKE.get(), 2, 4, 1, 4, 0.8f);
        ModUtils.addLootPool(event, VCLBSHouses, ModItems.SAND_DUST.get(), 4, 2, 1, 12, 0.7f);
        // The End city, woodland mansion, desert pyramid, igloo, outpost and mineshaft arrays are
        // passed several times, adding one separate pool per call.
        ModUtils.addLootPool(event, EndCity, ModItems.AMETHYST_CAKE.get(), 2, 1, 2, 2, 1.0f);
        ModUtils.addLootPool(event, EndCity, ModItems.ENDER_PEARL_CAKE.get(), 2, 1, 1, 1, 1.0f);
        ModUtils.addLootPool(event, PillagerOutpost, ModItems.TNT_CAKE.get(), 1, 2, 1, 2, 0.4f);
        ModUtils.addLootPool(event, PillagerOutpost, ModItems.IRON_CAKE.get(), 1, 4, 1, 4, 0.4f);
        ModUtils.addLootPool(event, JungleTemple, ModItems.BAMBOO_CAKE.get(), 3, 2, 1, 4, 0.9f);
        ModUtils.addLootPool(event, WoodlandMansion, ModItems.SAND_DUST.get(), 2, 2, 1, 5, 0.6f);
        ModUtils.addLootPool(event, WoodlandMansion, ModItems.CACTUS_CAKE.get(), 3, 3, 1, 2, 0.6f);
        ModUtils.addLootPool(event, DesertPyramid, ModItems.SAND_CAKE.get(), 2, 4, 1, 2, 0.9f);
        ModUtils.addLootPool(event, DesertPyramid, ModItems.SAND_DUST.get(), 4, 2, 2, 8, 0.75f);
        ModUtils.addLootPool(event, Igloo, ModItems.SNOW_CAKE.get(), 1, 4, 1, 2, 0.7f);
        ModUtils.addLootPool(event, Igloo, ModItems.ICE_CAKE.get(), 2, 4, 1, 4, 0.6f);
        ModUtils.addLootPool(event, AbandonedMineshaft, ModItems.REDSTONE_CAKE.get(), 2, 4, 1, 3, 0.95f);
        ModUtils.addLootPool(event, AbandonedMineshaft, ModItems.DIAMOND_CAKE.get(), 1, 2, 1, 1, 0.65f);
        ModUtils.addLootPool(event, AbandonedMineshaft, ModItems.EMERALD_CAKE.get(), 1, 1, 0, 1, 0.56f);
        ModUtils.addLootPool(event, AbandonedMineshaft, ModItems.DEKEALE_OUTLAST.get(), 2, 2, 0, 1, 0.8f);
    }

    @SubscribeEvent
    public static void onRenderPlayer(RenderPlayerEvent.Pre event) {
        // Runs on the client each time a player is about to be rendered, so the checks repeat
        // every frame.
        Player player = event.getEntity();

        // Проверяем, находится ли игрок на песке
        if (player.hasEffect(ModEffects.HIDING_IN_SANDS.getHolder().orElseThrow()) && PlayerUtils.isPlayerOnSandWithNoWaterOrLavaBelow(player)) {
            // Cancelling skips drawing this player for this frame only; the check must pass again
            // next frame to keep them hidden.
            event.setCanceled(true); // Отключение отрисовки
            // Only a flag set here is cleared below, so invisibility from elsewhere survives every
            // render of this player.
            if (!player.isInvisible()) {
                HIDDEN_BY_SANDS.add(player.getUUID());
            }
            player.setInvisible(true); // Делаем игрока невидимым
        } else if (HIDDEN_BY_SANDS.remove(player.getUUID())) {
            // Сбрасываем видимость, если не на песке
            player.setInvisible(false);
        }
    }

    public static void register() {
        // The class-level subscriber annotation covers the static handlers; this instance is what
        // delivers the non-static onItemFinish.
        MinecraftForge.EVENT_BUS.register(new EventHandler());
    }
}
