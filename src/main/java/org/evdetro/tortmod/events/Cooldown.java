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
        if (!level.f_46443_) {
            // Server-side logic

            // Check if the player's cooldown tracker has this item
            if (player.m_36335_().m_41519_(itemStack.m_41720_())) {
                // If the item is on cooldown, return a failure result
                return InteractionResultHolder.m_19100_(itemStack);
            }

            // Add the item to the player's cooldown tracker
            player.m_36335_().m_41524_(itemStack.m_41720_(), cooldownTicks);

            // Consume the item
            player.m_5584_(level, itemStack);

            // This branch runs only when f_46443_ is false, so the second argument here is always
            // false.
            return InteractionResultHolder.m_19092_(itemStack, level.f_46443_);
        } else {
            // Client-side logic
            return InteractionResultHolder.m_19098_(itemStack);
        }
    }
}
