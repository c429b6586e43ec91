/*
 * Food item restoring 10 hunger with saturation modifier 4.0 that always grants HEALTH_BOOST;
 * amplifier 2 makes it level III, lasting 540 ticks, which is 27 seconds at 20 ticks per second.
 */
package org.evdetro.tortmod.item;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Item;

public class HoneyCake extends Item {
    public HoneyCake() {
        super(new Item.Properties()
                .food(new FoodProperties.Builder()
                        .nutrition(10)
                        .saturationModifier(4.0F)
                        .effect(new MobEffectInstance(MobEffects.HEALTH_BOOST, 540, 2), 1.0F)
                        .build())
        );
    }
}
