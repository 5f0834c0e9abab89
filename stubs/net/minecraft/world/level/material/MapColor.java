// Stand-in for net.minecraft.world.level.material.MapColor.
package net.minecraft.world.level.material;

/** A map colour. */
public record MapColor(int id, int col) {
    public static final MapColor GRASS = new MapColor(1, 8368696);
    public static final MapColor SAND = new MapColor(2, 16247203);
    public static final MapColor WATER = new MapColor(12, 4210943);
    public static final MapColor WOOD = new MapColor(13, 9402184);
    public static final MapColor STONE = new MapColor(11, 7368816);
    public static final MapColor CLAY = new MapColor(9, 10791096);
    public static final MapColor PLANT = new MapColor(7, 31744);
    public static final MapColor COLOR_BLACK = new MapColor(29, 1644825);
    public static final MapColor TERRACOTTA_BROWN = new MapColor(48, 5001770);
}
