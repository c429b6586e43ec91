/*
 * Lets a block expose its BlockSpawnSettings through a single getter.
 */
package org.evdetro.tortmod.blocks;

public interface BlockSpawnSettingsProvider {
    BlockSpawnSettings getBlockSpawnSettings();
}
