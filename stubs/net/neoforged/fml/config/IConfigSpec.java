// Stand-in for net.neoforged.fml.config.IConfigSpec.
package net.neoforged.fml.config;

import java.nio.file.Path;

/** A config that can be loaded from a file. */
public interface IConfigSpec {
    /** Reads the values from the file, writing it with defaults when missing. */
    void load(Path file);
}
