// Stand-in for net.minecraft.SharedConstants.
package net.minecraft;

import net.minecraft.server.packs.PackType;

/** Game-wide constants. */
public final class SharedConstants {
    private static final WorldVersion CURRENT = type -> type == PackType.CLIENT_RESOURCES ? 34 : 48;

    private SharedConstants() {}

    /** The running game version (1.21.1). */
    public static WorldVersion getCurrentVersion() {
        return CURRENT;
    }
}
