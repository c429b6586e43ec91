package org.evdetro.tortmod.items;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Item;

import org.evdetro.tortmod.tabs.TMTabs;

/**
 * Food item with one effect that always applies, for 540 ticks (27 s) at amplifier 2, which is
 * level III.
 */
public class HoneyCake extends Item {
    public HoneyCake() {
        super(new Item.Properties()
                .m_41491_(TMTabs.TORTMOD_TAB)
                .m_41489_(new FoodProperties.Builder()
                        .m_38760_(10)
                        .m_38758_(4.0F)
                        .effect(() -> new MobEffectInstance(MobEffects.f_19616_, 540, 2), 1.0F)
                        .m_38767_())
        );
    }
}
