/*
 * Food item restoring 3 hunger with saturation modifier 1.0 and no effects, so eating it only
 * fills hunger and saturation.
 */
package org.evdetro.tortmod.item;

import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Item;

public class CobwebCake extends Item {
    public CobwebCake() {
        super(new Item.Properties()
                .food(new FoodProperties.Builder()
                        .nutrition(3)
                        .saturationModifier(1.0F)
                        .build())
        );
    }
}
