/*
 * Declares one creative tab whose m_6976_ builds fresh stacks from modItems.getCakes() on every
 * call and returns one chosen at random, or ItemStack.f_41583_ when no cakes exist.
 */
package org.evdetro.tortmod.tabs;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;

import org.evdetro.tortmod.modItems;
import org.evdetro.tortmod.tortmod;
import org.slf4j.Logger;

public class TMTabs {
    private static final Logger LOGGER = tortmod.LOGGER;
    private static final Random RANDOM = new Random();  // Create a Random instance
    public static final CreativeModeTab TORTMOD_TAB = new CreativeModeTab("tortmod_tab") {
        @Override
        public ItemStack m_6976_() {
            // Use a temporary list of cake stacks
            List<ItemStack> itemStacks = new ArrayList<>();
            // New stacks are made on each call, so no returned stack is reused from an earlier
            // call.
            modItems.getCakes().forEach(registryObject -> itemStacks.add(new ItemStack(registryObject.get())));

            if (!itemStacks.isEmpty()) {
                // The shuffle uses its own random source, while the index below comes from the
                // shared RANDOM.
                Collections.shuffle(itemStacks);
                // Use the RANDOM instance to get a random index
                return itemStacks.get(RANDOM.nextInt(itemStacks.size()));
            }
            return ItemStack.f_41583_;
        }
    };
}
