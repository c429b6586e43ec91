/*
 * Defines a plain food item restoring 8 nutrition with saturation modifier 3f; eating it applies
 * no status effect.
 */
package org.evdetro.tortmod.item;

import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Item;

public class NightCake extends Item {
    public NightCake() {
        super(new Properties()
                .food(new FoodProperties.Builder()
                        .nutrition(8)
                        .saturationModifier(3f)
                        .build()));
    }

}
