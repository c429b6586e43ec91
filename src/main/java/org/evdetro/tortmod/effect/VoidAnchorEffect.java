/*
 * Defines a mob effect with only the given category and color and no tick behavior.
 */
package org.evdetro.tortmod.effect;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

public class VoidAnchorEffect extends MobEffect {
    public VoidAnchorEffect(MobEffectCategory category, int color) {
        super(category, color);
    }
}
