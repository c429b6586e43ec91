package org.evdetro.tortmod.items;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Item;

import org.evdetro.tortmod.tabs.TMTabs;

/**
 * Food item with one effect that always applies, for 520 ticks (26 s) at amplifier 0, which is
 * level I.
 */
public class BambooCake extends Item {
    public BambooCake() {
        super(new Item.Properties()
                .m_41491_(TMTabs.TORTMOD_TAB)
                .m_41489_(new FoodProperties.Builder()
                        .m_38760_(6)
                        .m_38758_(1.0F)
                        .effect(() -> new MobEffectInstance(MobEffects.f_19616_, 520, 0), 1.0F)
                        .m_38767_())
        );
    }
}
