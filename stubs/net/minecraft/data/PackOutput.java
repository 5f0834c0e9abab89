// Stand-in for net.minecraft.data.PackOutput.
package net.minecraft.data;

import java.nio.file.Path;
import net.minecraft.resources.ResourceLocation;

/** The folder generated files go to, in Minecraft's pack layout. */
public class PackOutput {
    /** Top-level pack folder: "data" or "assets". */
    public enum Target {
        /**
         * Minecraft's Target also has REPORTS.
         */
        DATA_PACK("data"), RESOURCE_PACK("assets");

        final String directory;

        Target(String directory) {
            this.directory = directory;
        }
    }

    private final Path root;

    /** Output under the given folder. */
    public PackOutput(Path root) {
        this.root = root;
    }

    /** {@code <root>/<data|assets>/<ns>/<kind>/<path>.json}. */
    public Path json(Target target, String kind, ResourceLocation id) {
        return root.resolve(target.directory).resolve(id.getNamespace()).resolve(kind).resolve(id.getPath() + ".json");
    }
}
