// Stand-in for net.minecraft.util.valueproviders.IntProvider.
package net.minecraft.util.valueproviders;

import net.minecraft.util.RandomSource;

/** A source of int values within [getMinValue(), getMaxValue()]. */
public abstract class IntProvider {
    public abstract int sample(RandomSource random);

    public abstract int getMinValue();

    public abstract int getMaxValue();
}
