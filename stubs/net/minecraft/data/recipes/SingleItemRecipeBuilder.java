// Stand-in for net.minecraft.data.recipes.SingleItemRecipeBuilder.
package net.minecraft.data.recipes;

import com.google.gson.JsonObject;
import net.minecraft.data.DataProvider;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.crafting.Ingredient;

/** A stonecutting recipe: one ingredient to a counted result. */
public class SingleItemRecipeBuilder implements RecipeBuilder {
    private final Ingredient ingredient;
    private final Item result;
    private final int count;

    private SingleItemRecipeBuilder(Ingredient ingredient, Item result, int count) {
        this.ingredient = ingredient;
        this.result = result;
        this.count = count;
    }

    public static SingleItemRecipeBuilder stonecutting(Ingredient ingredient, RecipeCategory category, Item result) {
        return stonecutting(ingredient, category, result, 1);
    }

    public static SingleItemRecipeBuilder stonecutting(Ingredient ingredient, RecipeCategory category, Item result, int count) {
        // The category is dropped in this stub; the real builder keeps it for the folder of the
        // recipe's advancement.
        return new SingleItemRecipeBuilder(ingredient, result, count);
    }

    @Override
    public Item getResult() {
        return result;
    }

    @Override
    public JsonObject toJson() {
        return DataProvider.obj("type", "minecraft:stonecutting", "ingredient", RecipeBuilder.ingredient(ingredient),
                "result", RecipeBuilder.result(result, count));
    }
}
