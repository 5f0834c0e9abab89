// Stand-in for net.minecraft.world.flag.FeatureFlags.
package net.minecraft.world.flag;

/** The feature-flag registry. */
public final class FeatureFlags {
    public static final FeatureFlagRegistry REGISTRY = new FeatureFlagRegistry();

    private FeatureFlags() {
    }
}
