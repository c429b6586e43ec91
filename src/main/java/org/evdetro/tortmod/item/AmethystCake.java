/*
 * Food item restoring 10 hunger with saturation modifier 3.0; eating it always grants SATURATION
 * and has an 80% chance of SLOW_FALLING.
 */
package org.evdetro.tortmod.item;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Item;

public class AmethystCake extends Item {
    public AmethystCake() {
        // Durations are in ticks at 20 per second, so 100 is 5 seconds and 150 is 7.5 seconds;
        // amplifier 0 means level I.
        super(new Item.Properties()
                .food(new FoodProperties.Builder()
                        .nutrition(10)
                        .saturationModifier(3.0F)
                        .effect(new MobEffectInstance(MobEffects.SATURATION, 100, 0), 1.0F)
                        .effect(new MobEffectInstance(MobEffects.SLOW_FALLING, 150, 0), 0.8F)
                        .build())
        );
    }
}
