// Stand-in for net.minecraft.data.recipes.ShapelessRecipeBuilder.
package net.minecraft.data.recipes;

import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.data.DataProvider;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;

/** A shapeless crafting recipe: a list of ingredients. */
public class ShapelessRecipeBuilder implements RecipeBuilder {
    private final RecipeCategory category;
    private final Item result;
    private final int count;
    private final List<JsonObject> ingredients = new ArrayList<>();

    private ShapelessRecipeBuilder(RecipeCategory category, Item result, int count) {
        this.category = category;
        this.result = result;
        this.count = count;
    }

    public static ShapelessRecipeBuilder shapeless(RecipeCategory category, Item result) {
        return shapeless(category, result, 1);
    }

    public static ShapelessRecipeBuilder shapeless(RecipeCategory category, Item result, int count) {
        return new ShapelessRecipeBuilder(category, result, count);
    }

    /** One of the item. */
    public ShapelessRecipeBuilder requires(Item item) {
        ingredients.add(RecipeBuilder.item(item));
        return this;
    }

    /** One item of the tag. */
    public ShapelessRecipeBuilder requires(TagKey<Item> tag) {
        ingredients.add(DataProvider.obj("tag", tag.location().toString()));
        return this;
    }

    @Override
    public Item getResult() {
        return result;
    }

    @Override
    public JsonObject toJson() {
        // Nothing is checked here; Minecraft's builder throws on save when no unlock criterion was
        // given.
        return DataProvider.obj("type", "minecraft:crafting_shapeless", "category", category.crafting,
                "ingredients", ingredients, "result", RecipeBuilder.result(result, count));
    }
}
