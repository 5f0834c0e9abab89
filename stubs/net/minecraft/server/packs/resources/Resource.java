// Stand-in for net.minecraft.server.packs.resources.Resource.
package net.minecraft.server.packs.resources;

import java.io.IOException;
import java.io.InputStream;
import net.minecraft.server.packs.PackResources;

/** One file found in a pack; opened lazily. */
public class Resource {
    private final PackResources source;
    private final IoSupplier<InputStream> streamSupplier;

    /** The file of the pack, opened through the supplier. */
    public Resource(PackResources source, IoSupplier<InputStream> streamSupplier) {
        this.source = source;
        // No metadata supplier, unlike the real resource.
        this.streamSupplier = streamSupplier;
    }

    /** A new stream over the file. */
    public InputStream open() throws IOException {
        return streamSupplier.get();
    }

    /** The id of the pack the file comes from. */
    public String sourcePackId() {
        return source.packId();
    }
}
