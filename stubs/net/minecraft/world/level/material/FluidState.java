// Stand-in for net.minecraft.world.level.material.FluidState.
package net.minecraft.world.level.material;

/** The fluid in a block. */
public final class FluidState {
    private final Fluid type;

    FluidState(Fluid type, boolean source) {
        // The source flag is dropped in this stub, unlike Minecraft, whose states answer
        // isSource().
        this.type = type;
    }

    public Fluid getType() {
        return type;
    }
}
