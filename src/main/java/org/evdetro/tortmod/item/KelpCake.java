/*
 * Food item restoring 6 hunger with saturation modifier 6.0 that always grants WATER_BREATHING;
 * amplifier 1 makes it level II, lasting 770 ticks, which is 38.5 seconds at 20 ticks per second.
 */
package org.evdetro.tortmod.item;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Item;

public class KelpCake extends Item {
    public KelpCake() {
        super(new Item.Properties()
                .food(new FoodProperties.Builder()
                        .nutrition(6)
                        .saturationModifier(6.0F)
                        .effect(new MobEffectInstance(MobEffects.WATER_BREATHING, 770, 1), 1.0F)
                        .build())
        );
    }
}
