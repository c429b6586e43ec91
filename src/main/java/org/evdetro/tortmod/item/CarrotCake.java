/*
 * Food item restoring 6 hunger with saturation modifier 1.2 that always grants two effects at
 * once.
 */
package org.evdetro.tortmod.item;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Item;

public class CarrotCake extends Item {
    public CarrotCake() {
        super(new Item.Properties()
                .food(new FoodProperties.Builder()
                        .nutrition(6)
                        .saturationModifier(1.2F)
                        .effect(new MobEffectInstance(MobEffects.DIG_SPEED, 232, 1), 1.0F)
                        .effect(new MobEffectInstance(MobEffects.NIGHT_VISION, 163, 0), 1.0F)
                        .build())
        );
    }
}
