package org.evdetro.tortmod.item;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Item;

/**
 * Food item with a single effect, FIRE_RESISTANCE, which is always applied (probability 1.0f) at
 * amplifier 0.
 */
public class LavaCake extends Item {
    /**
     * The duration is 1200/4+50 = 350 ticks, which is 17.5 seconds at 20 ticks per second.
     */
    public LavaCake() {
        super(new Properties()
                .food(new FoodProperties.Builder()
                        .nutrition(2)
                        .saturationModifier(0.54f)
                        .effect(new MobEffectInstance(MobEffects.FIRE_RESISTANCE, 1200/4+50, 0), 1.0f)
                        .build()));
    }
}
