/*
 * A food item giving 6 nutrition, Regeneration at amplifier 1 (level II) for 100 ticks (5 s) and
 * GOLD_RUSH for 2400 ticks (2 min), both always applied.
 */
package org.evdetro.tortmod.item;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Item;

import org.evdetro.tortmod.core.ModEffects;

public class GoldenCake extends Item {
    public GoldenCake() {
        super(new Properties()
                .food(new FoodProperties.Builder()
                        .nutrition(6)
                        .saturationModifier(1.0417f)
                        .effect(new MobEffectInstance(MobEffects.REGENERATION, 100, 1), 1.0f)
                        .effect(new MobEffectInstance(ModEffects.GOLD_RUSH.getHolder().orElseThrow(), 2400, 0), 1.0f)
                        .build()));
    }
}
