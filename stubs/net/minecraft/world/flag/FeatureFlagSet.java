// Stand-in for net.minecraft.world.flag.FeatureFlagSet.
package net.minecraft.world.flag;

/** A set of feature flags (the stand-in has no flags). */
public final class FeatureFlagSet {
    public static final FeatureFlagSet ALL = new FeatureFlagSet();

    private FeatureFlagSet() {
    }
}
