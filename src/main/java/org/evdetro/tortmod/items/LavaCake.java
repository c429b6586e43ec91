package org.evdetro.tortmod.items;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Item;

import org.evdetro.tortmod.tabs.TMTabs;

/**
 * Food item with a single effect, f_19607_, which is always applied (probability 1.0f) at
 * amplifier 0.
 */
public class LavaCake extends Item {
    /**
     * The duration is 1200/4+50 = 350 ticks, which is 17.5 seconds at 20 ticks per second.
     */
    public LavaCake() {
        super(new Properties()
                .m_41491_(TMTabs.TORTMOD_TAB)
                .m_41489_(new FoodProperties.Builder()
                        .m_38760_(2)
                        .m_38758_(0.54f)
                        .effect(()->new MobEffectInstance(MobEffects.f_19607_, 1200/4+50, 0), 1.0f)
                        .m_38767_()));
    }
}
