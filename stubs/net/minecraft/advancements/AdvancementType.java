// Stand-in for Minecraft's net.minecraft.advancements.AdvancementType (the real host is not available here).
package net.minecraft.advancements;

import com.mojang.serialization.Codec;

public enum AdvancementType {
    TASK, CHALLENGE, GOAL;

    public static final Codec<AdvancementType> CODEC = Codec.enumByName(AdvancementType.class);
}
