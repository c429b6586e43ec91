/*
 * Defines a plain food item restoring 6 nutrition with saturation modifier 0.6f; eating it applies
 * no status effect.
 */
package org.evdetro.tortmod.item;

import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Item;

public class PrismarineCake extends Item {
    public PrismarineCake() {
        super(new Properties()
                .food(new FoodProperties.Builder()
                        .nutrition(6)
                        .saturationModifier(0.6f)
                        .build()));
    }
}
