/*
 * Food item restoring 2 hunger with saturation modifier 0.8 and no effects, so eating it only
 * fills hunger and saturation.
 */
package org.evdetro.tortmod.item;

import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Item;

public class DoughCake extends Item {
    public DoughCake() {
        super(new Item.Properties()
                .food(new FoodProperties.Builder()
                        .nutrition(2)
                        .saturationModifier(0.8F)
                        .build())
        );
    }
}
