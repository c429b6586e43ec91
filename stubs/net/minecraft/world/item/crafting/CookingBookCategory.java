// Stand-in for Minecraft's net.minecraft.world.item.crafting.CookingBookCategory (the real host is not available here).
package net.minecraft.world.item.crafting;

import com.mojang.serialization.Codec;

public enum CookingBookCategory {
    MISC;

    public static final Codec<CookingBookCategory> CODEC = Codec.enumByName(CookingBookCategory.class);
}
