// Stand-in for net.neoforged.fml.loading.FMLEnvironment.
package net.neoforged.fml.loading;

import net.neoforged.api.distmarker.Dist;

/** The running side; the host may set it before constructing mods. */
public final class FMLEnvironment {
    private FMLEnvironment() {}

    /** The physical side, CLIENT unless the host says otherwise. */
    public static Dist dist = Dist.CLIENT;
}
