package org.evdetro.tortmod.items;

import net.minecraft.world.item.Item;

/**
 * Plain item with no food properties. It sets no other properties either.
 */
public class MagicCakeDust extends Item {
    public MagicCakeDust() {
        super(new Properties());
    }
}
