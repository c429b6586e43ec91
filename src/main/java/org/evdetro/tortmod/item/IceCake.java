package org.evdetro.tortmod.item;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Item;

/**
 * Food item with one effect that always applies, for 60 ticks (3 s at 20 ticks/s) at level I.
 */
public class IceCake extends Item {
    public IceCake() {
        super(new Item.Properties()
                .food(new FoodProperties.Builder()
                        .nutrition(4)
                        .saturationModifier(0.7F)
                        .effect(new MobEffectInstance(MobEffects.MOVEMENT_SLOWDOWN, 60, 0), 1.0F)
                        .build())
        );
    }
}
