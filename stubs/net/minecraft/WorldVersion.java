// Stand-in for net.minecraft.WorldVersion.
package net.minecraft;

import net.minecraft.server.packs.PackType;

/** A game version and its pack formats. */
@FunctionalInterface
public interface WorldVersion {
    /** The pack format of the content type: 34 for client resources, 48 for server data. */
    int getPackVersion(PackType packType);
}
