/*
 * An item with default properties and no behaviour beyond the base Item.
 */
package org.evdetro.tortmod.item;

import net.minecraft.world.item.Item;

public class Flour extends Item {
    public Flour() {
        super(new Properties());
    }
}
