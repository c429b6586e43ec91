package org.evdetro.tortmod.items;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Item;

import org.evdetro.tortmod.tabs.TMTabs;

/**
 * Its one effect may not apply: f_19603_ rolls at 0.5f and lasts 120/2 = 60 ticks at amplifier 1.
 */
public class TNTCake extends Item {
    public TNTCake() {
        super(new Item.Properties()
                .m_41491_(TMTabs.TORTMOD_TAB)
                .m_41489_(new FoodProperties.Builder()
                        .m_38760_(7)
                        .m_38758_(3.2f)
                        .effect(()->new MobEffectInstance(MobEffects.f_19603_, 120/2, 1), 0.5f)
                        .m_38767_()));
    }
}
