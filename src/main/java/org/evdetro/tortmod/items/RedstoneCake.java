package org.evdetro.tortmod.items;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Item;

import org.evdetro.tortmod.modEffects;
import org.evdetro.tortmod.tabs.TMTabs;

/**
 * Each effect rolls on its own: ENERGY_SOURCE always applies, while f_19598_ applies only with
 * probability 0.5f.
 */
public class RedstoneCake extends Item {
    /**
     * ENERGY_SOURCE lasts 32*20 = 640 ticks (32 s) and f_19598_ lasts 200 ticks (10 s), both at
     * amplifier 0. The lambda defers ENERGY_SOURCE.get().
     */
    public RedstoneCake() {
        super(new Item.Properties()
                .m_41491_(TMTabs.TORTMOD_TAB)

                .m_41489_(new FoodProperties.Builder()
                        .m_38760_(6)
                        .m_38758_(1.0f)
                        .effect(()->new MobEffectInstance(modEffects.ENERGY_SOURCE.get(), 32 * 20 , 0), 1.0f)
                        .effect(()->new MobEffectInstance(MobEffects.f_19598_, 200, 0), 0.5f)
                        .m_38767_()));
    }
}
