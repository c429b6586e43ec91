package org.evdetro.tortmod.item;

import java.util.List;
import java.util.function.Supplier;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.AABB;
import org.evdetro.tortmod.world.World;

// A fresh overworld of one loaded server, players in it, and the host's way of using an item.
final class Host {
    private final World world = new World();
    final ServerLevel level = world.level;

    // The next rolls of the level's random (see World.rolling).
    void roll(Number... values) {
        world.rolls.addAll(List.of(values));
    }

    // A survival player at (0.5, 0, 0.5), hungry enough to eat, holding count of the item.
    ServerPlayer holding(Supplier<? extends Item> item, int count) {
        ServerPlayer player = new ServerPlayer(World.SERVER, level);
        player.setPos(0.5, 0, 0.5);
        player.getFoodData().setFoodLevel(14);
        player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(item.get(), count));
        level.addFreshEntity(player);
        return player;
    }

    // A right click with the main hand, then level ticks until the player stops using the item.
    InteractionResult use(ServerPlayer player) {
        InteractionResult result = player.gameMode.useItem(player, level, player.getMainHandItem(), InteractionHand.MAIN_HAND);
        for (int i = 0; i < 100 && player.isUsingItem(); i++) {
            level.tick();
        }
        return result;
    }

    ServerPlayer eat(Supplier<? extends Item> item, int count) {
        ServerPlayer player = holding(item, count);
        use(player);
        return player;
    }

    // Level ticks until the item's cooldown ends. A cooldown set while eating has already had one
    // tick, the one that finished the eat.
    int cooldown(ServerPlayer player, Item item) {
        int ticks = 0;
        while (player.getCooldowns().isOnCooldown(item) && ticks < 1000) {
            level.tick();
            ticks++;
        }
        return ticks;
    }

    <T extends Entity> List<T> entities(Class<T> type) {
        return level.getEntitiesOfClass(type, new AABB(-1000, -1000, -1000, 1000, 1000, 1000));
    }
}
