/*
 * Defines an effect-free food item restoring 2 nutrition with saturation modifier 0.4f, matching
 * the other Raw cakes.
 */
package org.evdetro.tortmod.item;

import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Item;

public class RawCoalCake extends Item {
    public RawCoalCake() {
        super(new Properties()
                .food(new FoodProperties.Builder()
                        .nutrition(2)
                        .saturationModifier(0.4f)
                        .build()));
    }
}
