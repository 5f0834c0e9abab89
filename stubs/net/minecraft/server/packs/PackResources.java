// Stand-in for net.minecraft.server.packs.PackResources.
package net.minecraft.server.packs;

import java.io.IOException;
import java.io.InputStream;
import java.util.Set;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.metadata.MetadataSectionSerializer;
import net.minecraft.server.packs.resources.IoSupplier;
import org.jetbrains.annotations.Nullable;

/** The files of one opened pack. */
public interface PackResources extends AutoCloseable {
    /** A root-level file of the pack (e.g. {@code pack.png}), or null. */
    @Nullable
    IoSupplier<InputStream> getRootResource(String... elements);

    /** The file {@code <assets|data>/<ns>/<path>}, or null when the pack does not have it. */
    @Nullable
    IoSupplier<InputStream> getResource(PackType packType, ResourceLocation location);

    /** Hands every file under {@code <assets|data>/<namespace>/<path>} to the output. */
    void listResources(PackType packType, String namespace, String path, ResourceOutput output);

    /** The namespaces the pack has files in. */
    Set<String> getNamespaces(PackType packType);

    /** A section of the pack's metadata ({@code pack.mcmeta}), or null when absent. */
    @Nullable
    <T> T getMetadataSection(MetadataSectionSerializer<T> deserializer) throws IOException;

    /** The pack's id, title and source. */
    PackLocationInfo location();

    /** The pack's id. */
    default String packId() {
        return location().id();
    }

    @Override
    void close();

    /** Receives listed files. */
    @FunctionalInterface
    interface ResourceOutput {
        /** One listed file and the way to open it. */
        void accept(ResourceLocation location, IoSupplier<InputStream> resource);
    }
}
