package org.evdetro.tortmod.item;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Item;

/**
 * Food item with one effect that always applies, for 600 ticks (30 s at 20 ticks/s) at level I.
 */
public class LapisCake extends Item {
    public LapisCake() {
        super(new Item.Properties()
                .food(new FoodProperties.Builder()
                        .nutrition(5)
                        .saturationModifier(3.6F)
                        .effect(new MobEffectInstance(MobEffects.NIGHT_VISION, 600, 0), 1.0F)
                        .build())
        );
    }
}
