// Stand-in for Minecraft's net.minecraft.world.level.biome.Biome (the real host is not available here).
package net.minecraft.world.level.biome;

import com.mojang.serialization.Codec;

import net.minecraft.core.HolderSet;
import net.minecraft.core.RegistryCodecs;
import net.minecraft.core.registries.Registries;

public class Biome {
    public static final Codec<HolderSet<Biome>> LIST_CODEC = RegistryCodecs.homogeneousList(Registries.BIOME);
}
