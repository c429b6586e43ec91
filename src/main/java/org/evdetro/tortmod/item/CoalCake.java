/*
 * Food item restoring 3 hunger with saturation modifier 0.6 whose three effects each carry their
 * own 0.8 chance.
 */
package org.evdetro.tortmod.item;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Item;

public class CoalCake extends Item {
    public CoalCake() {
        // Amplifier 1 makes MOVEMENT_SLOWDOWN level II for 181 ticks (9.05 seconds); BLINDNESS
        // lasts 155 ticks and DIG_SLOWDOWN 107 ticks, both at level I.
        super(new Item.Properties()
                .food(new FoodProperties.Builder()
                        .nutrition(3)
                        .saturationModifier(0.6f)
                        .effect(new MobEffectInstance(MobEffects.MOVEMENT_SLOWDOWN, 181, 1), 0.8f)
                        .effect(new MobEffectInstance(MobEffects.BLINDNESS, 155, 0), 0.8f)
                        .effect(new MobEffectInstance(MobEffects.DIG_SLOWDOWN, 107, 0), 0.8f)
                        .build())
        );
    }
}
