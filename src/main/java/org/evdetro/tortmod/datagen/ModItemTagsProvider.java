/*
 * Generates tortmod's item tag data by filling two tags, one for raw cake items and one for
 * finished cake items. The data generator builds this provider with the block tag lookup and calls
 * addTags once.
 */
package org.evdetro.tortmod.datagen;

import java.util.concurrent.CompletableFuture;

import net.minecraft.core.HolderLookup;
import net.minecraft.data.PackOutput;
import net.minecraft.data.tags.ItemTagsProvider;
import net.minecraft.data.tags.TagsProvider;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.common.data.ExistingFileHelper;

import org.evdetro.tortmod.core.ModItems;
import org.evdetro.tortmod.core.ModTags;
import org.jetbrains.annotations.Nullable;

public class ModItemTagsProvider extends ItemTagsProvider {
    /**
     * The block tag lookup future goes to the base class, which uses it when block tags are copied
     * into item tags. This provider copies none and adds item entries directly.
     */
    public ModItemTagsProvider(PackOutput output, CompletableFuture<HolderLookup.Provider> lookupProvider, CompletableFuture<TagsProvider.TagLookup<Block>> blockTags, @Nullable ExistingFileHelper existingFileHelper) {
        super(output, lookupProvider, blockTags, "tortmod", existingFileHelper);
    }

    /**
     * Every .get() unwraps a registered item, so tag generation has to happen after the items are
     * registered.
     */
    @Override
    protected void addTags(HolderLookup.Provider provider) {
        // The raw cakes tag lists 15 items and has no deepslate or nether entries, so it does not
        // map one-to-one onto the 18 cake ore blocks.
        tag(ModTags.Items.RAW_CAKES)
                .add(ModItems.RAW_REGULAR_CAKE.get())
                .add(ModItems.RAW_JUST_CAKE.get())
                .add(ModItems.RAW_COAL_CAKE.get())
                .add(ModItems.RAW_IRON_CAKE.get())
                .add(ModItems.RAW_GOLDEN_CAKE.get())
                .add(ModItems.RAW_DIAMOND_CAKE.get())
                .add(ModItems.RAW_LAPIS_CAKE.get())
                .add(ModItems.RAW_REDSTONE_CAKE.get())
                .add(ModItems.RAW_EMERALD_CAKE.get())
                .add(ModItems.RAW_ICE_CAKE.get())
                .add(ModItems.RAW_AMETHYST_CAKE.get())
                .add(ModItems.RAW_ENDER_PEARL_CAKE.get())
                .add(ModItems.RAW_TNT_CAKE.get())
                .add(ModItems.RAW_WINERR_CAKE.get())
                .add(ModItems.RAW_CHOCOLATE_CAKE.get());
        // The cakes tag lists 40 items. For each raw cake above it holds an item of the same name
        // without the RAW_ prefix, plus dough cake and many cakes with no raw form, such as
        // carrot, honey and lucky. Any new cake item needs a line here, or it will be missing from
        // this tag.
        tag(ModTags.Items.CAKES)
                .add(ModItems.DOUGH_CAKE.get())
                .add(ModItems.JUST_CAKE.get())
                .add(ModItems.REGULAR_CAKE.get())
                .add(ModItems.GOLDEN_CAKE.get())
                .add(ModItems.EMERALD_CAKE.get())
                .add(ModItems.DIAMOND_CAKE.get())
                .add(ModItems.COAL_CAKE.get())
                .add(ModItems.CHOCOLATE_CAKE.get())
                .add(ModItems.IRON_CAKE.get())
                .add(ModItems.LAPIS_CAKE.get())
                .add(ModItems.BEETROOT_CAKE.get())
                .add(ModItems.CACTUS_CAKE.get())
                .add(ModItems.CARROT_CAKE.get())
                .add(ModItems.COBWEB_CAKE.get())
                .add(ModItems.GLOWING_BERRY_CAKE.get())
                .add(ModItems.ENDER_PEARL_CAKE.get())
                .add(ModItems.WINERR_CAKE.get())
                .add(ModItems.TNT_CAKE.get())
                .add(ModItems.ICE_CAKE.get())
                .add(ModItems.AMETHYST_CAKE.get())
                .add(ModItems.DAY_CAKE.get())
                .add(ModItems.NIGHT_CAKE.get())
                .add(ModItems.COCOA_BEAN_CAKE.get())
                .add(ModItems.BAMBOO_CAKE.get())
                .add(ModItems.MELON_CAKE.get())
                .add(ModItems.KELP_CAKE.get())
                .add(ModItems.MAGMA_CAKE.get())
                .add(ModItems.LAVA_CAKE.get())
                .add(ModItems.SAND_CAKE.get())
                .add(ModItems.HONEY_CAKE.get())
                .add(ModItems.MAGIC_CAKE.get())
                .add(ModItems.POTATO_CAKE.get())
                .add(ModItems.PRISMARINE_CAKE.get())
                .add(ModItems.RED_VELVET_CAKE.get())
                .add(ModItems.ROTTEN_CAKE.get())
                .add(ModItems.SLIME_CAKE.get())
                .add(ModItems.REDSTONE_CAKE.get())
                .add(ModItems.SNOW_CAKE.get())
                .add(ModItems.MAGNET_CAKE.get())
                .add(ModItems.LUCKY_CAKE.get());
    }
}
