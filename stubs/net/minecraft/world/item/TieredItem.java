// Stand-in for Minecraft's net.minecraft.world.item.TieredItem (the real host is not available here).
package net.minecraft.world.item;

public class TieredItem extends Item {
    public TieredItem(Tier tier, Properties properties) {
        super(properties.durability(tier.getUses()));
    }
}
