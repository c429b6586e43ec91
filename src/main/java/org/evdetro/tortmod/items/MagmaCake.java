package org.evdetro.tortmod.items;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Item;

import org.evdetro.tortmod.tabs.TMTabs;

/**
 * Uses the same effect as LavaCake, f_19607_ at amplifier 0, always applied.
 */
public class MagmaCake extends Item {
    /**
     * The duration is 950/5 = 190 ticks, which is 9.5 seconds.
     */
    public MagmaCake() {
        super(new Properties()
                .m_41491_(TMTabs.TORTMOD_TAB)
                .m_41489_(new FoodProperties.Builder()
                        .m_38760_(3)
                        .m_38758_(0.8f)
                        .effect(()->new MobEffectInstance(MobEffects.f_19607_, 950/5, 0), 1.0f)
                        .m_38767_()));
    }
}
