// Stand-in for net.minecraft.util.valueproviders.UniformInt.
package net.minecraft.util.valueproviders;

/** A uniform value in [min, max], both inclusive. */
public final class UniformInt extends IntProvider {
    /**
     * Used only by toString; this stub has no sample, getMinValue or getMaxValue, unlike the
     * game's UniformInt.
     */
    private final int min;
    private final int max;

    private UniformInt(int min, int max) {
        this.min = min;
        this.max = max;
    }

    public static UniformInt of(int min, int max) {
        if (max < min) throw new IllegalArgumentException("max < min: " + min + ".." + max);
        return new UniformInt(min, max);
    }

    @Override
    public String toString() {
        return "[" + min + "-" + max + "]";
    }
}
