package org.evdetro.tortmod.items;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Item;

import org.evdetro.tortmod.tabs.TMTabs;

/**
 * Always applies f_19597_ for 80 ticks (4 s) at amplifier 3, which is level IV.
 */
public class SnowCake extends Item {
    public SnowCake() {
        super(new Properties()
                .m_41491_(TMTabs.TORTMOD_TAB)
                .m_41489_(new FoodProperties.Builder()
                        .m_38760_(4)
                        .m_38758_(0.94f)
                        .effect(()->new MobEffectInstance(MobEffects.f_19597_, 80 , 3), 1.0f)
                        .m_38767_()));
    }
}
