package org.evdetro.tortmod.items;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Item;

import org.evdetro.tortmod.tabs.TMTabs;

/**
 * Food item with one effect that always applies, for 600 ticks (30 s at 20 ticks/s) at level I.
 */
public class LapisCake extends Item {
    public LapisCake() {
        super(new Item.Properties()
                .m_41491_(TMTabs.TORTMOD_TAB)
                .m_41489_(new FoodProperties.Builder()
                        .m_38760_(5)
                        .m_38758_(3.6F)
                        .effect(() -> new MobEffectInstance(MobEffects.f_19611_, 600, 0), 1.0F)
                        .m_38767_())
        );
    }
}
