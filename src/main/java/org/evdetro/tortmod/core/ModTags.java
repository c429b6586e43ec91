/*
 * Defines tag keys under "tortmod" for blocks and items. A key only names a tag; its members come
 * from data pack tag files. If a tag has no file, the tag is empty and checks against it match
 * nothing. Nothing here needs registering on an event bus.
 */
package org.evdetro.tortmod.core;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.BlockTags;
import net.minecraft.tags.ItemTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;

public class ModTags {
    public static class Blocks {
        public static final TagKey<Block> CAKE_ORES = tag("cake_ores");

        /**
         * Prefixes the "tortmod" namespace, so "cake_ores" becomes the block tag
         * "tortmod:cake_ores".
         */
        private static TagKey<Block> tag(String name) {
            return BlockTags.create(ResourceLocation.fromNamespaceAndPath("tortmod", name));
        }
    }

    public static class Items {
        public static final TagKey<Item> RAW_CAKES = tag("raw_cakes");
        public static final TagKey<Item> CAKES = tag("cakes");

        private static TagKey<Item> tag(String name) {
            return ItemTags.create(ResourceLocation.fromNamespaceAndPath("tortmod", name));
        }
    }
}
