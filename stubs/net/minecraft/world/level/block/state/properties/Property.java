// Stand-in for net.minecraft.world.level.block.state.properties.Property.
package net.minecraft.world.level.block.state.properties;

import java.util.List;
import java.util.Objects;

/** A named block-state property with a fixed list of values; equal by name, value class and values. */
public abstract class Property<T extends Comparable<T>> {
    private final String name;
    private final Class<T> clazz;

    protected Property(String name, Class<T> clazz) {
        this.name = name;
        this.clazz = clazz;
    }

    public String getName() {
        return name;
    }

    public Class<T> getValueClass() {
        return clazz;
    }

    public abstract List<T> getPossibleValues();

    /** The value as written in block state files. */
    public abstract String getName(T value);

    @Override
    public boolean equals(Object o) {
        return o == this || (o instanceof Property<?> p && p.getClass() == getClass() && p.name.equals(name)
                && p.clazz == clazz && p.getPossibleValues().equals(getPossibleValues()));
    }

    @Override
    public int hashCode() {
        return Objects.hash(name, clazz, getPossibleValues());
    }

    @Override
    public String toString() {
        return "Property{" + name + "=" + getPossibleValues() + "}";
    }
}
