// Stand-in for Minecraft's net.minecraft.util.valueproviders.IntProvider (the real host is not available here).
package net.minecraft.util.valueproviders;

import net.minecraft.util.RandomSource;

public abstract class IntProvider {
    public abstract int sample(RandomSource random);
}
