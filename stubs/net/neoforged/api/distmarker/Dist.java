// Stand-in for net.neoforged.api.distmarker.Dist.
package net.neoforged.api.distmarker;

/** The physical side the game runs on. */
public enum Dist {
    CLIENT, DEDICATED_SERVER;

    /** True for the client. */
    public boolean isClient() {
        return this == CLIENT;
    }

    /** True for the dedicated server. */
    public boolean isDedicatedServer() {
        return this == DEDICATED_SERVER;
    }
}
