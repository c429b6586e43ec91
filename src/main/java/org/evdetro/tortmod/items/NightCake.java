package org.evdetro.tortmod.items;

import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Item;

import org.evdetro.tortmod.tabs.TMTabs;

/**
 * Food item with no effects, built with 8 and 3f. Nothing else is set.
 */
public class NightCake extends Item {
    public NightCake() {
        super(new Properties()
                .m_41491_(TMTabs.TORTMOD_TAB)
                .m_41489_(new FoodProperties.Builder()
                        .m_38760_(8)
                        .m_38758_(3f)
                        .m_38767_()));
    }

}
