// Stand-in for com.gregtechceu.gtceu.api.material.material.info.MaterialIconType.
package com.gregtechceu.gtceu.api.material.material.info;

import net.minecraft.resources.ResourceLocation;

/** A kind of material texture; only {@link #ore} exists in the stand-in. */
public class MaterialIconType {
    /** The ore block texture. */
    public static final MaterialIconType ore = new MaterialIconType("ore");

    public final String name;

    public MaterialIconType(String name) {
        this.name = name;
    }

    /** {@code gtceu:block/material_sets/<set>/<type>}, with "_emissive" appended when asked. */
    public ResourceLocation getBlockTexturePath(MaterialIconSet set, boolean emissive) {
        return ResourceLocation.fromNamespaceAndPath("gtceu",
                "block/material_sets/" + set.name + "/" + name + (emissive ? "_emissive" : ""));
    }
}
