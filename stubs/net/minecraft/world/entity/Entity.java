// Stand-in for net.minecraft.world.entity.Entity.
package net.minecraft.world.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

/** An entity: type, position and yaw (no physics in the stand-in). */
public abstract class Entity {
    private final EntityType<?> type;
    private double x;
    private double y;
    private double z;
    private float yRot;

    protected Entity(EntityType<?> type, Level level) {
        this.type = type;
    }

    public EntityType<?> getType() {
        return type;
    }

    public Vec3 position() {
        return new Vec3(x, y, z);
    }

    public BlockPos blockPosition() {
        return BlockPos.containing(x, y, z);
    }

    public void setPos(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    /**
     * The pitch is dropped here; the game's Entity keeps it as xRot.
     */
    public void moveTo(double x, double y, double z, float yRot, float xRot) {
        setPos(x, y, z);
        this.yRot = yRot;
    }

    /** The horizontal direction the entity faces, from its yaw. */
    public Direction getDirection() {
        return Direction.fromYRot(yRot);
    }
}
