package org.evdetro.tortmod.items;

import net.minecraft.world.item.Item;

/**
 * Plain item. It sets no properties of its own.
 */
public class CoalDust extends Item {
    public CoalDust() {
        super(new Item.Properties()
        );
    }
}
