/*
 * Defines a food item restoring 4 nutrition with saturation modifier 2.1f that always applies
 * HEALTH_BOOST and SATURATION.
 */
package org.evdetro.tortmod.item;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Item;

public class RegularCake extends Item {
    /**
     * HEALTH_BOOST runs for 1505/5 = 301 ticks at amplifier 0, and SATURATION runs at amplifier 1 (level
     * II).
     */
    public RegularCake() {
        // 1005/20 is integer division, so SATURATION lasts 50 ticks (2.5 s) rather than 50.25;
        // both effects roll at 1.0f.
        super(new Properties()
                .food(new FoodProperties.Builder()
                        .nutrition(4)
                        .saturationModifier(2.1f)
                        .effect(new MobEffectInstance(MobEffects.HEALTH_BOOST, 1505/5, 0), 1.0f)
                        .effect(new MobEffectInstance(MobEffects.SATURATION, 1005/20, 1), 1.0f)
                        .build()));
    }
}
