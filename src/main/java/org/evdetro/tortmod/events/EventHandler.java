package org.evdetro.tortmod.events;

import java.util.Random;

import net.minecraft.advancements.Advancement;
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
import net.minecraft.world.level.block.SandBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.client.event.RenderPlayerEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.LootTableLoadEvent;
import net.minecraftforge.event.entity.living.LivingEntityUseItemEvent;
import net.minecraftforge.event.world.BlockEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.evdetro.tortmod.items.DayCake;
import org.evdetro.tortmod.items.EnderPearlCake;
import org.evdetro.tortmod.items.MagicCake;
import org.evdetro.tortmod.items.NightCake;
import org.evdetro.tortmod.items.TNTCake;
import org.evdetro.tortmod.modBlocks;
import org.evdetro.tortmod.modEffects;
import org.evdetro.tortmod.modItems;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Forge attaches the static handlers in this class through this annotation. The instance method
 * onItemFinish is attached only through register().
 */
@Mod.EventBusSubscriber(modid = "tortmod", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class EventHandler {
    private final Cooldown cooldownManager = new Cooldown();
    private static final Logger LOGGER = LoggerFactory.getLogger("tortmod");
    private static final int TELEPORT_RADIUS = 200;
    private static final int MAX_ATTEMPTS = 900;
    private static final float NO_DROP_CHANCE = 0.0015f;

    @SubscribeEvent
    public void onItemFinish(LivingEntityUseItemEvent.Finish event) {
        ItemStack stack = event.getItem();
        LivingEntity entity = event.getEntityLiving();
        Level world = entity.f_19853_;
        if (stack.m_41720_() instanceof MagicCake) {
            if (event.getEntity() instanceof ServerPlayer player) {
                BlockPos currentPos = player.m_142538_();
                Random random = new Random();
                BlockPos lastAttemptPos = null;

                // If all 900 tries miss, nothing happens: no teleport, no advancement and no
                // cooldown. The cooldown is set only on the success path before return.
                for (int attempt = 0; attempt < MAX_ATTEMPTS; attempt++) {
                    // nextInt(400) - 200 gives -200..199 on each horizontal axis, so the area is
                    // slightly skewed toward negative offsets.
                    int xOffset = random.nextInt(TELEPORT_RADIUS * 2) - TELEPORT_RADIUS;
                    int zOffset = random.nextInt(TELEPORT_RADIUS * 2) - TELEPORT_RADIUS;
                    // The vertical offset is -20..19.
                    int yOffset = random.nextInt(40) - 20;
                    BlockPos targetPos = currentPos.m_142082_(xOffset, yOffset, zOffset);

                    BlockState belowState = player.f_19853_.m_8055_(targetPos.m_7495_());
                    BlockState groundState = player.f_19853_.m_8055_(targetPos);
                    BlockState aboveState = player.f_19853_.m_8055_(targetPos.m_7494_());

                    boolean isBelowSolid = isSolid(belowState);
                    boolean isGroundReplaceable = isReplaceable(groundState);
                    boolean isAboveReplaceable = isReplaceable(aboveState);
                    boolean isGroundLiquid = isLiquid(groundState);
                    boolean isAboveLiquid = isLiquid(aboveState);

                    // A liquid at either of the two spots rejects the try before the solid and
                    // replaceable checks run.
                    if (isGroundLiquid || isAboveLiquid) {
                        continue;
                    }

                    lastAttemptPos = targetPos;

                    if (isBelowSolid && isGroundReplaceable && isAboveReplaceable && !isGroundLiquid && !isAboveLiquid) {
                        ResourceLocation advancementId = new ResourceLocation("tortmod", "magic_tp");
                        Advancement advancement = player.f_8924_.m_129889_().m_136041_(advancementId);
                        // The advancement lookup can return null. Then the criterion is skipped,
                        // but the teleport still happens.
                        if (advancement != null) {
                            player.m_8960_().m_135988_(advancement, "tp");
                        }
                        // Adding 0.5 to x and z puts the player at the block's centre rather than
                        // its corner. y stays at the block's base.
                        player.m_6021_(targetPos.m_123341_() + 0.5, targetPos.m_123342_(), targetPos.m_123343_() + 0.5);
                        player.f_19853_.m_5594_(null, targetPos, SoundEvents.f_11852_,
                                SoundSource.PLAYERS, 1.0F, 1.0F);
                        player.m_36335_().m_41524_(stack.m_41720_(), 100); // Магический торт имеет 5 сек. перезарядку
                        return;
                    }
                }
            }
        } else if (stack.m_41720_() instanceof TNTCake) {
            if (event.getEntity() instanceof ServerPlayer player) {
                BlockPos blockPos = player.m_142538_();
                // The TNT spawns at the centre of the player's block, with the player passed in as
                // its source.
                PrimedTnt tnt = new PrimedTnt(player.m_183503_(), blockPos.m_123341_() + 0.5, blockPos.m_123342_() + 0.5, blockPos.m_123343_() + 0.5, player);
                tnt.m_32085_(100);
                player.m_183503_().m_7967_(tnt);
                ResourceLocation advancementId = new ResourceLocation("tortmod", "run_from_tnt");
                Advancement advancement = player.f_8924_.m_129889_().m_136041_(advancementId);
                if (advancement != null) {
                    player.m_8960_().m_135988_(advancement, "tnt");
                }
                player.m_36335_().m_41524_(stack.m_41720_(), 200); // ТНТ Торт имеет 10 сек. перезарядку
            }
        } else if (stack.m_41720_() instanceof EnderPearlCake) {
            if (event.getEntity() instanceof ServerPlayer player) {
                player.m_36335_().m_41524_(stack.m_41720_(), 200); // Эндер Торт имеет 10 сек. перезарядку
            }
        } else if (stack.m_41720_() instanceof DayCake) {
            if (event.getEntity() instanceof ServerPlayer player) {
                // The effect durations are in ticks. For example, 300 = 15 s and 800 = 40 s. An
                // amplifier of 1 is the effect's second level.
                if (world.m_46461_()) {
                    // Днём
                    entity.m_7292_(new MobEffectInstance(MobEffects.f_19605_, 300, 0));
                    entity.m_7292_(new MobEffectInstance(MobEffects.f_19596_, 200, 0));
                } else {
                    // Ночью
                    modUtils.awardAdvancement(player, "tortmod", "absorbed_by_light", "absorbed");
                    // Effects go to entity, which is the same object as player here.
                    entity.m_7292_(new MobEffectInstance(MobEffects.f_19612_, 400, 1));
                    entity.m_7292_(new MobEffectInstance(MobEffects.f_19604_, 800, 1));
                    entity.m_7292_(new MobEffectInstance(MobEffects.f_19613_, 200, 0));
                }
            }
        } else if (stack.m_41720_() instanceof NightCake) {
            if (event.getEntity() instanceof ServerPlayer player) {
                if (world.m_46462_()) {
                    // Ночью
                    entity.m_7292_(new MobEffectInstance(MobEffects.f_19605_, 300, 0));
                    entity.m_7292_(new MobEffectInstance(MobEffects.f_19596_, 200, 0));
                    entity.m_7292_(new MobEffectInstance(MobEffects.f_19611_, 300, 0));
                } else {
                    // Днём
                    modUtils.awardAdvancement(player, "tortmod", "absorbed_by_darkness", "absorbed");
                    entity.m_7292_(new MobEffectInstance(MobEffects.f_19612_, 400, 1));
                    entity.m_7292_(new MobEffectInstance(MobEffects.f_19604_, 800, 1));
                }
            }
        }
    }

    /**
     * Blocks in either of the two tags count as solid here and also as replaceable in
     * isReplaceable. So a spot can pass both checks at once.
     */
    private boolean isSolid(BlockState state) {
        return state.m_60767_().m_76333_() || state.m_204336_(BlockTags.f_13031_) || state.m_204336_(BlockTags.f_13039_);
    }

    private boolean isReplaceable(BlockState state) {
        return state.m_60767_().m_76336_() || state.m_204336_(BlockTags.f_13031_) || state.m_204336_(BlockTags.f_13039_);
    }

    /**
     * Only the two fluid tags are checked. Any other fluid counts as dry.
     */
    private boolean isLiquid(BlockState state) {
        return state.m_60819_().m_205070_(FluidTags.f_13131_) || state.m_60819_().m_205070_(FluidTags.f_13132_);
    }

    /**
     * Does a linear scan over the registered suppliers and compares by identity, calling get() on
     * each entry.
     */
    private static boolean isCakeOre(Block block) {
        return modBlocks.getCakesOre().stream()
                .anyMatch(cakeOre -> cakeOre.get() == block);
    }

    @SubscribeEvent
    public static void onBlockBreak(BlockEvent.BreakEvent event) {
        if (event.getPlayer() instanceof ServerPlayer player) {
            BlockState blockState = event.getState();
            Block block = blockState.m_60734_();
            if (isCakeOre(block)) {
                Random random = new Random();
                // 0.0015 is about 1 break in 667.
                if (random.nextFloat() < NO_DROP_CHANCE) {
                    // Only the experience is zeroed. The break event is not cancelled, so the
                    // block still breaks and drops as usual.
                    event.setExpToDrop(0); // Отменяем дроп опыта
                    modUtils.awardAdvancement(player, "tortmod", "cake_is_a_lie", "lie");
                }
            }
            // The instanceof check also matches subclasses of SandBlock.
            if (block instanceof SandBlock) {
                Random random = new Random();
                // There is a 5% chance per break of 1 or 2 dust, spawned at the broken position on
                // top of the normal drops.
                if (random.nextFloat() < 0.05) {
                    int dropCount = random.nextInt(2) + 1;
                    ItemStack itemStack = new ItemStack(modItems.SAND_DUST.get(), dropCount);
                    Block.m_49840_(event.getPlayer().m_183503_(), event.getPos(), itemStack);
                }
            }
        }
    }

    @SubscribeEvent
    public static void onLootTablesLoaded(LootTableLoadEvent event) {
        // Пути к стандартным лут таблицам
        //Village
        final ResourceLocation[] VCLVillageHouses = {
                new ResourceLocation("minecraft", "chests/village/village_plains_house"),
                new ResourceLocation("minecraft", "chests/village/village_taiga_house"),
                new ResourceLocation("minecraft", "chests/village/village_snowy_house"),
                new ResourceLocation("minecraft", "chests/village/village_savanna_house")
        };
        // The savanna house appears in both arrays, so its chests get both the JUST_CAKE and the
        // SAND_DUST pools.
        final ResourceLocation[] VCLBSHouses = {
                new ResourceLocation("minecraft", "chests/village/village_savanna_house"),
                new ResourceLocation("minecraft", "chests/village/village_desert_house")
        };
        //Other Structures
        final ResourceLocation[] EndCity = {new ResourceLocation("minecraft", "chests/end_city_treasure")};
        final ResourceLocation[] PillagerOutpost = {new ResourceLocation("minecraft", "chests/pillager_outpost")};
        final ResourceLocation[] JungleTemple = {new ResourceLocation("minecraft", "chests/jungle_temple")};
        final ResourceLocation[] WoodlandMansion = {new ResourceLocation("minecraft", "chests/woodland_mansion")};
        final ResourceLocation[] DesertPyramid = {new ResourceLocation("minecraft", "chests/desert_pyramid")};
        final ResourceLocation[] Igloo = {new ResourceLocation("minecraft", "chests/igloo_chest")};
        final ResourceLocation[] AbandonedMineshaft = {new ResourceLocation("minecraft", "chests/abandoned_mineshaft")};

        // Each call is independent. A table named in several calls, such as EndCity or
        // AbandonedMineshaft, receives every one of them.
        modUtils.addLootPool(event, VCLVillageHouses, modItems.JUST_CAKE.get(), 2, 4, 1, 4, 0.8f);
        modUtils.addLootPool(event, VCLBSHouses, modItems.SAND_DUST.get(), 4, 2, 1, 12, 0.7f);
        modUtils.addLootPool(event, EndCity, modItems.AMETHYST_CAKE.get(), 2, 1, 2, 2, 1.0f);
        modUtils.addLootPool(event, EndCity, modItems.ENDER_PEARL_CAKE.get(), 2, 1, 1, 1, 1.0f);
        modUtils.addLootPool(event, PillagerOutpost, modItems.TNT_CAKE.get(), 1, 2, 1, 2, 0.4f);
        modUtils.addLootPool(event, PillagerOutpost, modItems.IRON_CAKE.get(), 1, 4, 1, 4, 0.4f);
        modUtils.addLootPool(event, JungleTemple, modItems.BAMBOO_CAKE.get(), 3, 2, 1, 4, 0.9f);
        modUtils.addLootPool(event, WoodlandMansion, modItems.SAND_DUST.get(), 2, 2, 1, 5, 0.6f);
        modUtils.addLootPool(event, WoodlandMansion, modItems.CACTUS_CAKE.get(), 3, 3, 1, 2, 0.6f);
        modUtils.addLootPool(event, DesertPyramid, modItems.SAND_CAKE.get(), 2, 4, 1, 2, 0.9f);
        modUtils.addLootPool(event, DesertPyramid, modItems.SAND_DUST.get(), 4, 2, 2, 8, 0.75f);
        modUtils.addLootPool(event, Igloo, modItems.SNOW_CAKE.get(), 1, 4, 1, 2, 0.7f);
        modUtils.addLootPool(event, Igloo, modItems.ICE_CAKE.get(), 2, 4, 1, 4, 0.6f);
        modUtils.addLootPool(event, AbandonedMineshaft, modItems.REDSTONE_CAKE.get(), 2, 4, 1, 3, 0.95f);
        modUtils.addLootPool(event, AbandonedMineshaft, modItems.DIAMOND_CAKE.get(), 1, 2, 1, 1, 0.65f);
        modUtils.addLootPool(event, AbandonedMineshaft, modItems.EMERALD_CAKE.get(), 1, 1, 0, 1, 0.56f);
        modUtils.addLootPool(event, AbandonedMineshaft, modItems.DEKEALE_OUTLAST.get(), 2, 2, 0, 1, 0.8f);
    }

    @SubscribeEvent
    public static void onRenderPlayer(RenderPlayerEvent.Pre event) {
        Player player = event.getPlayer();

        // Проверяем, находится ли игрок на песке
        if (player.m_21023_(modEffects.HIDING_IN_SANDS.get()) && PlayerUtils.isPlayerOnSandWithNoWaterOrLavaBelow(player)) {
            // Cancelling skips drawing this player for this render pass only. The check is redone
            // every frame.
            event.setCanceled(true); // Отключение отрисовки
            // Both branches write m_6842_, so any value set elsewhere is overwritten on every
            // render of this player.
            player.m_6842_(true); // Делаем игрока невидимым
        } else {
            // Сбрасываем видимость, если не на песке
            player.m_6842_(false);
        }
    }

    /**
     * Registering an instance attaches the non-static onItemFinish. The static handlers are
     * attached by the class annotation.
     */
    public static void register() {
        MinecraftForge.EVENT_BUS.register(new EventHandler());
    }
}
