// Stand-in for net.minecraft.server.packs.PackType.
package net.minecraft.server.packs;

/** The two kinds of pack content and their root folders. */
public enum PackType {
    CLIENT_RESOURCES("assets"),
    SERVER_DATA("data");

    private final String directory;

    PackType(String directory) {
        this.directory = directory;
    }

    /** The root folder of this content inside a pack: {@code assets} or {@code data}. */
    public String getDirectory() {
        return directory;
    }
}
