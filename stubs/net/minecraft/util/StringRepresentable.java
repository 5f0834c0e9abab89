// Stand-in for net.minecraft.util.StringRepresentable.
package net.minecraft.util;

/** A value with a lower-case name, as written in block state files. */
public interface StringRepresentable {
    String getSerializedName();
}
