package org.evdetro.tortmod.items;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Item;

import org.evdetro.tortmod.tabs.TMTabs;

/**
 * Food item with one effect that always applies, for 60 ticks (3 s at 20 ticks/s) at level I.
 */
public class IceCake extends Item {
    public IceCake() {
        super(new Item.Properties()
                .m_41491_(TMTabs.TORTMOD_TAB)
                .m_41489_(new FoodProperties.Builder()
                        .m_38760_(4)
                        .m_38758_(0.7F)
                        .effect(() -> new MobEffectInstance(MobEffects.f_19597_, 60, 0), 1.0F)
                        .m_38767_())
        );
    }
}
