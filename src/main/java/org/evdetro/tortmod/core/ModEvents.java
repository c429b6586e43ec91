/*
 * Handles Forge events for the mod's cakes, piglins and void rescue. Paying a villager with a raw
 * cake grants an advancement, sneak-using a tortmod food throws it as a projectile, and finishing
 * most tortmod foods gives back a plate. A per-player capability is attached to players, copied
 * across death respawns, and updated each second with the last grounded position in each
 * dimension. A player with Void Anchor who falls 10 blocks below the build floor is rescued by
 * trying that position, then a ring search, then a built platform, before debuffs and an
 * advancement are applied. Gold Rush keeps piglins from targeting players they are not angry at.
 */
package org.evdetro.tortmod.core;

import java.util.Collections;
import java.util.Optional;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.core.component.DataComponents;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.ai.memory.MemoryModuleType;
import net.minecraft.world.entity.monster.piglin.Piglin;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.trading.MerchantOffer;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingChangeTargetEvent;
import net.minecraftforge.event.entity.living.LivingEntityUseItemEvent;
import net.minecraftforge.event.entity.living.MobEffectEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.event.entity.player.TradeWithVillagerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;

import org.evdetro.tortmod.TortMod;
import org.evdetro.tortmod.capability.PlayerVoidAnchorDataProvider;
import org.evdetro.tortmod.effect.EnergySourceEffect;
import org.evdetro.tortmod.entity.ThrownCake;
import org.evdetro.tortmod.utils.ModUtils;
import org.slf4j.Logger;

@Mod.EventBusSubscriber(modid = "tortmod")
public class ModEvents
{
	private static final Logger LOGGER = TortMod.LOGGER;
	
	@SubscribeEvent
	public static void onPlayerTrade(TradeWithVillagerEvent event)
	{
		// Only server players go on, since grantAdvancement takes a ServerPlayer; client-side
		// events return here.
		if (!(event.getEntity() instanceof ServerPlayer player))
		{
			return;
		}

		MerchantOffer offer = event.getMerchantOffer();

		// Проверка первого слота покупки (costA)
		ItemStack costA = offer.getBaseCostA();
		// The emptiness test comes first so empty stacks never count, and grantAdvancement is
		// called once for each slot that matches.
		if (!costA.isEmpty() && costA.is(ModTags.Items.RAW_CAKES))
		{
			ModUtils.grantAdvancement(player, "economy/the_middleman");
		}

		// Проверка второго (опционального) слота покупки
		offer.getItemCostB().ifPresent(costB -> {
			ItemStack stackB = costB.itemStack();
			if (!stackB.isEmpty() && stackB.is(ModTags.Items.RAW_CAKES))
			{
				ModUtils.grantAdvancement(player, "economy/the_middleman");
			}
		});
	}
	
	@SubscribeEvent
	public static void onRightClickItem(PlayerInteractEvent.RightClickItem event)
	{
		Player player = event.getEntity();
		Level level = event.getLevel();
		ItemStack stack = event.getItemStack();
		
		// All three must hold: the player is sneaking, the item's toString text contains tortmod,
		// and the stack has a food component.
		if (player.isShiftKeyDown() && stack.getItem().toString().contains("tortmod") && stack.has(DataComponents.FOOD))
		{
			// Cancelling with FAIL on both sides stops the normal use, so the food is thrown
			// instead of eaten.
			event.setCanceled(true);
			event.setCancellationResult(InteractionResult.FAIL);
			
			// Only the server spawns the projectile, plays the sound and uses up the stack; the
			// client only cancels.
			if (!level.isClientSide)
			{
				ThrownCake thrownCake = new ThrownCake(level, player, stack);
				// Fired along the player's look direction with no extra roll, speed 1.5 and
				// inaccuracy 1.0.
				thrownCake.shootFromRotation(player, player.getXRot(), player.getYRot(), 0.0F, 1.5F, 1.0F);
				level.addFreshEntity(thrownCake);
				
				// A null player plays the sound to everyone nearby, the thrower included;
				// nextFloat in [0,1) gives a pitch of 0.4/(0.8..1.2), about 0.33 to 0.5.
				level.playSound(null, player.getX(), player.getY(), player.getZ(), SoundEvents.SNOWBALL_THROW, SoundSource.PLAYERS, 0.5F, 0.4F / (level.getRandom().nextFloat() * 0.4F + 0.8F));
				
				// A 20-tick (one second) cooldown on this item type limits how fast throws can
				// repeat.
				player.getCooldowns().addCooldown(stack.getItem(), 20);
				
				if (!player.isCreative())
				{
					stack.shrink(1);
				}
			}
		}
	}
	
	@SubscribeEvent
	public static void onItemUseFinish(LivingEntityUseItemEvent.Finish event)
	{
		if (!(event.getEntity() instanceof Player player))
		{
			return;
		}
		
		Level level = player.level();
		
		// Plates are only handed out on the server, so the client never creates a second one.
		if (!level.isClientSide)
		{
			ItemStack eatenStack = event.getItem();
			
			if (eatenStack.has(DataComponents.FOOD))
			{
				// The registry key decides ownership: only items whose namespace is tortmod are
				// considered.
				ResourceLocation id = ForgeRegistries.ITEMS.getKey(eatenStack.getItem());
				
				if (id != null && id.getNamespace().equals("tortmod"))
				{
					final String path = id.getPath();
					final boolean isRaw = path.startsWith("raw_");
					final boolean isDough = path.equals("dough_cake");
					final boolean isDust = path.contains("dust");

					// No plate comes back for paths starting with raw_, for dough_cake, for any
					// path containing dust, or for creative players.
					if (isRaw || isDough || isDust || player.isCreative())
					{
						return;
					}

					ItemStack plate = new ItemStack(ModItems.PLATE.get());
					ItemStack resultStack = event.getResultStack();

					// Result and hand empty: the last item was eaten, so the plate takes its slot.
					// Otherwise it goes to the inventory, or is dropped when the inventory is
					// full.
					if (resultStack.isEmpty() && player.getItemInHand(player.getUsedItemHand()).isEmpty())
					{
						event.setResultStack(plate);
					}
					else
					{
						// add returns false when the plate could not be stored, and in that case
						// it is dropped into the world.
						if (!player.getInventory().add(plate))
						{
							player.drop(plate, false);
						}
					}
				}
			}
		}
	}
	
	@SubscribeEvent
	public static void onAttachCapabilitiesPlayer(AttachCapabilitiesEvent<Entity> event)
	{
		if (event.getObject() instanceof Player)
		{
			// The provider is added only when the capability is absent, so a repeated attach does
			// not add a second provider under the same key.
			if (!event.getObject().getCapability(PlayerVoidAnchorDataProvider.VOID_ANCHOR_DATA).isPresent())
			{
				event.addCapability(ResourceLocation.fromNamespaceAndPath("tortmod", "void_anchor_data"), new PlayerVoidAnchorDataProvider());
			}
		}
	}
	
	@SubscribeEvent
	public static void onPlayerCloned(PlayerEvent.Clone event)
	{
		// Clones that are not caused by death copy nothing here.
		if (event.isWasDeath())
		{
			// The dead player's capabilities were invalidated when it was removed, so they are
			// revived for the copy and invalidated again after it.
			event.getOriginal().reviveCaps();
			// The data moves through an NBT round trip: the old store writes into a fresh tag and
			// the new store reads it, and nothing is copied if either player lacks the capability.
			event.getOriginal().getCapability(PlayerVoidAnchorDataProvider.VOID_ANCHOR_DATA).ifPresent(oldStore -> event.getEntity().getCapability(PlayerVoidAnchorDataProvider.VOID_ANCHOR_DATA).ifPresent(newStore -> {
				CompoundTag nbt = new CompoundTag();
				oldStore.saveNBTData(nbt);
				
				newStore.loadNBTData(nbt);
			}));
			event.getOriginal().invalidateCaps();
		}
	}
	
	@SubscribeEvent
	public static void onTargetChange(LivingChangeTargetEvent event)
	{
		// Наша цель — пиглин
		if (!(event.getEntity() instanceof Piglin piglin))
		{
			return;
		}
		
		// Пытается ли он переключиться на игрока
		if (event.getNewTarget() instanceof Player player)
		{
			// orElseThrow throws if the Gold Rush effect has no registry holder.
			if (player.hasEffect(ModEffects.GOLD_RUSH.getHolder().orElseThrow()))
			{
				Optional<UUID> angryAtUUID = piglin.getBrain().getMemory(MemoryModuleType.ANGRY_AT);
				// Targeting is cancelled unless this piglin's ANGRY_AT memory holds this player's
				// UUID, so a piglin the player has angered can still attack.
				if (angryAtUUID.isEmpty() || !angryAtUUID.get().equals(player.getUUID()))
				{
					event.setCanceled(true);
				}
			}
		}
	}
	
	@SubscribeEvent
	public static void onPlayerTick(TickEvent.PlayerTickEvent event)
	{
		// Runs only in the END phase and only on a ServerLevel, so client ticks and the start
		// phase do nothing.
		if (event.phase == TickEvent.Phase.END && event.player.level() instanceof ServerLevel level)
		{
			Player player = event.player;
			
			// Once a second, while grounded, the position of the block below is stored for this
			// dimension.
			if (player.tickCount % 20 == 0 && player.onGround())
			{
				player.getCapability(PlayerVoidAnchorDataProvider.VOID_ANCHOR_DATA).ifPresent(data -> {
					data.setLastSafePosition(level.dimension(), player.getOnPos());
				});
			}
			
			// The trigger is 10 blocks below the minimum build height, so with a minimum of -64
			// the player must be below Y -74. The effect is removed first, so the rescue runs once
			// for each application of the effect.
			if (player.getY() < level.getMinBuildHeight() - 10.0 && player.hasEffect(ModEffects.VOID_ANCHOR.getHolder().orElseThrow()))
			{
				player.removeEffect(ModEffects.VOID_ANCHOR.getHolder().orElseThrow());
				boolean rescued = false;
				
				// The fallbacks are tried in order and stop at the first one that teleports.
				if (tryTeleportToLastSafePos(player, level))
				{
					rescued = true;
				}
				else if (tryTeleportWithSpiralSearch(player, level))
				{
					rescued = true;
				}
				
				if (!rescued)
				{
					createRescuePlatformAndTeleport(player, level);
				}
				
				// Debuffs follow whichever rescue path was taken.
				applyDebuffs(player);
				
				if (player instanceof ServerPlayer serverPlayer)
				{
					ModUtils.grantAdvancement(serverPlayer, "main/survive_the_void");
				}
			}
		}
	}
	
	private static boolean tryTeleportToLastSafePos(Player player, ServerLevel level)
	{
		// False is returned when the capability is missing, no position is stored for this
		// dimension, or the stored spot is unsafe. The stored position is the block underfoot, so
		// the player lands one block above it, centred.
		return player.getCapability(PlayerVoidAnchorDataProvider.VOID_ANCHOR_DATA).resolve().flatMap(data -> data.getLastSafePosition(level.dimension())).map(pos -> {
			if (isSafeSpot(level, pos))
			{
				player.teleportTo(level, pos.getX() + 0.5, pos.getY() + 1.0, pos.getZ() + 0.5, Collections.emptySet(), player.getYRot(), player.getXRot());
				return true;
			}
			
			return false;
		}).orElse(false);
	}
	
	private static boolean tryTeleportWithSpiralSearch(Player player, ServerLevel level)
	{
		// Checks square rings around the player's column from radius 1 to 64, nearest ring first,
		// and stops at the first safe column.
		final int SEARCH_RADIUS = 64;
		BlockPos playerPos = player.blockPosition();
		
		for (int r = 1; r <= SEARCH_RADIUS; r++)
		{
			for (int i = -r; i <= r; i++)
			{
				// Each i tests the ring's north and south edges, then its west and east edges, so
				// corners are checked twice. Y is 0 because the column helper takes its height
				// from the heightmap.
				BlockPos pos1 = new BlockPos(playerPos.getX() + i, 0, playerPos.getZ() - r);
				BlockPos pos2 = new BlockPos(playerPos.getX() + i, 0, playerPos.getZ() + r);
				if (findAndTeleportInColumn(player, level, pos1) || findAndTeleportInColumn(player, level, pos2))
				{
					return true;
				}
				
				BlockPos pos3 = new BlockPos(playerPos.getX() - r, 0, playerPos.getZ() + i);
				BlockPos pos4 = new BlockPos(playerPos.getX() + r, 0, playerPos.getZ() + i);
				if (findAndTeleportInColumn(player, level, pos3) || findAndTeleportInColumn(player, level, pos4))
				{
					return true;
				}
			}
		}
		
		return false;
	}
	
	private static boolean findAndTeleportInColumn(Player player, ServerLevel level, BlockPos searchPos)
	{
		// The heightmap gives the Y just above the highest motion-blocking non-leaf block, so topY
		// - 1 is that block itself.
		int topY = level.getHeight(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, searchPos.getX(), searchPos.getZ());
		BlockPos topPos = new BlockPos(searchPos.getX(), topY - 1, searchPos.getZ());
		
		if (isSafeSpot(level, topPos))
		{
			player.teleportTo(level, topPos.getX() + 0.5, topPos.getY() + 1.0, topPos.getZ() + 0.5, Collections.emptySet(), player.getYRot(), player.getXRot());
			return true;
		}
		
		return false;
	}
	
	private static void createRescuePlatformAndTeleport(Player player, ServerLevel level)
	{
		// Sets a 3x3 floor at Y 0 centred on the player's column, with flag 3 updating neighbours
		// and clients, and then places the player at Y 1 on top of it.
		final int SAFE_Y = 1;
		BlockPos.MutableBlockPos mutablePos = new BlockPos.MutableBlockPos();
		final int playerX = player.getBlockX();
		final int playerZ = player.getBlockZ();
		
		for (int x = -1; x <= 1; x++)
		{
			for (int z = -1; z <= 1; z++)
			{
				mutablePos.set(playerX + x, 0, playerZ + z);
				level.setBlock(mutablePos, ModBlocks.EPHEMERAL_BLOCK.get().defaultBlockState(), 3);
			}
		}
		
		player.teleportTo(level, playerX + 0.5, SAFE_Y, playerZ + 0.5, Collections.emptySet(), player.getYRot(), player.getXRot());
	}
	
	private static void applyDebuffs(Player player)
	{
		// Blindness lasts 300 ticks (15 s); Slowness with amplifier 1 (level II) lasts 500 ticks
		// (25 s).
		player.addEffect(new MobEffectInstance(MobEffects.BLINDNESS, 6 * 50, 0));
		player.addEffect(new MobEffectInstance(MobEffects.MOVEMENT_SLOWDOWN, 25 * 20, 1));
	}
	
	private static boolean isSafeSpot(Level level, BlockPos pos)
	{
		// A spot is safe when it has a non-air floor block and two air blocks above it, enough
		// room for a standing player.
		return !level.getBlockState(pos).isAir() && level.getBlockState(pos.above(1)).isAir() && level.getBlockState(pos.above(2)).isAir();
	}
	
	@SubscribeEvent
	public static void onEffectRemoved(MobEffectEvent.Remove event)
	{
		// Energy Source reverts its blocks on its last tick; removed sooner, it reverts them here.
		if (event.getEffectInstance() != null && event.getEffectInstance().getEffect().value() instanceof EnergySourceEffect energySource)
		{
			energySource.revert(event.getEntity());
		}
	}
	
	public static void register()
	{
		MinecraftForge.EVENT_BUS.register(ModEvents.class);
	}
}
