package org.evdetro.tortmod.items;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Item;

import org.evdetro.tortmod.tabs.TMTabs;

/**
 * Food item with two effects that always apply. The first lasts 232 ticks (11.6 s) at amplifier 1,
 * which is level II. The second lasts 163 ticks (8.15 s).
 */
public class CarrotCake extends Item {
    public CarrotCake() {
        super(new Item.Properties()
                .m_41491_(TMTabs.TORTMOD_TAB)
                .m_41489_(new FoodProperties.Builder()
                        .m_38760_(6)
                        .m_38758_(1.2F)
                        .effect(() -> new MobEffectInstance(MobEffects.f_19598_, 232, 1), 1.0F)
                        .effect(() -> new MobEffectInstance(MobEffects.f_19611_, 163, 0), 1.0F)
                        .m_38767_())
        );
    }
}
