package org.evdetro.tortmod.item;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Item;

/**
 * Food item with one effect that always applies, for 520 ticks (26 s) at amplifier 0, which is
 * level I.
 */
public class BambooCake extends Item {
    public BambooCake() {
        super(new Item.Properties()
                .food(new FoodProperties.Builder()
                        .nutrition(6)
                        .saturationModifier(1.0F)
                        .effect(new MobEffectInstance(MobEffects.HEALTH_BOOST, 520, 0), 1.0F)
                        .build())
        );
    }
}
