package org.evdetro.tortmod.block;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;

/**
 * Decorative block with no behaviour of its own. It drops itself (see ModBlockLootTables).
 */
public class FloppyDrive extends Block {
    public FloppyDrive() {
        super(BlockBehaviour.Properties.of().strength(1.5F, 6.0F).sound(SoundType.METAL));
    }
}
