/*
 * Food item restoring 3 hunger with saturation modifier 0.3 that always grants DAMAGE_RESISTANCE;
 * amplifier 1 makes it level II, lasting 200 ticks, which is 10 seconds at 20 ticks per second.
 */
package org.evdetro.tortmod.item;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Item;

public class IronCake extends Item {
    public IronCake() {
        super(new Item.Properties()
                .food(new FoodProperties.Builder()
                        .nutrition(3)
                        .saturationModifier(0.3F)
                        .effect(new MobEffectInstance(MobEffects.DAMAGE_RESISTANCE, 200, 1), 1.0F)
                        .build())
        );
    }
}
