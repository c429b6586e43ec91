/*
 * Defines an item whose fixed properties, including food settings built with 9 and 1.2f, are set
 * in its constructor.
 */
package org.evdetro.tortmod.items;

import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Item;

import org.evdetro.tortmod.tabs.TMTabs;

public class LuckyCake extends Item {

	public LuckyCake() {
		// Every instance gets identical properties, because the constructor takes no arguments.
		super(new Item.Properties()
				.m_41491_(TMTabs.TORTMOD_TAB)
				.m_41489_(new FoodProperties.Builder()
						.m_38760_(9)
						.m_38758_(1.2f)
						.m_38767_()));
	}

}
