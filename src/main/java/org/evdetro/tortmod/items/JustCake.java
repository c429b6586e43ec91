package org.evdetro.tortmod.items;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Item;

import org.evdetro.tortmod.tabs.TMTabs;

/**
 * Food item with one effect that always applies, for 200 ticks (10 s at 20 ticks/s) at level I.
 */
public class JustCake extends Item {
    public JustCake() {
        super(new Item.Properties()
                .m_41491_(TMTabs.TORTMOD_TAB)
                .m_41489_(new FoodProperties.Builder()
                        .m_38760_(3)
                        .m_38758_(1.8F)
                        .effect(() -> new MobEffectInstance(MobEffects.f_19605_, 200, 0), 1.0F)
                        .m_38767_())
        );
    }
}
