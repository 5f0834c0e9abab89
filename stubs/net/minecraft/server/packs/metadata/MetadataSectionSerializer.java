// Stand-in for net.minecraft.server.packs.metadata.MetadataSectionSerializer.
package net.minecraft.server.packs.metadata;

import com.google.gson.JsonObject;

/** Reads one named section of a pack's {@code pack.mcmeta}. */
public interface MetadataSectionSerializer<T> {
    /** The section's key in {@code pack.mcmeta}. */
    String getMetadataSectionName();

    /** Reads the section. */
    T fromJson(JsonObject json);
}
