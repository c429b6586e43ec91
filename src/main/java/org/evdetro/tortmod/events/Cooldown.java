package org.evdetro.tortmod.events;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class Cooldown {
    /**
     * The cooldown is checked before it is set. A use during the cooldown therefore fails without
     * restarting the timer or consuming the stack.
     */
    public InteractionResultHolder<ItemStack> useWithCooldown(Level level, Player player, InteractionHand hand, ItemStack itemStack, int cooldownTicks) {
        if (!level.isClientSide()) {
            // Server-side logic

            // Check if the player's cooldown tracker has this item
            if (player.getCooldowns().isOnCooldown(itemStack.getItem())) {
                // If the item is on cooldown, return a failure result
                return InteractionResultHolder.fail(itemStack);
            }

            // Add the item to the player's cooldown tracker
            player.getCooldowns().addCooldown(itemStack.getItem(), cooldownTicks);

            // Consume the item
            player.eat(level, itemStack);

            // This branch runs only when isClientSide() is false, so the second argument here is
            // always false.
            return InteractionResultHolder.sidedSuccess(itemStack, level.isClientSide());
        } else {
            // Client-side logic
            return InteractionResultHolder.pass(itemStack);
        }
    }
}
