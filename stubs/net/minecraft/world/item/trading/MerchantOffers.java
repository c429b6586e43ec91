// Stand-in for Minecraft's net.minecraft.world.item.trading.MerchantOffers (the real host is not available here).
package net.minecraft.world.item.trading;

import java.util.ArrayList;

public class MerchantOffers extends ArrayList<MerchantOffer> {
}
