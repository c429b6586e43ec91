/*
 * Defines a plain food item restoring 3 nutrition with saturation modifier 6f; eating it applies
 * no status effect.
 */
package org.evdetro.tortmod.item;

import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Item;

public class MelonCake extends Item {
    public MelonCake() {
        super(new Properties()
                .food(new FoodProperties.Builder()
                        .nutrition(3)
                        .saturationModifier(6f)
                        .build()));
    }
}
