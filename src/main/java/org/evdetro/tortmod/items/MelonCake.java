package org.evdetro.tortmod.items;

import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Item;

import org.evdetro.tortmod.tabs.TMTabs;

/**
 * Food item with no effects, using 3 and 6f as its builder values.
 */
public class MelonCake extends Item {
    public MelonCake() {
        super(new Properties()
                .m_41491_(TMTabs.TORTMOD_TAB)
                .m_41489_(new FoodProperties.Builder()
                        .m_38760_(3)
                        .m_38758_(6f)
                        .m_38767_()));
    }
}
