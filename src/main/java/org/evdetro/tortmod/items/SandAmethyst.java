package org.evdetro.tortmod.items;

import net.minecraft.world.item.Item;

import org.evdetro.tortmod.tabs.TMTabs;

/**
 * Non-food item. It sets only the TMTabs.TORTMOD_TAB tab.
 */
public class SandAmethyst extends Item {
    public SandAmethyst() {
        super(new Item.Properties()
                .m_41491_(TMTabs.TORTMOD_TAB));
    }
}
