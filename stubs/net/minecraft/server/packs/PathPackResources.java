// Stand-in for net.minecraft.server.packs.PathPackResources.
package net.minecraft.server.packs;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Set;
import java.util.TreeSet;
import java.util.stream.Stream;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.metadata.MetadataSectionSerializer;
import net.minecraft.server.packs.resources.IoSupplier;
import org.jetbrains.annotations.Nullable;

/** A pack read from a folder (any file system, so also the root of a jar or a classes folder). */
public class PathPackResources implements PackResources {
    private final PackLocationInfo location;
    private final Path root;

    /** A pack over the folder holding {@code pack.mcmeta}, {@code assets/} and {@code data/}. */
    public PathPackResources(PackLocationInfo location, Path root) {
        this.location = location;
        this.root = root;
    }

    @Override
    public @Nullable IoSupplier<InputStream> getRootResource(String... elements) {
        // Joins the elements without validating them, unlike the game, which rejects invalid path
        // elements before resolving them.
        return supplier(root.resolve(String.join("/", elements)));
    }

    @Override
    public @Nullable IoSupplier<InputStream> getResource(PackType packType, ResourceLocation location) {
        return supplier(root.resolve(packType.getDirectory() + "/" + location.getNamespace() + "/" + location.getPath()));
    }

    @Override
    public void listResources(PackType packType, String namespace, String path, ResourceOutput output) {
        Path nsDir = root.resolve(packType.getDirectory() + "/" + namespace);
        Path start = nsDir.resolve(path);
        if (!Files.isDirectory(start)) return;
        try (Stream<Path> files = Files.walk(start)) {
            files.filter(Files::isRegularFile).sorted().forEach(f -> {
                String rel = nsDir.relativize(f).toString().replace('\\', '/');
                ResourceLocation id = ResourceLocation.tryParse(namespace + ":" + rel);
                if (id != null) output.accept(id, IoSupplier.create(f));
            });
        } catch (IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
    }

    @Override
    public Set<String> getNamespaces(PackType packType) {
        Set<String> out = new TreeSet<>();
        Path dir = root.resolve(packType.getDirectory());
        if (!Files.isDirectory(dir)) return out;
        try (Stream<Path> entries = Files.list(dir)) {
            // Adds every folder name, unlike the game, which skips and logs folder names that are
            // not valid namespaces.
            entries.filter(Files::isDirectory).forEach(p -> out.add(p.getFileName().toString().replace("/", "")));
        } catch (IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
        return out;
    }

    /** Reads the section named by the serializer from {@code pack.mcmeta}; null when either is absent. */
    @Override
    public @Nullable <T> T getMetadataSection(MetadataSectionSerializer<T> deserializer) throws IOException {
        Path meta = root.resolve("pack.mcmeta");
        if (!Files.isRegularFile(meta)) return null;
        try (Reader in = Files.newBufferedReader(meta)) {
            // Malformed JSON throws here, whereas the game logs the error and returns null.
            JsonObject json = JsonParser.parseReader(in).getAsJsonObject();
            String name = deserializer.getMetadataSectionName();
            return json.has(name) ? deserializer.fromJson(json.getAsJsonObject(name)) : null;
        }
    }

    @Override
    public PackLocationInfo location() {
        return location;
    }

    @Override
    public void close() {
        // files are opened per read
    }

    private static @Nullable IoSupplier<InputStream> supplier(Path file) {
        return Files.isRegularFile(file) ? IoSupplier.create(file) : null;
    }
}
