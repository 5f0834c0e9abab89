// Stand-in for net.minecraft.util.ColorRGBA.
package net.minecraft.util;

/** A packed colour. */
public record ColorRGBA(int rgba) {
}
