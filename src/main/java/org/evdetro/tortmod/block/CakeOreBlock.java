/*
 * Ore blocks that give 2 to 5 experience when broken. The two factories build a stone-sounding or
 * a deepslate-sounding variant from a given hardness and blast resistance, and both require the
 * correct tool for drops.
 */
package org.evdetro.tortmod.block;

import net.minecraft.util.valueproviders.UniformInt;
import net.minecraft.world.level.block.DropExperienceBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class CakeOreBlock extends DropExperienceBlock {
    public CakeOreBlock(BlockBehaviour.Properties pProperties) {
        // UniformInt.of(2, 5) includes both ends, so each break rolls 2, 3, 4 or 5 experience.
        super(UniformInt.of(2, 5), pProperties);
    }

    public static CakeOreBlock createStoneOre(float hardness, float resistance) {
        return new CakeOreBlock(
                BlockBehaviour.Properties.of().strength(hardness, resistance).sound(SoundType.STONE).requiresCorrectToolForDrops()
        );
    }

    public static CakeOreBlock createDeepslateOre(float hardness, float resistance) {
        return new CakeOreBlock(
                BlockBehaviour.Properties.of().strength(hardness, resistance).sound(SoundType.DEEPSLATE).requiresCorrectToolForDrops()
        );
    }
}
