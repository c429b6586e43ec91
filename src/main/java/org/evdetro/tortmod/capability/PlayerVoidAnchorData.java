/*
 * Keeps one last safe position per dimension in a map. Saving writes them to NBT as a compound,
 * keyed by dimension id, with each position packed into a long. Loading clears the map first and
 * rebuilds it from that compound, so a load replaces the earlier state instead of merging with it.
 */
package org.evdetro.tortmod.capability;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.Tag;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.Level;

public class PlayerVoidAnchorData implements IVoidAnchorData {
    private static final String NBT_TAG_NAME = "last_safe_positions";

    /**
     * Setting a position overwrites the earlier one for that dimension, so there is at most one
     * entry per dimension.
     */
    private final Map<ResourceKey<Level>, BlockPos> lastSafePositions = new HashMap<>();

    @Override
    public void setLastSafePosition(ResourceKey<Level> dimensionKey, BlockPos pos) {
        lastSafePositions.put(dimensionKey, pos);
    }

    @Override
    public Optional<BlockPos> getLastSafePosition(ResourceKey<Level> dimensionKey) {
        return Optional.ofNullable(lastSafePositions.get(dimensionKey));
    }

    @Override
    public void saveNBTData(CompoundTag nbt) {
        CompoundTag positionsTag = new CompoundTag();

        lastSafePositions.forEach(
                (dimensionKey, pos) -> positionsTag.putLong(dimensionKey.location().toString(), pos.asLong())
        );

        nbt.put(NBT_TAG_NAME, positionsTag);
    }

    @Override
    public void loadNBTData(CompoundTag nbt) {
        lastSafePositions.clear();

        // If the tag is missing or has the wrong type, the map stays empty.
        if (nbt.contains(NBT_TAG_NAME, Tag.TAG_COMPOUND)) {
            CompoundTag positionsTag = nbt.getCompound(NBT_TAG_NAME);

            for (String dimKeyStr : positionsTag.getAllKeys()) {
                ResourceLocation location = ResourceLocation.parse(dimKeyStr);
                ResourceKey<Level> dimensionKey = ResourceKey.create(Registries.DIMENSION, location);
                // BlockPos.of reverses asLong and restores the original coordinates.
                BlockPos pos = BlockPos.of(positionsTag.getLong(dimKeyStr));
                lastSafePositions.put(dimensionKey, pos);
            }
        }
    }
}
