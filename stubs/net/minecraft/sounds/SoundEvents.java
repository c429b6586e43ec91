// Stand-in for Minecraft's net.minecraft.sounds.SoundEvents (the real host is not available here).
package net.minecraft.sounds;

import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

/**
 * Holds only three of Minecraft's sound constants.
 */
public class SoundEvents {
    public static final SoundEvent ENDERMAN_TELEPORT = register("entity.enderman.teleport");
    public static final Holder.Reference<SoundEvent> NOTE_BLOCK_PLING = Registry.registerForHolder(BuiltInRegistries.SOUND_EVENT,
            "block.note_block.pling", SoundEvent.createVariableRangeEvent(ResourceLocation.withDefaultNamespace("block.note_block.pling")));
    public static final SoundEvent SNOWBALL_THROW = register("entity.snowball.throw");

    private static SoundEvent register(String name) {
        return Registry.register(BuiltInRegistries.SOUND_EVENT, name, SoundEvent.createVariableRangeEvent(ResourceLocation.withDefaultNamespace(name)));
    }
}
