package dorletro.undergroundbiomes.world;

import net.minecraft.util.RandomSource;
import net.minecraft.world.level.levelgen.synth.ImprovedNoise;

/** 2D layered noise sampler - thin wrapper over Minecraft's {@link ImprovedNoise}. */
final class LayeredNoise {

    /*
    Noise is computed on demand at the given coordinates.
    Octaves of noise are combined, each octave's frequency and amplitude scaled
    by the given multipliers relative to the previous one.
     */

    private final ImprovedNoise noise;

    LayeredNoise(long seed) {
        noise = new ImprovedNoise(RandomSource.create(seed));
    }

    /** Sum of {@code octaves} layers of noise at (x, 0, y), with each layer
     *  scaled by {@code lacunarity} (frequency multiplier) and {@code persistence}
     *  (amplitude multiplier). */
    double noise(final double x, final double y, final int octaves,
                 final double lacunarity, final double persistence) {
        // The first layer is sampled at the raw coordinates with weight 1; zero or negative
        // octaves returns 0.
        double result  = 0;
        double amp     = 1.0;
        double freq    = 1.0;

        // Example: octaves 3, lacunarity 2, persistence 0.5 samples at scales 1, 2, 4 with weights
        // 1, 0.5, 0.25.
        for (int i = 0; i < octaves; i++) {
            // The vertical input is fixed at 0, so this is a 2D slice of 3D noise.
            result += noise.noise(x * freq, 0.0, y * freq) * amp;
            freq   *= lacunarity;
            amp    *= persistence;
        }

        return result;
    }
}
