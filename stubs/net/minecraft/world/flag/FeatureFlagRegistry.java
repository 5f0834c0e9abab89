// Stand-in for net.minecraft.world.flag.FeatureFlagRegistry.
package net.minecraft.world.flag;

/** The known feature flags. */
public final class FeatureFlagRegistry {
    public FeatureFlagSet allFlags() {
        return FeatureFlagSet.ALL;
    }
}
