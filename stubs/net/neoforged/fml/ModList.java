// Stand-in for net.neoforged.fml.ModList.
package net.neoforged.fml;

import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;
import java.util.Set;

/** The loaded mods. Empty until the host calls {@link #init}. */
public final class ModList {
    private static ModList instance = new ModList(Map.of(), Set.of());

    private final Map<String, ModContainer> containers;
    private final Set<String> loaded;

    private ModList(Map<String, ModContainer> containers, Set<String> loaded) {
        this.containers = containers;
        this.loaded = loaded;
    }

    /** The current list. */
    public static ModList get() {
        return instance;
    }

    /**
     * Host call: the mods with containers plus ids of other mods counted as loaded without one
     * (e.g. "gtceu" for the GTCEu stand-in). Replaces the previous list.
     */
    public static ModList init(Collection<ModContainer> mods, Collection<String> otherModIds) {
        Map<String, ModContainer> map = new LinkedHashMap<>();
        mods.forEach(m -> map.put(m.getModId(), m));
        Set<String> ids = new HashSet<>(map.keySet());
        ids.addAll(otherModIds);
        instance = new ModList(map, ids);
        return instance;
    }

    /** Whether a mod with this id is loaded. */
    public boolean isLoaded(String modId) {
        return loaded.contains(modId);
    }

    /** The container of a loaded mod, if it has one. */
    public Optional<ModContainer> getModContainerById(String modId) {
        return Optional.ofNullable(containers.get(modId));
    }
}
