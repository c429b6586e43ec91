package org.evdetro.tortmod.items;

import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Item;

import org.evdetro.tortmod.tabs.TMTabs;

/**
 * Food item with no effects, using 6 and 0.6f as its builder values.
 */
public class PrismarineCake extends Item {
    public PrismarineCake() {
        super(new Properties()
                .m_41491_(TMTabs.TORTMOD_TAB)
                .m_41489_(new FoodProperties.Builder()
                        .m_38760_(6)
                        .m_38758_(0.6f)
                        .m_38767_()));
    }
}
