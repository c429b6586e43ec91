// Stand-in for Minecraft's net.minecraft.tags.BlockTags (the real host is not available here).
package net.minecraft.tags;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;

/**
 * Declares only four of Minecraft's block tag keys.
 */
public final class BlockTags {
    public static final TagKey<Block> SLABS = create(ResourceLocation.withDefaultNamespace("slabs"));
    public static final TagKey<Block> FENCES = create(ResourceLocation.withDefaultNamespace("fences"));
    public static final TagKey<Block> STONE_ORE_REPLACEABLES = create(ResourceLocation.withDefaultNamespace("stone_ore_replaceables"));
    public static final TagKey<Block> DEEPSLATE_ORE_REPLACEABLES = create(ResourceLocation.withDefaultNamespace("deepslate_ore_replaceables"));

    public static TagKey<Block> create(ResourceLocation name) {
        return TagKey.create(Registries.BLOCK, name);
    }
}
