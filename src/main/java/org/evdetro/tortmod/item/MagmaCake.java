/*
 * Builds a food item restoring 3 nutrition with saturation modifier 0.8f, with every stat fixed in
 * its constructor.
 */
package org.evdetro.tortmod.item;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Item;

/**
 * Uses the same effect as LavaCake, FIRE_RESISTANCE at amplifier 0, always applied.
 */
public class MagmaCake extends Item {
    public MagmaCake() {
        // 950/5 divides exactly to 190 ticks (9.5 s), shorter than LavaCake's 1200/4+50 = 350
        // ticks.
        super(new Properties()
                .food(new FoodProperties.Builder()
                        .nutrition(3)
                        .saturationModifier(0.8f)
                        .effect(new MobEffectInstance(MobEffects.FIRE_RESISTANCE, 950/5, 0), 1.0f)
                        .build()));
    }
}
