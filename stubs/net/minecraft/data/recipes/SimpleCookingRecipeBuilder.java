// Stand-in for net.minecraft.data.recipes.SimpleCookingRecipeBuilder.
package net.minecraft.data.recipes;

import com.google.gson.JsonObject;
import net.minecraft.data.DataProvider;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.crafting.Ingredient;

/** A furnace smelting recipe. */
public class SimpleCookingRecipeBuilder implements RecipeBuilder {
    private final Ingredient ingredient;
    private final Item result;
    private final float experience;
    private final int cookingTime;

    private SimpleCookingRecipeBuilder(Ingredient ingredient, Item result, float experience, int cookingTime) {
        this.ingredient = ingredient;
        this.result = result;
        this.experience = experience;
        this.cookingTime = cookingTime;
    }

    public static SimpleCookingRecipeBuilder smelting(Ingredient ingredient, RecipeCategory category, Item result,
            float experience, int cookingTime) {
        return new SimpleCookingRecipeBuilder(ingredient, result, experience, cookingTime);
    }

    @Override
    public Item getResult() {
        return result;
    }

    @Override
    public JsonObject toJson() {
        // Food results get "misc" here; Minecraft's builder checks for food before block items and
        // writes "food".
        return DataProvider.obj("type", "minecraft:smelting", "category", result instanceof BlockItem ? "blocks" : "misc",
                "cookingtime", cookingTime, "experience", experience,
                "ingredient", RecipeBuilder.ingredient(ingredient), "result", RecipeBuilder.result(result, 1));
    }
}
