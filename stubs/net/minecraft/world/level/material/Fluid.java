// Stand-in for net.minecraft.world.level.material.Fluid.
package net.minecraft.world.level.material;

/** A fluid type; compare with ==. */
public class Fluid {
    private final String name;
    private final FluidState defaultState;

    public Fluid(String name) {
        this.name = name;
        this.defaultState = new FluidState(this, false);
    }

    public FluidState defaultFluidState() {
        return defaultState;
    }

    @Override
    public String toString() {
        return "Fluid{" + name + "}";
    }
}
