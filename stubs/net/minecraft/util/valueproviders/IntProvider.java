// Stand-in for net.minecraft.util.valueproviders.IntProvider.
package net.minecraft.util.valueproviders;

/** A source of int values (the stand-in never samples one). */
public abstract class IntProvider {
}
