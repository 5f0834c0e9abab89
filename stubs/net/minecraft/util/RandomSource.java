// Stand-in for net.minecraft.util.RandomSource.
package net.minecraft.util;

import java.util.Random;

/** A seedable random source. */
public interface RandomSource {
    static RandomSource create() {
        return new Simple(System.nanoTime());
    }

    static RandomSource create(long seed) {
        return new Simple(seed);
    }

    void setSeed(long seed);

    int nextInt();

    int nextInt(int bound);

    long nextLong();

    boolean nextBoolean();

    float nextFloat();

    double nextDouble();

    double nextGaussian();

    /** A value in [min, max). */
    default int nextInt(int min, int max) {
        return min + nextInt(max - min);
    }

    /** A {@link java.util.Random}-backed source. */
    final class Simple implements RandomSource {
        private final Random random;

        public Simple(long seed) {
            random = new Random(seed);
        }

        @Override
        public void setSeed(long seed) {
            random.setSeed(seed);
        }

        @Override
        public int nextInt() {
            return random.nextInt();
        }

        @Override
        public int nextInt(int bound) {
            return random.nextInt(bound);
        }

        @Override
        public long nextLong() {
            return random.nextLong();
        }

        @Override
        public boolean nextBoolean() {
            return random.nextBoolean();
        }

        @Override
        public float nextFloat() {
            return random.nextFloat();
        }

        @Override
        public double nextDouble() {
            return random.nextDouble();
        }

        @Override
        public double nextGaussian() {
            return random.nextGaussian();
        }
    }
}
