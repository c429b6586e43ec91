/*
 * Food item restoring 7 hunger with a saturation modifier of 0 and no effects, so eating it adds
 * hunger points only.
 */
package org.evdetro.tortmod.item;

import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Item;

public class BeetrootCake extends Item {
    public BeetrootCake() {
        super(new Item.Properties()
                .food(new FoodProperties.Builder()
                        .nutrition(7)
                        .saturationModifier(0.0F)
                        .build())
        );
    }
}
