package org.evdetro.tortmod.items;

import net.minecraft.world.item.Item;


/**
 * Plain item with no food properties. It sets only the TMTabs.TORTMOD_TAB tab.
 */
public class MagicCakeDust extends Item {
    public MagicCakeDust() {
        super(new Properties()
        );
    }
}
