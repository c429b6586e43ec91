package org.evdetro.tortmod.items;

import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Item;

import org.evdetro.tortmod.tabs.TMTabs;

/**
 * Has the same 2 and 0.4f values, and no effects, as each Raw*Cake item.
 */
public class RawTNTCake extends Item {
    public RawTNTCake() {
        super(new Properties()
                .m_41491_(TMTabs.TORTMOD_TAB)
                .m_41489_(new FoodProperties.Builder()
                        .m_38760_(2)
                        .m_38758_(0.4f)
                        .m_38767_()));
    }
}
