/*
 * Holds one ore's generation parameters and builds the placement modifier list from them at
 * construction. The ore blocks each build one, and ModWorldGen reads the public fields back out to
 * register the feature. The modifier list is computed once from the constructor arguments, so
 * later writes to minHeight, maxHeight or genType leave it unchanged.
 */
package org.evdetro.tortmod.blocks;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.levelgen.VerticalAnchor;
import net.minecraft.world.level.levelgen.feature.configurations.OreConfiguration;
import net.minecraft.world.level.levelgen.placement.BiomeFilter;
import net.minecraft.world.level.levelgen.placement.HeightRangePlacement;
import net.minecraft.world.level.levelgen.placement.InSquarePlacement;
import net.minecraft.world.level.levelgen.placement.PlacementModifier;

public class BlockSpawnSettings {
    public String name;
    public Block block;
    /**
     * Stored as a Supplier, so the target is built only when the supplier is invoked, not when
     * this object is created.
     */
    public Supplier<OreConfiguration.TargetBlockState> filterType;
    public int veinSize;
    public int veinsPerChunk;
    public int minHeight;
    public int maxHeight;
    public GenerationType genType;
    public String dimension;
    /**
     * Either of these may be null; every ore in this document passes null for biomes.
     */
    public List<ResourceKey<Biome>> biomes;
    public Map<ResourceKey<Biome>, Integer> biomeSpawnRates;
    public List<PlacementModifier> placementModifiers;

    public BlockSpawnSettings(
            String name,
            Block block,
            Supplier<OreConfiguration.TargetBlockState> filterType,
            int veinSize,
            int veinsPerChunk,
            int minHeight,
            int maxHeight,
            GenerationType genType,
            String dimension,
            List<ResourceKey<Biome>> biomes,
            Map<ResourceKey<Biome>, Integer> biomeSpawnRates
    ) {
        this.name = name;
        this.block = block;
        this.filterType = filterType;
        this.veinSize = veinSize;
        this.veinsPerChunk = veinsPerChunk;
        this.minHeight = minHeight;
        this.maxHeight = maxHeight;
        this.genType = genType;
        this.dimension = dimension;
        this.biomes = biomes;
        this.biomeSpawnRates = biomeSpawnRates;

        // The order is fixed: InSquarePlacement, then BiomeFilter, then exactly one height
        // placement from the switch below.
        placementModifiers = new ArrayList<>();
        placementModifiers.add(InSquarePlacement.m_191715_());
        placementModifiers.add(BiomeFilter.m_191561_());

        // A null genType throws NullPointerException here. Example: TRIANGLE with 0 and 102 adds
        // m_191692_ over anchors 0 and 102.
        switch (genType) {
            case TRIANGLE -> placementModifiers.add(HeightRangePlacement.m_191692_(
                    VerticalAnchor.m_158922_(minHeight),
                    VerticalAnchor.m_158922_(maxHeight)
            ));
            case UNIFORM -> placementModifiers.add(HeightRangePlacement.m_191680_(
                    VerticalAnchor.m_158922_(minHeight),
                    VerticalAnchor.m_158922_(maxHeight)
            ));
        }
    }

    public enum GenerationType {
        UNIFORM,
        TRIANGLE
    }
}
