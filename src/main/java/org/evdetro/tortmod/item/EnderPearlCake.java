/*
 * Food item restoring 10 hunger with saturation modifier 5.0 that always grants two effects
 * together.
 */
package org.evdetro.tortmod.item;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Item;

public class EnderPearlCake extends Item {
    public EnderPearlCake() {
        // LEVITATION at amplifier 2 (level III) lasts 190 ticks while SLOW_FALLING lasts 320, so
        // slow falling continues for 130 ticks (6.5 seconds) after levitation ends.
        super(new Item.Properties()
                .food(new FoodProperties.Builder()
                        .nutrition(10)
                        .saturationModifier(5.0F)
                        .effect(new MobEffectInstance(MobEffects.LEVITATION, 190, 2), 1.0F)
                        .effect(new MobEffectInstance(MobEffects.SLOW_FALLING, 320, 0), 1.0F)
                        .build())
        );
    }
}
