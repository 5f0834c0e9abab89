// Stand-in for net.neoforged.fml.loading.FMLPaths.
package net.neoforged.fml.loading;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;

/**
 * The game and config folders. Until the host calls {@link #setGameDir(Path)} they are the
 * working directory and its "config" folder.
 */
public enum FMLPaths {
    /**
     * Only these two in this stub; NeoForge has more, such as MODSDIR.
     */
    GAMEDIR, CONFIGDIR;

    private static Path gameDir = Path.of("").toAbsolutePath();

    /** The folder this constant names. */
    public Path get() {
        return this == GAMEDIR ? gameDir : gameDir.resolve("config");
    }

    /** Host call: sets the game dir; the config dir becomes {@code <game>/config}. Both are created. */
    public static void setGameDir(Path dir) {
        gameDir = dir.toAbsolutePath().normalize();
        try {
            Files.createDirectories(CONFIGDIR.get());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
