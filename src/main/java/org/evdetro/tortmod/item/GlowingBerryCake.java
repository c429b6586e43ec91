/*
 * A food item giving 4 nutrition and three effects, each with probability 1.0 every time it is
 * eaten: Glowing for 500 ticks (25 s), Speed for 400 (20 s) and Weakness for 300 (15 s), all at
 * amplifier 0, which is level I.
 */
package org.evdetro.tortmod.item;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Item;

public class GlowingBerryCake extends Item {
    public GlowingBerryCake() {
        super(new Properties()
                .food(new FoodProperties.Builder()
                        .nutrition(4)
                        .saturationModifier(0.6f)
                        .effect(new MobEffectInstance(MobEffects.GLOWING, 500, 0), 1.0f)
                        .effect(new MobEffectInstance(MobEffects.MOVEMENT_SPEED, 400, 0), 1.0f)
                        .effect(new MobEffectInstance(MobEffects.WEAKNESS, 300, 0), 1.0f)
                        .build()));
    }
}
