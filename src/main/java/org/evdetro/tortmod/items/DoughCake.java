package org.evdetro.tortmod.items;

import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Item;

import org.evdetro.tortmod.tabs.TMTabs;

/**
 * Food item with no effects. Its only food settings are the two builder values.
 */
public class DoughCake extends Item {
    public DoughCake() {
        super(new Item.Properties()
                .m_41491_(TMTabs.TORTMOD_TAB)
                .m_41489_(new FoodProperties.Builder()
                        .m_38760_(2)
                        .m_38758_(0.8F)
                        .m_38767_())
        );
    }
}
