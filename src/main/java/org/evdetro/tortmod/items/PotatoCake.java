package org.evdetro.tortmod.items;

import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Item;

import org.evdetro.tortmod.tabs.TMTabs;

/**
 * Food item with no effects, using the builder values 6 and 3.5f.
 */
public class PotatoCake extends Item {
    public PotatoCake() {
        super(new Properties()
                .m_41491_(TMTabs.TORTMOD_TAB)
                .m_41489_(new FoodProperties.Builder()
                        .m_38760_(6)
                        .m_38758_(3.5f)
                        .m_38767_()));
    }
}
