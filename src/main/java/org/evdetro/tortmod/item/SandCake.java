/*
 * A food item with 3 nutrition and very low saturation that always gives Weakness for 400 ticks
 * (20 s) and HIDING_IN_SANDS for 1200 ticks (60 s), both at level I.
 */
package org.evdetro.tortmod.item;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Item;

import org.evdetro.tortmod.core.ModEffects;

public class SandCake extends Item {
    public SandCake() {
        super(new Properties()
                .food(new FoodProperties.Builder()
                        .nutrition(3)
                        .saturationModifier(0.0833f)
                        .effect(new MobEffectInstance(MobEffects.WEAKNESS, 20 * 20, 0, false, false, true), 1.0f)
                        .effect(new MobEffectInstance(ModEffects.HIDING_IN_SANDS.getHolder().orElseThrow(), 60 * 20, 0, false, false, true), 1.0f)
                        .build()));
    }
}
