// Stand-in for net.minecraft.server.packs.repository.PackRepository.
package net.minecraft.server.packs.repository;

import java.io.IOException;
import java.net.URI;
import java.net.URL;
import java.nio.file.FileSystemAlreadyExistsException;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.HashSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;
import net.minecraft.SharedConstants;
import net.minecraft.network.chat.Component;
import net.minecraft.server.packs.PackLocationInfo;
import net.minecraft.server.packs.PackResources;
import net.minecraft.server.packs.PackSelectionConfig;
import net.minecraft.server.packs.PackType;
import net.minecraft.server.packs.PathPackResources;

/**
 * The packs found by its sources, lowest first: packs at {@link Pack.Position#BOTTOM} come first,
 * otherwise the order of the sources and of their packs is kept. Everything is selected until
 * {@link #setSelected} narrows it; required packs stay selected.
 */
public class PackRepository {
    private static final Pattern MOD_ID = Pattern.compile("modId\\s*=\\s*\"([^\"]+)\"");

    private final List<RepositorySource> sources = new ArrayList<>();
    private final Map<String, Pack> available = new LinkedHashMap<>();
    private Set<String> selection;

    /** A repository over the sources. */
    public PackRepository(RepositorySource... sources) {
        Collections.addAll(this.sources, sources);
    }

    /** Adds a source; its packs appear at the next {@link #reload()}. */
    public void addSource(RepositorySource source) {
        sources.add(source);
    }

    /** Asks every source for its packs again. A later pack with a known id is ignored. */
    public void reload() {
        List<Pack> found = new ArrayList<>();
        sources.forEach(s -> s.loadPacks(found::add));
        found.sort(Comparator.comparingInt(p -> p.getDefaultPosition() == Pack.Position.BOTTOM ? 0 : 1));
        available.clear();
        // The first pack per id wins, in found order; the real repository sorts by id and lets a
        // later pack replace it.
        found.forEach(p -> available.putIfAbsent(p.getId(), p));
    }

    /** Selects the packs with these ids (plus the required ones). */
    public void setSelected(Collection<String> ids) {
        selection = new HashSet<>(ids);
    }

    /** The selected packs, lowest first. */
    public Collection<Pack> getSelectedPacks() {
        // With no selection all packs count, and the order ignores the given ids; the real
        // repository starts with only required packs and keeps the selection's order.
        return available.values().stream()
                .filter(p -> selection == null || p.isRequired() || selection.contains(p.getId())).toList();
    }

    /** Ids of the selected packs, lowest first. */
    public Collection<String> getSelectedIds() {
        return getSelectedPacks().stream().map(Pack::getId).toList();
    }

    /** Opens every selected pack, lowest first. */
    public List<PackResources> openAllSelected() {
        return getSelectedPacks().stream().map(Pack::open).toList();
    }

    /**
     * The packs of the mods' own resources: each classpath root (folder or jar) holding
     * {@code META-INF/neoforge.mods.toml} is one pack {@code mod/<modId>} at the top, with
     * generated metadata. The stand-in for the packs NeoForge makes of loaded mods.
     */
    public static RepositorySource modResources(PackType type) {
        return consumer -> {
            try {
                var urls = PackRepository.class.getClassLoader().getResources("META-INF/neoforge.mods.toml");
                while (urls.hasMoreElements()) {
                    Path toml = path(urls.nextElement());
                    Matcher m = MOD_ID.matcher(Files.readString(toml));
                    String id = "mod/" + (m.find() ? m.group(1) : toml.getParent().getParent().getFileName());
                    Path root = toml.getParent().getParent();
                    PackLocationInfo info = new PackLocationInfo(id, Component.literal(id), PackSource.BUILT_IN, Optional.empty());
                    Pack.Metadata meta = new Pack.Metadata(Component.literal("Mod resources"),
                            SharedConstants.getCurrentVersion().getPackVersion(type));
                    consumer.accept(new Pack(info, folder(root), meta, new PackSelectionConfig(true, Pack.Position.TOP, false)));
                }
            } catch (IOException | java.net.URISyntaxException e) {
                throw new IllegalStateException("Cannot read the mods' resources", e);
            }
        };
    }

    /**
     * The packs in the sub-folders of a folder (e.g. {@code datapacks/}), by folder name, each
     * {@code file/<name>} at the top; a folder without {@code pack.mcmeta} is skipped.
     */
    public static RepositorySource folder(Path folder, PackType type, PackSource source) {
        return consumer -> {
            if (!Files.isDirectory(folder)) return;
            try (Stream<Path> dirs = Files.list(folder)) {
                // Only folders are read; the real folder source also takes zip packs.
                for (Path dir : dirs.filter(Files::isDirectory).sorted().toList()) {
                    String id = "file/" + dir.getFileName();
                    PackLocationInfo info = new PackLocationInfo(id, Component.literal(dir.getFileName().toString()), source, Optional.empty());
                    Pack pack = Pack.readMetaAndCreate(info, folder(dir), type, new PackSelectionConfig(false, Pack.Position.TOP, false));
                    if (pack != null) consumer.accept(pack);
                }
            } catch (IOException e) {
                throw new java.io.UncheckedIOException(e);
            }
        };
    }

    private static Pack.ResourcesSupplier folder(Path root) {
        return new Pack.ResourcesSupplier() {
            @Override
            public PackResources openPrimary(PackLocationInfo location) {
                return new PathPackResources(location, root);
            }

            @Override
            public PackResources openFull(PackLocationInfo location, Pack.Metadata metadata) {
                return new PathPackResources(location, root);
            }
        };
    }

    private static Path path(URL url) throws IOException, java.net.URISyntaxException {
        URI uri = url.toURI();
        if (uri.getScheme().equals("jar")) {
            try {
                FileSystems.newFileSystem(uri, Map.of());
            } catch (FileSystemAlreadyExistsException ignored) {
                // opened by an earlier lookup
            }
        }
        return Path.of(uri);
    }
}
