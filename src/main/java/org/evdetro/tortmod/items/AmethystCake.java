package org.evdetro.tortmod.items;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Item;

import org.evdetro.tortmod.tabs.TMTabs;

/**
 * Food item with two effects. The first always applies for 100 ticks (5 s at 20 ticks/s). The
 * second lasts 150 ticks (7.5 s) and applies only 80% of the time.
 */
public class AmethystCake extends Item {
    public AmethystCake() {
        super(new Item.Properties()
                .m_41491_(TMTabs.TORTMOD_TAB)
                .m_41489_(new FoodProperties.Builder()
                        .m_38760_(10)
                        .m_38758_(3.0F)
                        .effect(() -> new MobEffectInstance(MobEffects.f_19618_, 100, 0), 1.0F)
                        .effect(() -> new MobEffectInstance(MobEffects.f_19591_, 150, 0), 0.8F)
                        .m_38767_())
        );
    }
}
