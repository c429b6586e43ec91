package org.evdetro.tortmod.item;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Item;

/**
 * Food item with one effect that always applies, for 600 ticks (30 s at 20 ticks/s) at level I.
 */
public class DiamondCake extends Item {
    public DiamondCake() {
        super(new Item.Properties()
                .food(new FoodProperties.Builder()
                        .nutrition(10)
                        .saturationModifier(8.2F)
                        .effect(new MobEffectInstance(MobEffects.DAMAGE_BOOST, 600, 0), 1.0F)
                        .build())
        );
    }
}
