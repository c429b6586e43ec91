// Stand-in for Minecraft's net.minecraft.advancements.critereon.EnchantmentPredicate (the real host is not available here).
package net.minecraft.advancements.critereon;

import com.google.gson.JsonObject;
import com.mojang.serialization.Codec;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;

public record EnchantmentPredicate(ResourceKey<Enchantment> enchantment, int minLevel) {
    public static final Codec<EnchantmentPredicate> CODEC = Codec.of(p -> {
        JsonObject json = new JsonObject();
        json.addProperty("enchantments", p.enchantment.location().toString());
        JsonObject levels = new JsonObject();
        levels.addProperty("min", p.minLevel);
        json.add("levels", levels);
        return json;
    }, json -> new EnchantmentPredicate(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse(json.getAsJsonObject().get("enchantments").getAsString())),
            json.getAsJsonObject().getAsJsonObject("levels").get("min").getAsInt()));

    /**
     * Checks only a lower bound; Minecraft's levels range may also cap the level with a max.
     */
    public boolean containedIn(ItemStack stack) {
        return stack.getEnchantments().getLevel(enchantment) >= minLevel;
    }
}
