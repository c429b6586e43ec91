package org.evdetro.tortmod.items;

import net.minecraft.world.item.Item;

/**
 * Non-food item with default properties.
 */
public class SandDust extends Item {
    public SandDust(){
        super(new Item.Properties());

    }
}
