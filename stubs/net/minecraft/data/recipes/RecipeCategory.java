// Stand-in for net.minecraft.data.recipes.RecipeCategory.
package net.minecraft.data.recipes;

/** Recipe book group; decides the "category" written into crafting recipes. */
public enum RecipeCategory {
    /**
     * Minecraft has more categories.
     */
    BUILDING_BLOCKS("building"), DECORATIONS("misc"), REDSTONE("redstone"), MISC("misc");

    /** The crafting book category name. */
    final String crafting;

    RecipeCategory(String crafting) {
        this.crafting = crafting;
    }
}
