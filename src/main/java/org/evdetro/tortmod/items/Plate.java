package org.evdetro.tortmod.items;

import net.minecraft.world.item.Item;

import org.evdetro.tortmod.tabs.TMTabs;

/**
 * Non-food item whose only property is the TMTabs.TORTMOD_TAB tab.
 */
public class Plate extends Item {
    public Plate(){
        super(new Item.Properties().m_41491_(TMTabs.TORTMOD_TAB));
    }
}
