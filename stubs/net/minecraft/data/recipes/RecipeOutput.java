// Stand-in for net.minecraft.data.recipes.RecipeOutput.
package net.minecraft.data.recipes;

import com.google.gson.JsonObject;
import net.minecraft.resources.ResourceLocation;

/** Receives finished recipes as JSON. */
public interface RecipeOutput {
    /** Takes one recipe. */
    void accept(ResourceLocation id, JsonObject recipe);
}
