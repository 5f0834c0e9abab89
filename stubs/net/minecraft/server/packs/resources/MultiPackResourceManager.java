// Stand-in for net.minecraft.server.packs.resources.MultiPackResourceManager.
package net.minecraft.server.packs.resources;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.TreeMap;
import java.util.function.Predicate;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.PackResources;
import net.minecraft.server.packs.PackType;

/**
 * A resource manager over opened packs, given lowest first. A lookup asks the packs from the top
 * down and takes the first non-null answer; a pack is only asked after every pack above it
 * declined, and nothing is opened until {@link Resource#open()}.
 */
public class MultiPackResourceManager implements ResourceManager, AutoCloseable {
    private final PackType type;
    private final List<PackResources> packs;

    /** A manager over the packs (lowest first) for the content type. */
    public MultiPackResourceManager(PackType type, List<PackResources> packs) {
        this.type = type;
        this.packs = List.copyOf(packs);
    }

    @Override
    public Optional<Resource> getResource(ResourceLocation location) {
        // Filter sections are ignored; in the real manager a pack's filter hides matching files in
        // lower packs.
        for (int i = packs.size() - 1; i >= 0; i--) {
            PackResources pack = packs.get(i);
            IoSupplier<java.io.InputStream> supplier = pack.getResource(type, location);
            if (supplier != null) return Optional.of(new Resource(pack, supplier));
        }
        return Optional.empty();
    }

    @Override
    public Map<ResourceLocation, List<Resource>> listResourceStacks(String path, Predicate<ResourceLocation> filter) {
        Map<ResourceLocation, List<Resource>> out = new TreeMap<>();
        for (PackResources pack : packs) {
            for (String ns : pack.getNamespaces(type)) {
                pack.listResources(type, ns, path, (id, supplier) -> {
                    if (filter.test(id)) out.computeIfAbsent(id, k -> new ArrayList<>()).add(new Resource(pack, supplier));
                });
            }
        }
        return out;
    }

    /** Closes every pack. */
    @Override
    public void close() {
        packs.forEach(PackResources::close);
    }
}
