/*
 * Defines a food item restoring 8 nutrition with saturation modifier 0.8f that grants both
 * DAMAGE_BOOST and FIRE_RESISTANCE when eaten.
 */
package org.evdetro.tortmod.item;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Item;

public class RedVelvetCake extends Item {
    /**
     * DAMAGE_BOOST lasts 630/2 = 315 ticks at amplifier 1 (level II).
     * FIRE_RESISTANCE lasts 2130/5 = 426
     * ticks at amplifier 0.
     */
    public RedVelvetCake() {
        // Both effects have probability 1.0f, so each is applied on every eating; 315 ticks is
        // 15.75 s and 426 ticks is 21.3 s.
        super(new Properties()
                .food(new FoodProperties.Builder()
                        .nutrition(8)
                        .saturationModifier(0.8f)
                        .effect(new MobEffectInstance(MobEffects.DAMAGE_BOOST, 630/2, 1), 1.0f)
                        .effect(new MobEffectInstance(MobEffects.FIRE_RESISTANCE, 2130/5, 0), 1.0f)
                        .build()));
    }
}
