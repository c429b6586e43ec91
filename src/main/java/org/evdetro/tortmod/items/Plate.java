package org.evdetro.tortmod.items;

import net.minecraft.world.item.Item;

/**
 * Non-food item with default properties.
 */
public class Plate extends Item {
    public Plate(){
        super(new Item.Properties());
    }
}
