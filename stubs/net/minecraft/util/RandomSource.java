// Stand-in for Minecraft's net.minecraft.util.RandomSource (the real host is not available here).
package net.minecraft.util;

import java.util.Random;

/**
 * A class wrapping java.util.Random, whereas Minecraft's RandomSource is an interface with its own
 * generators.
 */
public class RandomSource {
    private final Random random;

    protected RandomSource(Random random) {
        this.random = random;
    }

    public static RandomSource create() {
        return new RandomSource(new Random());
    }

    public int nextInt(int bound) {
        return random.nextInt(bound);
    }

    public float nextFloat() {
        return random.nextFloat();
    }

    public double nextDouble() {
        return random.nextDouble();
    }

    public boolean nextBoolean() {
        return random.nextBoolean();
    }

    public double triangle(double center, double spread) {
        return center + spread * (random.nextDouble() - random.nextDouble());
    }
}
