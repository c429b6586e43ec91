package org.evdetro.tortmod.items;

import net.minecraft.world.item.Item;

import org.evdetro.tortmod.tabs.TMTabs;

/**
 * Non-food item whose one property is the TMTabs.TORTMOD_TAB tab.
 */
public class SandDust extends Item {
    public SandDust(){
        super(new Item.Properties()
                .m_41491_(TMTabs.TORTMOD_TAB));

    }
}
