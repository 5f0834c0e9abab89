// Stand-in for com.gregtechceu.gtceu.api.material.material.properties.PropertyKey.
package com.gregtechceu.gtceu.api.material.material.properties;

/** A material property key; only ORE exists in the stand-in. */
public final class PropertyKey<T> {
    /** Materials that have ore blocks. */
    public static final PropertyKey<Object> ORE = new PropertyKey<>("ore");

    private final String name;

    private PropertyKey(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
