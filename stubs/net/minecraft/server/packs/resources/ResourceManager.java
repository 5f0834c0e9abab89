// Stand-in for net.minecraft.server.packs.resources.ResourceManager.
package net.minecraft.server.packs.resources;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.function.Predicate;
import java.util.stream.Stream;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.PackResources;

/** Files of a stack of packs; a file in a higher pack hides the same file in lower ones. */
public interface ResourceManager {
    /** The file from the highest pack that has it. */
    Optional<Resource> getResource(ResourceLocation location);

    /** Opens the file from the highest pack that has it. */
    default InputStream open(ResourceLocation location) throws IOException {
        return getResource(location).orElseThrow(() -> new FileNotFoundException(location.toString())).open();
    }

    /** Files under {@code <ns>/<path>} in every namespace whose id passes the filter, highest pack's copy. */
    Map<ResourceLocation, Resource> listResources(String path, Predicate<ResourceLocation> filter);

    /** Like {@link #listResources}, with every pack's copy, lowest pack first. */
    Map<ResourceLocation, List<Resource>> listResourceStacks(String path, Predicate<ResourceLocation> filter);

    /** The namespaces of all packs. */
    Set<String> getNamespaces();

    /** The packs, lowest first. */
    Stream<PackResources> listPacks();
}
