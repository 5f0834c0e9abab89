// Stand-in for com.gregtechceu.gtceu.api.material.material.info.MaterialIconSet.
package com.gregtechceu.gtceu.api.material.material.info;

/** A material's texture set, named by {@link #name}. */
public class MaterialIconSet {
    /**
     * Only DULL is defined here; GTCEu defines more sets, such as METALLIC and SHINY.
     */
    public static final MaterialIconSet DULL = new MaterialIconSet("dull");
    /** The set's name, e.g. "dull". */
    public final String name;

    /** A set with this name. */
    public MaterialIconSet(String name) {
        this.name = name;
    }
}
