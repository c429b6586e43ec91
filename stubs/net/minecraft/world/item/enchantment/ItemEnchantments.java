// Stand-in for Minecraft's net.minecraft.world.item.enchantment.ItemEnchantments (the real host is not available here).
package net.minecraft.world.item.enchantment;

import java.util.Map;

import net.minecraft.resources.ResourceKey;

public record ItemEnchantments(Map<ResourceKey<Enchantment>, Integer> levels) {
    public static final ItemEnchantments EMPTY = new ItemEnchantments(Map.of());

    public int getLevel(ResourceKey<Enchantment> enchantment) {
        return levels.getOrDefault(enchantment, 0);
    }
}
