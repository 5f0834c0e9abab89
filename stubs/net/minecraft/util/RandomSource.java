// Stand-in for net.minecraft.util.RandomSource.
package net.minecraft.util;

import java.util.Random;

/** A seedable random source. */
public interface RandomSource {
    /**
     * Backs the source with java.util.Random, whereas the game's create(long) returns its own
     * LegacyRandomSource.
     */
    static RandomSource create(long seed) {
        return new Simple(seed);
    }

    void setSeed(long seed);

    int nextInt(int bound);

    boolean nextBoolean();

    double nextDouble();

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
        public int nextInt(int bound) {
            return random.nextInt(bound);
        }

        @Override
        public boolean nextBoolean() {
            return random.nextBoolean();
        }

        @Override
        public double nextDouble() {
            return random.nextDouble();
        }
    }
}
