package org.evdetro.tortmod.item;

import net.minecraft.world.item.Item;

public class SandDust extends Item {
    public SandDust() {
        super(new Properties());
    }
}
