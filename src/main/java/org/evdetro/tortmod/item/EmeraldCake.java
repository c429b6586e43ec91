/*
 * Food item restoring 7 hunger with saturation modifier 5.5 that always grants both MOVEMENT_SPEED
 * and LUCK at level I, each for 300 ticks, which is 15 seconds at 20 ticks per second.
 */
package org.evdetro.tortmod.item;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Item;

public class EmeraldCake extends Item {
    public EmeraldCake() {
        super(new Item.Properties()
                .food(new FoodProperties.Builder()
                        .nutrition(7)
                        .saturationModifier(5.5F)
                        .effect(new MobEffectInstance(MobEffects.MOVEMENT_SPEED, 300, 0), 1.0F)
                        .effect(new MobEffectInstance(MobEffects.LUCK, 300, 0), 1.0F)
                        .build())
        );
    }
}
