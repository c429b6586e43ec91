package org.evdetro.tortmod.items;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Item;

import org.evdetro.tortmod.modEffects;
import org.evdetro.tortmod.tabs.TMTabs;

/**
 * Always applies the MAGNET_EFFECT from modEffects for 30*20 = 600 ticks (30 s) at amplifier 0.
 */
public class MagnetCake extends Item {
    /**
     * The lambda delays MAGNET_EFFECT.get() until the effect is created, not when this item is
     * constructed.
     */
    public MagnetCake() {
        super(new Properties()
                .m_41491_(TMTabs.TORTMOD_TAB)
                .m_41489_(new FoodProperties.Builder()
                        .m_38760_(6)
                        .m_38758_(3f)
                        .effect(()->new MobEffectInstance(modEffects.MAGNET_EFFECT.get(), 30*20, 0), 1.0f)
                        .m_38767_()));
    }
}
