package org.evdetro.tortmod.item;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Item;

import org.evdetro.tortmod.core.ModEffects;

/**
 * Always applies the MAGNETISM effect (ModEffects) for 30*20 = 600 ticks (30 s) at amplifier 0.
 */
public class MagnetCake extends Item {
    /**
     * The MAGNETISM holder is read when this item is constructed; mob effects are registered
     * before items, so it is bound by then.
     */
    public MagnetCake() {
        super(new Properties()
                .food(new FoodProperties.Builder()
                        .nutrition(6)
                        .saturationModifier(3f)
                        .effect(new MobEffectInstance(ModEffects.MAGNETISM.getHolder().orElseThrow(), 30*20, 0), 1.0f)
                        .build()));
    }
}
