package org.evdetro.tortmod.items;

import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Item;

import org.evdetro.tortmod.tabs.TMTabs;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Food item with no effects, built with the values 9 and 5f.
 */
public class MagicCake extends Item {
    private static final Logger LOGGER = LoggerFactory.getLogger("tortmod");
    /**
     * Only the tab and the food values are set, so everything else keeps the Properties defaults.
     */
    public MagicCake() {
        super(new Properties()
                .m_41491_(TMTabs.TORTMOD_TAB)
                .m_41489_(new FoodProperties.Builder()
                        .m_38760_(9)
                        .m_38758_(5f)
                        .m_38767_()));
    }

}
