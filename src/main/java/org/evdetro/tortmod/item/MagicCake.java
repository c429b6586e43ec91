/*
 * Defines an edible item restoring 9 nutrition with saturation modifier 5f.
 */
package org.evdetro.tortmod.item;

import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Item;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MagicCake extends Item {
    private static final Logger LOGGER = LoggerFactory.getLogger("tortmod");
    public MagicCake() {
        // No effect is added to the builder, so eating changes only hunger and saturation.
        super(new Properties()
                .food(new FoodProperties.Builder()
                        .nutrition(9)
                        .saturationModifier(5f)
                        .build()));
    }

}
