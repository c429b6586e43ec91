package org.evdetro.tortmod.item;

import net.minecraft.world.item.Item;

/**
 * Plain item with default properties: no food and no custom behaviour.
 */
public class SandAmethyst extends Item {
    public SandAmethyst() {
        super(new Properties());
    }
}
