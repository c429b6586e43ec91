// Stand-in for Minecraft's net.minecraft.server.level.ServerPlayerGameMode (the real host is not available here).
package net.minecraft.server.level;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSets;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.event.level.BlockEvent;

public class ServerPlayerGameMode {
    private final ServerPlayer player;
    private GameType gameModeForPlayer = GameType.SURVIVAL;

    public ServerPlayerGameMode(ServerPlayer player) {
        this.player = player;
    }

    public GameType getGameModeForPlayer() {
        return gameModeForPlayer;
    }

    /**
     * Only the stored mode changes here; Minecraft also updates the player's abilities and tells
     * clients.
     */
    public boolean changeGameModeForPlayer(GameType gameType) {
        if (gameType == gameModeForPlayer) {
            return false;
        }
        gameModeForPlayer = gameType;
        return true;
    }

    // A right click with an item: cooldown, Forge's RightClickItem, then the item's use.
    public InteractionResult useItem(ServerPlayer player, Level level, ItemStack stack, InteractionHand hand) {
        if (gameModeForPlayer == GameType.SPECTATOR || player.getCooldowns().isOnCooldown(stack.getItem())) {
            return InteractionResult.PASS;
        }
        PlayerInteractEvent.RightClickItem event = new PlayerInteractEvent.RightClickItem(player, hand);
        if (MinecraftForge.EVENT_BUS.post(event)) {
            return event.getCancellationResult();
        }
        InteractionResultHolder<ItemStack> result = stack.use(level, player, hand);
        if (result.getObject() != stack) {
            player.setItemInHand(hand, result.getObject());
        }
        return result.getResult();
    }

    // A block broken by the player: Forge's BreakEvent, removal, the block's loot rolled with the held tool, then the event's experience.
    public boolean destroyBlock(BlockPos pos) {
        // Adventure and spectator players are not stopped from breaking blocks here, unlike
        // Minecraft.
        ServerLevel level = player.serverLevel();
        BlockState state = level.getBlockState(pos);
        BlockEvent.BreakEvent event = new BlockEvent.BreakEvent(level, pos, state, player);
        if (MinecraftForge.EVENT_BUS.post(event) || !level.removeBlock(pos, false)) {
            return false;
        }
        // Loot is rolled straight from the table; unlike Minecraft, the held tool takes no damage
        // and whether it is the right tool for drops is not checked.
        LootTable table = level.getServer().resources.lootTables.get(state.getBlock().getLootTable().location());
        if (gameModeForPlayer != GameType.CREATIVE && table != null) {
            table.getRandomItems(new LootParams.Builder(level).withParameter(LootContextParams.ORIGIN, Vec3.atCenterOf(pos))
                    .withParameter(LootContextParams.BLOCK_STATE, state).withParameter(LootContextParams.TOOL, player.getMainHandItem())
                    .withParameter(LootContextParams.THIS_ENTITY, player).create(LootContextParamSets.BLOCK)).forEach(drop -> Block.popResource(level, pos, drop));
        }
        if (gameModeForPlayer != GameType.CREATIVE && event.getExpToDrop() > 0) {
            state.getBlock().popExperience(level, pos, event.getExpToDrop());
        }
        return true;
    }
}
