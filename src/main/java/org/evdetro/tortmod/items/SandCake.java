/*
 * Defines a food item built with TMTabs.TORTMOD_TAB and a food builder that always applies
 * HIDING_IN_SANDS.
 */
package org.evdetro.tortmod.items;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Item;

import org.evdetro.tortmod.modEffects;
import org.evdetro.tortmod.tabs.TMTabs;

public class SandCake extends Item {
    public SandCake() {
        // The effect is given as a lambda, so modEffects.HIDING_IN_SANDS.get() runs only when the
        // supplier is called; 752 ticks is 37.6 s.
        super(new Item.Properties()
                .m_41491_(TMTabs.TORTMOD_TAB)

                .m_41489_(new FoodProperties.Builder()
                        .m_38760_(10)
                        .m_38758_(4f)
                        .effect(()->new MobEffectInstance(modEffects.HIDING_IN_SANDS.get(), 752 , 0), 1.0f)
                        .m_38767_()));
    }
}
