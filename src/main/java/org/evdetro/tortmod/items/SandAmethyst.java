package org.evdetro.tortmod.items;

import net.minecraft.world.item.Item;

/**
 * Non-food item. It sets no properties of its own.
 */
public class SandAmethyst extends Item {
    public SandAmethyst() {
        super(new Item.Properties());
    }
}
