package org.evdetro.tortmod.items;

import net.minecraft.world.item.Item;


/**
 * Non-food item whose only property is the TMTabs.TORTMOD_TAB tab.
 */
public class Plate extends Item {
    public Plate(){
        super(new Item.Properties());
    }
}
