package org.evdetro.tortmod.items;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Item;

import org.evdetro.tortmod.tabs.TMTabs;

/**
 * Both effects are always applied. Integer division truncates here, so 1005/20 = 50 ticks, not
 * 50.25.
 */
public class RegularCake extends Item {
    /**
     * f_19616_ runs for 1505/5 = 301 ticks at amplifier 0, and f_19618_ runs at amplifier 1 (level
     * II).
     */
    public RegularCake() {
        super(new Properties()
                .m_41491_(TMTabs.TORTMOD_TAB)
                .m_41489_(new FoodProperties.Builder()
                        .m_38760_(4)
                        .m_38758_(2.1f)
                        .effect(()->new MobEffectInstance(MobEffects.f_19616_, 1505/5, 0), 1.0f)
                        .effect(()->new MobEffectInstance(MobEffects.f_19618_, 1005/20, 1), 1.0f)
                        .m_38767_()));
    }
}
