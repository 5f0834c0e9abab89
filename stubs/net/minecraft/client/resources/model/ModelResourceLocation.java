// Stand-in for net.minecraft.client.resources.model.ModelResourceLocation.
package net.minecraft.client.resources.model;

import net.minecraft.resources.ResourceLocation;

/** A model id with its variant (e.g. {@code standalone}). */
public record ModelResourceLocation(ResourceLocation id, String variant) {
    /** The standalone model of the id. */
    public static ModelResourceLocation standalone(ResourceLocation id) {
        return new ModelResourceLocation(id, "standalone");
    }

    @Override
    public String toString() {
        return id + "#" + variant;
    }
}
