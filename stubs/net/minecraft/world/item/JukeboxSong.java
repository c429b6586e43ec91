// Stand-in for Minecraft's net.minecraft.world.item.JukeboxSong (the real host is not available here).
package net.minecraft.world.item;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.ComponentSerialization;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;

public record JukeboxSong(Holder<SoundEvent> soundEvent, Component description, float lengthInSeconds, int comparatorOutput) {
    /**
     * An unknown sound ID throws here, while the game's codec also accepts inline sound events and
     * range-checks the length and comparator output.
     */
    private static final Codec<Holder<SoundEvent>> SOUND_CODEC = ResourceLocation.CODEC.xmap(
            id -> BuiltInRegistries.SOUND_EVENT.getHolder(id).orElseThrow(() -> new IllegalStateException("Unknown sound event " + id)),
            holder -> holder.unwrapKey().orElseThrow().location());
    public static final Codec<JukeboxSong> CODEC = RecordCodecBuilder.create(i -> i.group(
            SOUND_CODEC.fieldOf("sound_event").forGetter(JukeboxSong::soundEvent),
            ComponentSerialization.CODEC.fieldOf("description").forGetter(JukeboxSong::description),
            Codec.FLOAT.fieldOf("length_in_seconds").forGetter(JukeboxSong::lengthInSeconds),
            Codec.INT.fieldOf("comparator_output").forGetter(JukeboxSong::comparatorOutput)
    ).apply(i, JukeboxSong::new));
}
