/*
 * Exposes one PlayerVoidAnchorData through the VOID_ANCHOR_DATA capability and round-trips it
 * through a CompoundTag. serializeNBT has the data write itself into a fresh tag, and
 * deserializeNBT hands a stored tag back for the data to read. Lookups and saving all use the same
 * data object, so changes made through the capability are what gets written.
 */
package org.evdetro.tortmod.capability;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import net.minecraft.core.Direction;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.common.capabilities.CapabilityToken;
import net.minecraftforge.common.capabilities.ICapabilitySerializable;
import net.minecraftforge.common.util.LazyOptional;

/**
 * Attached to every player (see ModEvents.onAttachCapabilitiesPlayer). Holds one
 * PlayerVoidAnchorData and saves it with the player.
 */
public class PlayerVoidAnchorDataProvider implements ICapabilitySerializable<CompoundTag> {
    /**
     * The anonymous token's type argument is inferred from the field, so this resolves to the
     * IVoidAnchorData capability.
     */
    public static final Capability<IVoidAnchorData> VOID_ANCHOR_DATA = CapabilityManager.get(new CapabilityToken<>() {});

    private final PlayerVoidAnchorData data = new PlayerVoidAnchorData();
    /**
     * Wraps the same data field, so every lookup that matches returns that one instance.
     */
    private final LazyOptional<IVoidAnchorData> optional = LazyOptional.of(() -> data);

    /**
     * The side is ignored. Any other capability gets an empty result.
     */
    @Override
    public @NotNull <T> LazyOptional<T> getCapability(@NotNull Capability<T> cap, @Nullable Direction side) {
        return VOID_ANCHOR_DATA.orEmpty(cap, optional);
    }

    @Override
    public CompoundTag serializeNBT(HolderLookup.Provider provider) {
        CompoundTag nbt = new CompoundTag();
        data.saveNBTData(nbt);
        return nbt;
    }

    @Override
    public void deserializeNBT(HolderLookup.Provider provider, CompoundTag nbt) {
        data.loadNBTData(nbt);
    }
}
