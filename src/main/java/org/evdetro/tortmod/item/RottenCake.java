package org.evdetro.tortmod.item;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Item;

/**
 * POISON always applies for 430/2 = 215 ticks. The other two effects each roll separately at
 * 0.5f.
 */
public class RottenCake extends Item {
    /**
     * WEAKNESS lasts 626/2 = 313 ticks at amplifier 1. MOVEMENT_SLOWDOWN lasts 674/2 = 337
     * ticks at amplifier 0.
     */
    public RottenCake() {
        super(new Properties()
                .food(new FoodProperties.Builder()
                        .nutrition(3)
                        .saturationModifier(0.1f)
                        .effect(new MobEffectInstance(MobEffects.POISON, 430 / 2, 0), 1.0f)
                        .effect(new MobEffectInstance(MobEffects.WEAKNESS, 626 / 2, 1), 0.5f)
                        .effect(new MobEffectInstance(MobEffects.MOVEMENT_SLOWDOWN, 674 / 2, 0), 0.5f)
                        .build()));
    }
}
