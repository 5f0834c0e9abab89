// Stand-in for net.minecraft.server.packs.resources.ResourceManager.
package net.minecraft.server.packs.resources;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.function.Predicate;
import net.minecraft.resources.ResourceLocation;

/** Files of a stack of packs; a file in a higher pack hides the same file in lower ones. */
public interface ResourceManager {
    /** The file from the highest pack that has it. */
    Optional<Resource> getResource(ResourceLocation location);

    /** Opens the file from the highest pack that has it. */
    default InputStream open(ResourceLocation location) throws IOException {
        return getResource(location).orElseThrow(() -> new FileNotFoundException(location.toString())).open();
    }

    /** Files under {@code <ns>/<path>} in every namespace whose id passes the filter, every pack's copy, lowest pack first. */
    Map<ResourceLocation, List<Resource>> listResourceStacks(String path, Predicate<ResourceLocation> filter);
}
