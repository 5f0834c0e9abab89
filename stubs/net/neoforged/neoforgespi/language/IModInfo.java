// Stand-in for net.neoforged.neoforgespi.language.IModInfo.
package net.neoforged.neoforgespi.language;

/** A loaded mod's metadata. */
public interface IModInfo {
    /** The version; callers only use its toString(). */
    Object getVersion();
}
