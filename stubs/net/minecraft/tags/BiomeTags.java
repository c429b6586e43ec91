// Stand-in for Minecraft's net.minecraft.tags.BiomeTags (the real host is not available here).
package net.minecraft.tags;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.biome.Biome;

/**
 * Declares only five of Minecraft's biome tag keys.
 */
public final class BiomeTags {
    public static final TagKey<Biome> IS_OVERWORLD = create(ResourceLocation.withDefaultNamespace("is_overworld"));
    public static final TagKey<Biome> IS_MOUNTAIN = create(ResourceLocation.withDefaultNamespace("is_mountain"));
    public static final TagKey<Biome> IS_NETHER = create(ResourceLocation.withDefaultNamespace("is_nether"));
    public static final TagKey<Biome> IS_END = create(ResourceLocation.withDefaultNamespace("is_end"));
    public static final TagKey<Biome> HAS_IGLOO = create(ResourceLocation.withDefaultNamespace("has_structure/igloo"));

    public static TagKey<Biome> create(ResourceLocation name) {
        return TagKey.create(Registries.BIOME, name);
    }
}
