package org.evdetro.tortmod.items;

import net.minecraft.world.item.Item;


/**
 * Plain item. The only property set here is TMTabs.TORTMOD_TAB.
 */
public class CoalDust extends Item {
    public CoalDust() {
        super(new Item.Properties()
        );
    }
}
