/*
 * Food item whose builder receives 6 and 3.9F plus one effect at amplifier 0 lasting 250 ticks
 * (12.5 seconds), applied with chance 1.0.
 */
package org.evdetro.tortmod.items;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Item;

import org.evdetro.tortmod.tabs.TMTabs;

public class GoldenCake extends Item {
    public GoldenCake() {
        // The effect is given as a supplier, so each call to it builds a fresh MobEffectInstance
        // rather than sharing one.
        super(new Item.Properties()
                .m_41491_(TMTabs.TORTMOD_TAB)
                .m_41489_(new FoodProperties.Builder()
                        .m_38760_(6)
                        .m_38758_(3.9F)
                        .effect(() -> new MobEffectInstance(MobEffects.f_19606_, 250, 0), 1.0F)
                        .m_38767_())
        );
    }
}
