package org.evdetro.tortmod.items;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Item;

import org.evdetro.tortmod.tabs.TMTabs;

/**
 * Both effects are always applied, each with probability 1.0f.
 */
public class RedVelvetCake extends Item {
    /**
     * f_19600_ lasts 630/2 = 315 ticks at amplifier 1 (level II). f_19607_ lasts 2130/5 = 426
     * ticks at amplifier 0.
     */
    public RedVelvetCake() {
        super(new Properties()
                .m_41491_(TMTabs.TORTMOD_TAB)
                .m_41489_(new FoodProperties.Builder()
                        .m_38760_(8)
                        .m_38758_(0.8f)
                        .effect(()->new MobEffectInstance(MobEffects.f_19600_, 630/2, 1), 1.0f)
                        .effect(()->new MobEffectInstance(MobEffects.f_19607_, 2130/5, 0), 1.0f)
                        .m_38767_()));
    }
}
