/*
 * A rare item that stacks only to one and that jukeboxes can play, using the song key built below.
 */
package org.evdetro.tortmod.item;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.JukeboxSong;
import net.minecraft.world.item.Rarity;

public class DekealeOutlast extends Item {
    /**
     * Only a key is stored, so a jukebox song with id tortmod:outlast must exist in the song
     * registry for playback to resolve.
     */
    private static final ResourceKey<JukeboxSong> OUTLAST_SONG = ResourceKey.create(
            Registries.JUKEBOX_SONG,
            ResourceLocation.fromNamespaceAndPath("tortmod", "outlast")
    );

    public DekealeOutlast() {
        super(new Properties()
                .stacksTo(1)
                .rarity(Rarity.RARE)
                .jukeboxPlayable(OUTLAST_SONG));
    }
}
