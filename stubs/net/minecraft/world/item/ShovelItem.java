// Stand-in for Minecraft's net.minecraft.world.item.ShovelItem (the real host is not available here).
package net.minecraft.world.item;

public class ShovelItem extends TieredItem {
    public ShovelItem(Tier tier, Properties properties) {
        super(tier, properties);
    }
}
