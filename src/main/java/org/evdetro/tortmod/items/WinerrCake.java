/*
 * Defines a food item built with TMTabs.TORTMOD_TAB whose builder always applies
 * MobEffects.f_19600_ at amplifier 1.
 */
package org.evdetro.tortmod.items;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Item;

import org.evdetro.tortmod.tabs.TMTabs;

public class WinerrCake extends Item {
    public WinerrCake() {
        // The lambda builds a new effect instance each time it is called; 840/2 = 420 ticks, or 21
        // s.
        super(new Item.Properties()
                .m_41491_(TMTabs.TORTMOD_TAB)
                .m_41489_(new FoodProperties.Builder()
                        .m_38760_(8)
                        .m_38758_(3f)
                        .effect(()->new MobEffectInstance(MobEffects.f_19600_, 840/2, 1), 1.0f)
                        .m_38767_()));
    }
}
