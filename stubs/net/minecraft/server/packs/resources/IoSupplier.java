// Stand-in for net.minecraft.server.packs.resources.IoSupplier.
package net.minecraft.server.packs.resources;

import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;

/** Supplies a value, typically a fresh stream over a file, and may fail with IOException. */
@FunctionalInterface
public interface IoSupplier<T> {
    /** A supplier of a new stream over the file. */
    static IoSupplier<InputStream> create(Path path) {
        return () -> Files.newInputStream(path);
    }

    /** The value. */
    T get() throws IOException;
}
