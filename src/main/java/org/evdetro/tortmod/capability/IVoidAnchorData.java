/*
 * Per-player storage for the last safe block position in each dimension. It has NBT save and load,
 * and AutoRegisterCapability lets Forge register it as a capability.
 */
package org.evdetro.tortmod.capability;

import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.capabilities.AutoRegisterCapability;

@AutoRegisterCapability
public interface IVoidAnchorData {
    void setLastSafePosition(ResourceKey<Level> dimensionKey, BlockPos pos);

    /**
     * Returns an empty Optional when no position has been set for that dimension.
     */
    Optional<BlockPos> getLastSafePosition(ResourceKey<Level> dimensionKey);


    void saveNBTData(CompoundTag nbt);

    void loadNBTData(CompoundTag nbt);
}
