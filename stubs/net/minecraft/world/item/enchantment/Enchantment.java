// Stand-in for Minecraft's net.minecraft.world.item.enchantment.Enchantment (the real host is not available here).
package net.minecraft.world.item.enchantment;

public class Enchantment {
}
