package org.evdetro.tortmod.item;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Item;

/**
 * Its one effect may not apply: JUMP rolls at 0.5f, and it lasts 120/2 = 60 ticks at amplifier 1.
 */
public class TNTCake extends Item {
    public TNTCake() {
        super(new Item.Properties()
                .food(new FoodProperties.Builder()
                        .nutrition(7)
                        .saturationModifier(3.2f)
                        .effect(new MobEffectInstance(MobEffects.JUMP, 120/2, 1), 0.5f)
                        .build()));
    }
}
