package org.evdetro.tortmod.item;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Item;

/**
 * Food item with one effect that always applies, for 200 ticks (10 s at 20 ticks/s) at level I.
 */
public class JustCake extends Item {
    public JustCake() {
        super(new Item.Properties()
                .food(new FoodProperties.Builder()
                        .nutrition(3)
                        .saturationModifier(1.8F)
                        .effect(new MobEffectInstance(MobEffects.REGENERATION, 200, 0), 1.0F)
                        .build())
        );
    }
}
