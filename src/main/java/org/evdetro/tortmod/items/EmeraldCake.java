package org.evdetro.tortmod.items;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Item;

import org.evdetro.tortmod.tabs.TMTabs;

/**
 * Food item with two effects that always apply. Each lasts 300 ticks (15 s at 20 ticks/s) at level
 * I.
 */
public class EmeraldCake extends Item {
    public EmeraldCake() {
        super(new Item.Properties()
                .m_41491_(TMTabs.TORTMOD_TAB)
                .m_41489_(new FoodProperties.Builder()
                        .m_38760_(7)
                        .m_38758_(5.5F)
                        .effect(() -> new MobEffectInstance(MobEffects.f_19596_, 300, 0), 1.0F)
                        .effect(() -> new MobEffectInstance(MobEffects.f_19621_, 300, 0), 1.0F)
                        .m_38767_())
        );
    }
}
