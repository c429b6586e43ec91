/*
 * Generates block tag data in the tortmod namespace by filling the cake-ores tag with eighteen
 * cake ore blocks. The data generator builds this provider and then calls addTags once with the
 * registry lookup.
 */
package org.evdetro.tortmod.datagen;

import java.util.concurrent.CompletableFuture;

import net.minecraft.core.HolderLookup;
import net.minecraft.data.PackOutput;
import net.minecraftforge.common.data.BlockTagsProvider;
import net.minecraftforge.common.data.ExistingFileHelper;

import org.evdetro.tortmod.core.ModBlocks;
import org.evdetro.tortmod.core.ModTags;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class ModBlockTagsProvider extends BlockTagsProvider {
    /**
     * The lookup future and the optional file helper go straight to the base class, along with the
     * tortmod namespace that decides where the tag file is written.
     */
    public ModBlockTagsProvider(PackOutput output, CompletableFuture<HolderLookup.Provider> lookupProvider, @Nullable ExistingFileHelper existingFileHelper) {
        super(output, lookupProvider, "tortmod", existingFileHelper);
    }

    @Override
    protected void addTags(HolderLookup.@NotNull Provider provider) {
        // Each .get() unwraps a registered block, so this can run only after block registration.
        // The 18 entries include the deepslate, nether and ender pearl variants.
        tag(ModTags.Blocks.CAKE_ORES)
                .add(ModBlocks.COAL_CAKE_ORE.get())
                .add(ModBlocks.IRON_CAKE_ORE.get())
                .add(ModBlocks.JUST_CAKE_ORE.get())
                .add(ModBlocks.REGULAR_CAKE_ORE.get())
                .add(ModBlocks.CHOCOLATE_CAKE_ORE.get())
                .add(ModBlocks.GOLDEN_CAKE_ORE.get())
                .add(ModBlocks.REDSTONE_CAKE_ORE.get())
                .add(ModBlocks.LAPIS_CAKE_ORE.get())
                .add(ModBlocks.DIAMOND_CAKE_ORE.get())
                .add(ModBlocks.DEEPSLATE_DIAMOND_CAKE_ORE.get())
                .add(ModBlocks.EMERALD_CAKE_ORE.get())
                .add(ModBlocks.DEEPSLATE_EMERALD_CAKE_ORE.get())
                .add(ModBlocks.DEEPSLATE_TNT_CAKE_ORE.get())
                .add(ModBlocks.DEEPSLATE_WINERR_CAKE_ORE.get())
                .add(ModBlocks.ICE_CAKE_ORE.get())
                .add(ModBlocks.AMETHYST_CAKE_ORE.get())
                .add(ModBlocks.NETHER_GOLDEN_CAKE_ORE.get())
                .add(ModBlocks.ENDER_PEARL_CAKE_ORE.get());
    }
}
