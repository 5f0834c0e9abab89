// Stand-in for net.minecraft.server.packs.repository.PackSource.
package net.minecraft.server.packs.repository;

/** Where a pack comes from. */
public final class PackSource {
    /** A pack the user added (resource-pack folder). */
    public static final PackSource DEFAULT = new PackSource("default");
    /** A pack the game or a mod provides. */
    public static final PackSource BUILT_IN = new PackSource("built-in");
    /** A pack from the world's data-pack folder. */
    public static final PackSource WORLD = new PackSource("world");

    private final String name;

    private PackSource(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
