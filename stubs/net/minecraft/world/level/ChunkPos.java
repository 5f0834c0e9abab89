// Stand-in for net.minecraft.world.level.ChunkPos.
package net.minecraft.world.level;

/** The position of a 16×16 column of blocks. */
public class ChunkPos {
    public final int x;
    public final int z;

    public ChunkPos(int x, int z) {
        this.x = x;
        this.z = z;
    }

    public int getMinBlockX() {
        return x << 4;
    }

    public int getMinBlockZ() {
        return z << 4;
    }

    public static long asLong(int x, int z) {
        return (x & 0xFFFFFFFFL) | ((z & 0xFFFFFFFFL) << 32);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ChunkPos c && c.x == x && c.z == z;
    }

    @Override
    public int hashCode() {
        return 1664525 * x + 1013904223 ^ (1664525 * (z ^ -559038737) + 1013904223);
    }

    @Override
    public String toString() {
        return "[" + x + ", " + z + "]";
    }
}
