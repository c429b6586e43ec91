package org.evdetro.tortmod.item;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Item;

import org.evdetro.tortmod.core.ModEffects;

/**
 * Each effect rolls on its own: ENERGY_SOURCE always applies, while DIG_SPEED applies only with
 * probability 0.5f.
 */
public class RedstoneCake extends Item {
    /**
     * ENERGY_SOURCE lasts 32*20 = 640 ticks (32 s) and DIG_SPEED lasts 200 ticks (10 s), both at
     * amplifier 0.
     */
    public RedstoneCake() {
        super(new Item.Properties()

                .food(new FoodProperties.Builder()
                        .nutrition(6)
                        .saturationModifier(1.0f)
                        .effect(new MobEffectInstance(ModEffects.ENERGY_SOURCE.getHolder().orElseThrow(), 32 * 20 , 0), 1.0f)
                        .effect(new MobEffectInstance(MobEffects.DIG_SPEED, 200, 0), 0.5f)
                        .build()));
    }
}
