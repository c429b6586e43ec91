/*
 * Food item restoring 8 hunger with saturation modifier 5.0 that always grants MOVEMENT_SPEED;
 * amplifier 1 makes it level II, lasting 452 ticks, which is 22.6 seconds at 20 ticks per second.
 */
package org.evdetro.tortmod.item;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Item;

public class CocoaBeanCake extends Item {
    public CocoaBeanCake() {
        super(new Item.Properties()
                .food(new FoodProperties.Builder()
                        .nutrition(8)
                        .saturationModifier(5.0F)
                        .effect(new MobEffectInstance(MobEffects.MOVEMENT_SPEED, 452, 1), 1.0F)
                        .build())
        );
    }
}
