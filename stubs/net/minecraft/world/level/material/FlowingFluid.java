// Stand-in for net.minecraft.world.level.material.FlowingFluid.
package net.minecraft.world.level.material;

import net.minecraft.world.level.LevelReader;

/** A fluid with a source state and a tick delay (water: 5). */
public class FlowingFluid extends Fluid {
    private final int tickDelay;
    private final FluidState source;

    public FlowingFluid(String name, int tickDelay) {
        super(name);
        this.tickDelay = tickDelay;
        this.source = new FluidState(this, true);
    }

    public int getTickDelay(LevelReader level) {
        return tickDelay;
    }

    /** The source state (the falling flag is ignored in the stand-in). */
    public FluidState getSource(boolean falling) {
        return source;
    }
}
