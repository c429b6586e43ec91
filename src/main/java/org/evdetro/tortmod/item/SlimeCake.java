/*
 * Defines a food item whose nutrition, saturation modifier and two mob effects are all fixed once
 * in the constructor and passed to the Item superclass.
 */
package org.evdetro.tortmod.item;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Item;

/**
 * JUMP always applies, for 1242/2 = 621 ticks at amplifier 1. MOVEMENT_SLOWDOWN applies only
 * half the time, for 906/2 = 453 ticks.
 */
public class SlimeCake extends Item {
    public SlimeCake() {
        // Amplifier 1 makes JUMP level II. At 20 ticks per second, 621 ticks is about 31 s and the
        // slowdown's 453 ticks is about 22.7 s.
        super(new Properties()
                .food(new FoodProperties.Builder()
                        .nutrition(5)
                        .saturationModifier(0.6f)
                        .effect(new MobEffectInstance(MobEffects.JUMP, 1242 / 2 , 1), 1.0f)
                        .effect(new MobEffectInstance(MobEffects.MOVEMENT_SLOWDOWN, 906 / 2, 0), 0.5f)
                        .build()));
    }
}
