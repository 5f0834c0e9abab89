/*
 * Keeps processed overlay PNG bytes on disk between runs, keyed by file name. The shared instance
 * needs ensureInit before get or put do anything; until then, or after a failed init, get returns
 * null and put does nothing. ensureInit compares a freshly built token with the stored key and
 * deletes cached PNGs when they differ, so later reads only see entries made under the current
 * mod, format and ore configs.
 */
package dorletro.undergroundbiomes.client.overlay;

import com.mojang.logging.LogUtils;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.stream.Stream;
import java.util.zip.CRC32;

import net.neoforged.fml.ModList;
import net.neoforged.fml.loading.FMLPaths;

import org.slf4j.Logger;

/**
 * On-disk cache of processed ore overlays, stored as PNGs in {@code ub-overlay-cache} under the
 * game dir. {@link #ensureInit()} builds a validity token from the mod version, the cache format
 * and a checksum of {@code config/undergroundbiomes/ores/*.json}, compares it against the token
 * stored on disk, and wipes every cached PNG if they differ.
 */
public final class OverlayCache {
    private static final Logger LOG = LogUtils.getLogger();
    private static final String FORMAT = "fmt5-fade-despeckle";
    public static final OverlayCache INSTANCE = new OverlayCache();

    private boolean inited;
    private boolean enabled;
    private Path dir;

    private OverlayCache() {}

    public synchronized void ensureInit() {
        if (inited) return;
        // Set before any work, so a failed init is never retried and the cache stays disabled for
        // the rest of the run.
        inited = true;
        try {
            this.dir = FMLPaths.GAMEDIR.get().resolve("ub-overlay-cache");
            Files.createDirectories(dir);
            String token = computeToken();
            Path keyFile = dir.resolve("cache.key");
            // An absent key file reads as empty, which never equals a token because tokens always
            // contain separators, so the first run wipes and writes a key.
            String stored = Files.exists(keyFile) ? Files.readString(keyFile, StandardCharsets.UTF_8).trim() : "";
            if (!token.equals(stored)) {
                wipePngs();
                // Written only after the wipe succeeds; if listing the folder throws, the old key
                // stays and enabled stays false.
                Files.writeString(keyFile, token, StandardCharsets.UTF_8);
                LOG.info("[UB] overlay cache invalidated (key changed) -> {}", dir);
            } else {
                LOG.info("[UB] overlay cache valid -> {}", dir);
            }
            this.enabled = true;
        } catch (IOException e) {
            this.enabled = false;
            LOG.warn("[UB] overlay disk cache disabled: {}", e.toString());
        }
    }

    public byte[] get(String name) {
        // A null return means a miss, whether the file is absent or reading it failed.
        if (!enabled) return null;
        Path f = dir.resolve(name);
        if (Files.exists(f)) {
            try { return Files.readAllBytes(f); } catch (IOException ignored) {}
        }
        return null;
    }

    public void put(String name, byte[] png) {
        if (!enabled) return;
        try { Files.write(dir.resolve(name), png); } catch (IOException ignored) {}
    }

    private void wipePngs() throws IOException {
        try (Stream<Path> s = Files.list(dir)) {
            s.filter(p -> p.getFileName().toString().endsWith(".png"))
             .forEach(p -> {
                 // Failures on single files are ignored so one undeletable PNG does not stop the
                 // rest of the wipe.
                 try { Files.deleteIfExists(p); } catch (IOException ignored) {}
             });
        }
    }

    private String computeToken() {
        String version = ModList.get().getModContainerById("undergroundbiomes")
                .map(c -> c.getModInfo().getVersion().toString())
                .orElse("unknown");
        return version + "|" + FORMAT + "|" + Long.toHexString(configChecksum());
    }

    private long configChecksum() {
        CRC32 crc = new CRC32();
        var ores = FMLPaths.CONFIGDIR.get().resolve("undergroundbiomes").resolve("ores");
        if (Files.isDirectory(ores)) {
            try (Stream<Path> s = Files.list(ores)) {
                // Sorting makes the checksum independent of listing order; unreadable files add
                // nothing, and a missing ores folder yields the empty CRC value.
                s.filter(p -> p.getFileName().toString().endsWith(".json"))
                 .sorted()
                 .forEach(p -> {
                     try { crc.update(Files.readAllBytes(p)); } catch (IOException ignored) {}
                 });
            } catch (IOException ignored) {}
        }
        return crc.getValue();
    }
}
