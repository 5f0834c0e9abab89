// Stand-in for net.minecraft.world.level.block.SoundType.
package net.minecraft.world.level.block;

/** A block's sound set (no sound is played in the stand-in). */
public record SoundType(String name) {
    public static final SoundType STONE = new SoundType("stone");
    public static final SoundType GRAVEL = new SoundType("gravel");
    public static final SoundType SAND = new SoundType("sand");
    public static final SoundType GRASS = new SoundType("grass");
    public static final SoundType WOOD = new SoundType("wood");
    public static final SoundType POINTED_DRIPSTONE = new SoundType("pointed_dripstone");
}
