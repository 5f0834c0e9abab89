// Stand-in for net.neoforged.api.distmarker.Dist.
package net.neoforged.api.distmarker;

/** The physical side the game runs on. */
public enum Dist {
    /**
     * Only CLIENT in this stub; NeoForge also has DEDICATED_SERVER.
     */
    CLIENT
}
