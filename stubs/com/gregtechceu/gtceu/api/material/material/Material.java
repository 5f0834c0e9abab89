// Stand-in for com.gregtechceu.gtceu.api.material.material.Material.
package com.gregtechceu.gtceu.api.material.material;

import com.gregtechceu.gtceu.api.material.material.info.MaterialIconSet;
import com.gregtechceu.gtceu.api.material.material.properties.PropertyKey;

/** A GTCEu material with the facts UB reads. */
public class Material {
    private final String name;
    private final int argb;
    private final int secondaryArgb;
    private final MaterialIconSet iconSet;
    private final int harvestLevel;
    private final boolean ore;

    /** Host or test call: a material; {@code ore} gives it the ORE property. */
    public Material(String name, int argb, int secondaryArgb, MaterialIconSet iconSet, int harvestLevel, boolean ore) {
        this.name = name;
        this.argb = argb;
        this.secondaryArgb = secondaryArgb;
        this.iconSet = iconSet;
        this.harvestLevel = harvestLevel;
        this.ore = ore;
    }

    /** Only ORE can be present. */
    public boolean hasProperty(PropertyKey<?> key) {
        return key == PropertyKey.ORE && ore;
    }

    public String getName() { return name; }

    public int getMaterialARGB() { return argb; }

    public int getMaterialSecondaryARGB() { return secondaryArgb; }

    public MaterialIconSet getMaterialIconSet() { return iconSet; }

    public int getBlockHarvestLevel() { return harvestLevel; }
}
