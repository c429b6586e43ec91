package org.evdetro.tortmod.items;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Item;

import org.evdetro.tortmod.tabs.TMTabs;

/**
 * Food item with two effects that always apply. The first lasts 190 ticks (9.5 s) at amplifier 2,
 * which is level III. The second lasts 320 ticks (16 s).
 */
public class EnderPearlCake extends Item {
    public EnderPearlCake() {
        super(new Item.Properties()
                .m_41491_(TMTabs.TORTMOD_TAB)
                .m_41489_(new FoodProperties.Builder()
                        .m_38760_(10)
                        .m_38758_(5.0F)
                        .effect(() -> new MobEffectInstance(MobEffects.f_19620_, 190, 2), 1.0F)
                        .effect(() -> new MobEffectInstance(MobEffects.f_19591_, 320, 0), 1.0F)
                        .m_38767_())
        );
    }
}
