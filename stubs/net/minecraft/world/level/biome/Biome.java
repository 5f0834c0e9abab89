// Stand-in for net.minecraft.world.level.biome.Biome.
package net.minecraft.world.level.biome;

/** A biome; the stand-in keeps no climate or features, only the registry id of its holder. */
public class Biome {
}
