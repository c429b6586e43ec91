package org.evdetro.tortmod.items;

import net.minecraft.world.item.Item;


/**
 * Non-food item. It sets only the TMTabs.TORTMOD_TAB tab.
 */
public class SandAmethyst extends Item {
    public SandAmethyst() {
        super(new Item.Properties()
        );
    }
}
