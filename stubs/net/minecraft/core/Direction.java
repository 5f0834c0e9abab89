// Stand-in for net.minecraft.core.Direction.
package net.minecraft.core;

import java.util.Locale;

import net.minecraft.util.StringRepresentable;

/** The six block faces. Horizontal yaw: south 0, west 90, north 180, east 270. */
public enum Direction implements StringRepresentable {
    DOWN(0, -1, 0, -1), UP(0, 1, 0, -1), NORTH(0, 0, -1, 2), SOUTH(0, 0, 1, 0), WEST(-1, 0, 0, 1), EAST(1, 0, 0, 3);

    private static final Direction[] BY_2D = {SOUTH, WEST, NORTH, EAST};
    private final Vec3i normal;
    private final int data2d;

    Direction(int x, int y, int z, int data2d) {
        this.normal = new Vec3i(x, y, z);
        this.data2d = data2d;
    }

    public Vec3i getNormal() {
        return normal;
    }

    public Axis getAxis() {
        return normal.getX() != 0 ? Axis.X : normal.getY() != 0 ? Axis.Y : Axis.Z;
    }

    public Direction getOpposite() {
        return values()[ordinal() ^ 1];
    }

    /** The next horizontal direction clockwise seen from above (north → east). */
    public Direction getClockWise() {
        if (data2d < 0) throw new IllegalStateException("Unable to get Y-rotated facing of " + this);
        return BY_2D[(data2d + 1) & 3];
    }

    public float toYRot() {
        return (data2d & 3) * 90f;
    }

    /** The horizontal direction nearest to the yaw. */
    public static Direction fromYRot(double yRot) {
        return BY_2D[(int) Math.floor(yRot / 90.0 + 0.5) & 3];
    }

    public String getName() {
        return name().toLowerCase(Locale.ROOT);
    }

    @Override
    public String getSerializedName() {
        return getName();
    }

    @Override
    public String toString() {
        return getName();
    }

    /** The three axes. */
    public enum Axis implements StringRepresentable {
        /**
         * These constants keep the enum's own toString, so X prints as "X". Minecraft's Axis
         * prints its lowercase name ("x").
         */
        X, Y, Z;

        public boolean isVertical() {
            return this == Y;
        }

        public String getName() {
            return name().toLowerCase(Locale.ROOT);
        }

        @Override
        public String getSerializedName() {
            return getName();
        }
    }
}
