package org.evdetro.tortmod.items;

import net.minecraft.world.item.Item;

import org.evdetro.tortmod.tabs.TMTabs;

/**
 * Plain item. The only property set here is TMTabs.TORTMOD_TAB.
 */
public class Flour extends Item {
    public Flour() {
        super(new Item.Properties()
                .m_41491_(TMTabs.TORTMOD_TAB)
        );
    }
}
