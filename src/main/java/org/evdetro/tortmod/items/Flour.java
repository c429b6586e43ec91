package org.evdetro.tortmod.items;

import net.minecraft.world.item.Item;

/**
 * Plain item. It sets no properties of its own.
 */
public class Flour extends Item {
    public Flour() {
        super(new Item.Properties()
        );
    }
}
