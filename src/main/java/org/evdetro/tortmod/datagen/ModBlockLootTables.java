/*
 * Defines the block loot tables built during data generation: some blocks drop themselves, and
 * each ore drops its raw cake item through the vanilla ore-drop helper. getKnownBlocks gives the
 * base class every block in the mod's block register, and the base class checks those blocks
 * against the tables made in generate.
 */
package org.evdetro.tortmod.datagen;

import java.util.Collections;

import net.minecraft.core.HolderLookup;
import net.minecraft.data.loot.BlockLootSubProvider;
import net.minecraft.world.flag.FeatureFlags;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.registries.RegistryObject;

import org.evdetro.tortmod.core.ModBlocks;
import org.evdetro.tortmod.core.ModItems;
import org.jetbrains.annotations.NotNull;

public class ModBlockLootTables extends BlockLootSubProvider {

    /**
     * With an empty exemption set, no drop is spared the explosion decay that the helpers apply,
     * and enabling every feature flag keeps all blocks in scope.
     */
    protected ModBlockLootTables(HolderLookup.Provider provider) {
        super(Collections.emptySet(), FeatureFlags.REGISTRY.allFlags(), provider);
    }

    @Override
    protected void generate() {
        // dropSelf makes a table that drops the block's own item when it is broken.
        dropSelf(ModBlocks.FLOPPY_DRIVE.get());
        dropSelf(ModBlocks.RAW_GOLDEN_CAKE_BLOCK.get());
        dropSelf(ModBlocks.GOLDEN_CAKE_BLOCK.get());
        dropSelf(ModBlocks.CHOCOLATE_CAKE_BLOCK.get());

        // createOreDrop drops the raw item, drops the ore block itself under silk touch and
        // applies the fortune bonus; the lambda ignores its argument and looks the block up again,
        // which gives the same block.
        this.add(ModBlocks.GOLDEN_CAKE_ORE.get(), block -> createOreDrop(ModBlocks.GOLDEN_CAKE_ORE.get(), ModItems.RAW_GOLDEN_CAKE.get()));
        // The overworld and nether golden ores share one raw item, as do the diamond and emerald
        // stone and deepslate pairs below.
        this.add(ModBlocks.NETHER_GOLDEN_CAKE_ORE.get(), block -> createOreDrop(ModBlocks.NETHER_GOLDEN_CAKE_ORE.get(), ModItems.RAW_GOLDEN_CAKE.get()));
        this.add(ModBlocks.JUST_CAKE_ORE.get(), block -> createOreDrop(ModBlocks.JUST_CAKE_ORE.get(), ModItems.RAW_JUST_CAKE.get()));
        this.add(ModBlocks.REGULAR_CAKE_ORE.get(), block -> createOreDrop(ModBlocks.REGULAR_CAKE_ORE.get(), ModItems.RAW_REGULAR_CAKE.get()));

        this.add(ModBlocks.COAL_CAKE_ORE.get(), block -> createOreDrop(ModBlocks.COAL_CAKE_ORE.get(), ModItems.RAW_COAL_CAKE.get()));
        this.add(ModBlocks.IRON_CAKE_ORE.get(), block -> createOreDrop(ModBlocks.IRON_CAKE_ORE.get(), ModItems.RAW_IRON_CAKE.get()));
        this.add(ModBlocks.CHOCOLATE_CAKE_ORE.get(), block -> createOreDrop(ModBlocks.CHOCOLATE_CAKE_ORE.get(), ModItems.RAW_CHOCOLATE_CAKE.get()));
        this.add(ModBlocks.REDSTONE_CAKE_ORE.get(), block -> createOreDrop(ModBlocks.REDSTONE_CAKE_ORE.get(), ModItems.RAW_REDSTONE_CAKE.get()));
        this.add(ModBlocks.LAPIS_CAKE_ORE.get(), block -> createOreDrop(ModBlocks.LAPIS_CAKE_ORE.get(), ModItems.RAW_LAPIS_CAKE.get()));
        this.add(ModBlocks.ICE_CAKE_ORE.get(), block -> createOreDrop(ModBlocks.ICE_CAKE_ORE.get(), ModItems.RAW_ICE_CAKE.get()));
        this.add(ModBlocks.AMETHYST_CAKE_ORE.get(), block -> createOreDrop(ModBlocks.AMETHYST_CAKE_ORE.get(), ModItems.RAW_AMETHYST_CAKE.get()));
        this.add(ModBlocks.ENDER_PEARL_CAKE_ORE.get(), block -> createOreDrop(ModBlocks.ENDER_PEARL_CAKE_ORE.get(), ModItems.RAW_ENDER_PEARL_CAKE.get()));

        this.add(ModBlocks.DIAMOND_CAKE_ORE.get(), block -> createOreDrop(ModBlocks.DIAMOND_CAKE_ORE.get(), ModItems.RAW_DIAMOND_CAKE.get()));
        this.add(ModBlocks.DEEPSLATE_DIAMOND_CAKE_ORE.get(), block -> createOreDrop(ModBlocks.DEEPSLATE_DIAMOND_CAKE_ORE.get(), ModItems.RAW_DIAMOND_CAKE.get()));
        this.add(ModBlocks.EMERALD_CAKE_ORE.get(), block -> createOreDrop(ModBlocks.EMERALD_CAKE_ORE.get(), ModItems.RAW_EMERALD_CAKE.get()));
        this.add(ModBlocks.DEEPSLATE_EMERALD_CAKE_ORE.get(), block -> createOreDrop(ModBlocks.DEEPSLATE_EMERALD_CAKE_ORE.get(), ModItems.RAW_EMERALD_CAKE.get()));

        this.add(ModBlocks.DEEPSLATE_TNT_CAKE_ORE.get(), block -> createOreDrop(ModBlocks.DEEPSLATE_TNT_CAKE_ORE.get(), ModItems.RAW_TNT_CAKE.get()));
        this.add(ModBlocks.DEEPSLATE_WINERR_CAKE_ORE.get(), block -> createOreDrop(ModBlocks.DEEPSLATE_WINERR_CAKE_ORE.get(), ModItems.RAW_WINERR_CAKE.get()));
    }

    @Override
    protected @NotNull Iterable<Block> getKnownBlocks() {
        // Each call to iterator() builds a fresh stream over the register, so the Iterable can be
        // walked more than once; any block in this register that gets no table in generate is
        // reported by the base class as missing a loot table.
        return ModBlocks.BLOCKS.getEntries().stream().map(RegistryObject::get)::iterator;
    }
}
