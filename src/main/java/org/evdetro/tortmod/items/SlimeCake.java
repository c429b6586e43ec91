package org.evdetro.tortmod.items;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Item;

import org.evdetro.tortmod.tabs.TMTabs;

/**
 * f_19603_ always applies, for 1242/2 = 621 ticks at amplifier 1. f_19597_ applies only half the
 * time, for 906/2 = 453 ticks.
 */
public class SlimeCake extends Item {
    public SlimeCake() {
        super(new Properties()
                .m_41491_(TMTabs.TORTMOD_TAB)
                .m_41489_(new FoodProperties.Builder()
                        .m_38760_(5)
                        .m_38758_(0.6f)
                        .effect(()->new MobEffectInstance(MobEffects.f_19603_, 1242 / 2 , 1), 1.0f)
                        .effect(()->new MobEffectInstance(MobEffects.f_19597_, 906 / 2, 0), 0.5f)
                        .m_38767_()));
    }
}
