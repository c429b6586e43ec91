/*
 * Food item restoring 8 hunger with saturation modifier 3.0 and no effects, so eating it only
 * fills hunger and saturation.
 */
package org.evdetro.tortmod.item;

import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Item;

public class DayCake extends Item {
    public DayCake() {
        super(new Item.Properties()
                .food(new FoodProperties.Builder()
                        .nutrition(8)
                        .saturationModifier(3.0F)
                        .build())
        );
    }
}
