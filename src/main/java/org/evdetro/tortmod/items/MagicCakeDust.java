package org.evdetro.tortmod.items;

import net.minecraft.world.item.Item;

import org.evdetro.tortmod.tabs.TMTabs;

/**
 * Plain item with no food properties. It sets only the TMTabs.TORTMOD_TAB tab.
 */
public class MagicCakeDust extends Item {
    public MagicCakeDust() {
        super(new Properties()
                .m_41491_(TMTabs.TORTMOD_TAB));
    }
}
