package org.evdetro.tortmod.item;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Item;

/**
 * Food item with one effect that always applies, for 220 ticks (11 s at 20 ticks/s) at level I.
 */
public class ChocolateCake extends Item {
    public ChocolateCake() {
        super(new Item.Properties()
                .food(new FoodProperties.Builder()
                        .nutrition(8)
                        .saturationModifier(4.0F)
                        .effect(new MobEffectInstance(MobEffects.MOVEMENT_SPEED, 220, 0), 1.0F)
                        .build())
        );
    }
}
