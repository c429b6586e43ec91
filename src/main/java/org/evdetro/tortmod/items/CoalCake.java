package org.evdetro.tortmod.items;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Item;

import org.evdetro.tortmod.tabs.TMTabs;

/**
 * Food item with three effects, each rolled separately at 80%. They last 181 ticks (9.05 s, level
 * II), 155 ticks (7.75 s) and 107 ticks (5.35 s).
 */
public class CoalCake extends Item {
    public CoalCake() {
        super(new Item.Properties()
                .m_41491_(TMTabs.TORTMOD_TAB)
                .m_41489_(new FoodProperties.Builder()
                        .m_38760_(3)
                        .m_38758_(0.6f)
                        .effect(() -> new MobEffectInstance(MobEffects.f_19597_, 181, 1), 0.8f)
                        .effect(() -> new MobEffectInstance(MobEffects.f_19610_, 155, 0), 0.8f)
                        .effect(() -> new MobEffectInstance(MobEffects.f_19599_, 107, 0), 0.8f)
                        .m_38767_())
        );
    }
}
