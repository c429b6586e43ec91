/*
 * Defines a food item whose food values and single mob effect are fixed once in the constructor
 * and passed to Item.
 */
package org.evdetro.tortmod.item;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Item;

/**
 * Gives MOVEMENT_SLOWDOWN for 80 ticks (4 s) at amplifier 3, which is level IV.
 */
public class SnowCake extends Item {
    public SnowCake() {
        // Probability 1.0f means the slowdown is applied every time the cake is eaten, so its
        // short duration is the only limit on it.
        super(new Properties()
                .food(new FoodProperties.Builder()
                        .nutrition(4)
                        .saturationModifier(0.94f)
                        .effect(new MobEffectInstance(MobEffects.MOVEMENT_SLOWDOWN, 80 , 3), 1.0f)
                        .build()));
    }
}
