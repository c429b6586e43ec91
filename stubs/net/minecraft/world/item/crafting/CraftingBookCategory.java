// Stand-in for Minecraft's net.minecraft.world.item.crafting.CraftingBookCategory (the real host is not available here).
package net.minecraft.world.item.crafting;

import com.mojang.serialization.Codec;

import io.netty.buffer.ByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;

public enum CraftingBookCategory {
    /**
     * Only MISC exists here; the game also has building, redstone and equipment.
     */
    MISC;

    public static final Codec<CraftingBookCategory> CODEC = Codec.enumByName(CraftingBookCategory.class);
    public static final StreamCodec<ByteBuf, CraftingBookCategory> STREAM_CODEC = ByteBufCodecs.VAR_INT.map(i -> values()[i], Enum::ordinal);
}
