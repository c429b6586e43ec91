package org.evdetro.tortmod.items;

import net.minecraft.world.item.Item;


/**
 * Non-food item whose one property is the TMTabs.TORTMOD_TAB tab.
 */
public class SandDust extends Item {
    public SandDust(){
        super(new Item.Properties()
        );

    }
}
