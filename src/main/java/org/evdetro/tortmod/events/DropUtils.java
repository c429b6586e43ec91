package org.evdetro.tortmod.events;

import java.util.Random;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;

import org.evdetro.tortmod.tortmod;
import org.slf4j.Logger;

public class DropUtils {
    private static final Logger LOGGER = tortmod.LOGGER;
    /**
     * Returns a new stack of the same item whose count is rolled from baseDrop. fortuneLevel stays
     * 0 unless allowFortune is true and the builder returns a non-null stack for that parameter.
     * In that case the count equals baseDrop exactly.
     */
    public static ItemStack getFortuneAdjustedDrop(
            ItemStack itemStack,
            int baseDrop,
            LootContext.Builder lootContextBuilder,
            boolean allowFortune
    ) {
        // Get the tool's Fortune level
        int fortuneLevel = 0;
        ItemStack tool = lootContextBuilder.m_78982_(LootContextParams.f_81463_);
        if (allowFortune && tool != null) {
            fortuneLevel = EnchantmentHelper.m_44843_(Enchantments.f_44987_, tool);
        }

        // Calculate the number of items to drop based on Fortune level
        int quantity = calculateDropAmount(baseDrop, fortuneLevel);

        // Return a new ItemStack with the calculated quantity
        return new ItemStack(itemStack.m_41720_(), quantity);
    }

    /**
     * Calculates the drop amount based on the base drop and Fortune level.
     */
    private static int calculateDropAmount(int baseDrop, int fortuneLevel) {
        // Rolls use a fresh Random on each call, independent of the loot context.
        Random random = new Random();
        int totalDrops = baseDrop;

        // Each level is an independent 50% roll, so the result lies in baseDrop to baseDrop plus
        // fortuneLevel. A level of 0 or below adds nothing.
        float chance = 0.5f;
        // For each fortune level, add an extra item with `chance` probability
        for (int i = 0; i < fortuneLevel; i++) {
            if (random.nextFloat() < chance) {
                totalDrops++;
            }
        }

        return totalDrops;
    }
}
