package org.evdetro.tortmod.items;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Item;

import org.evdetro.tortmod.tabs.TMTabs;

/**
 * Food item with one effect that always applies, for 770 ticks (38.5 s) at amplifier 1, which is
 * level II.
 */
public class KelpCake extends Item {
    public KelpCake() {
        super(new Item.Properties()
                .m_41491_(TMTabs.TORTMOD_TAB)
                .m_41489_(new FoodProperties.Builder()
                        .m_38760_(6)
                        .m_38758_(6.0F)
                        .effect(() -> new MobEffectInstance(MobEffects.f_19608_, 770, 1), 1.0F)
                        .m_38767_())
        );
    }
}
