// Stand-in for net.minecraft.world.level.material.Fluids.
package net.minecraft.world.level.material;

/** The vanilla fluids used by the project. */
public final class Fluids {
    public static final Fluid EMPTY = new Fluid("empty");
    public static final FlowingFluid WATER = new FlowingFluid("water", 5);

    private Fluids() {
    }
}
