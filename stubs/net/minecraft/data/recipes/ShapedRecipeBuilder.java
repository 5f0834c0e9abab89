// Stand-in for net.minecraft.data.recipes.ShapedRecipeBuilder.
package net.minecraft.data.recipes;

import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.data.DataProvider;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;

/** A shaped crafting recipe: pattern rows and a key of symbols. */
public class ShapedRecipeBuilder implements RecipeBuilder {
    private final RecipeCategory category;
    private final Item result;
    private final int count;
    private final List<String> rows = new ArrayList<>();
    private final Map<String, JsonObject> key = new LinkedHashMap<>();

    private ShapedRecipeBuilder(RecipeCategory category, Item result, int count) {
        this.category = category;
        this.result = result;
        this.count = count;
    }

    public static ShapedRecipeBuilder shaped(RecipeCategory category, Item result) {
        return shaped(category, result, 1);
    }

    public static ShapedRecipeBuilder shaped(RecipeCategory category, Item result, int count) {
        return new ShapedRecipeBuilder(category, result, count);
    }

    /** The symbol stands for any item of the tag. */
    public ShapedRecipeBuilder define(Character symbol, TagKey<Item> tag) {
        // Redefining a symbol silently overwrites it here, where Minecraft's builder throws.
        key.put(symbol.toString(), DataProvider.obj("tag", tag.location().toString()));
        return this;
    }

    /** The symbol stands for the item. */
    public ShapedRecipeBuilder define(Character symbol, Item item) {
        key.put(symbol.toString(), RecipeBuilder.item(item));
        return this;
    }

    /** Adds a pattern row. */
    public ShapedRecipeBuilder pattern(String row) {
        // Rows are not checked here; Minecraft's builder throws when a row's width differs from
        // the first row's.
        rows.add(row);
        return this;
    }

    @Override
    public Item getResult() {
        return result;
    }

    @Override
    public JsonObject toJson() {
        JsonObject k = new JsonObject();
        key.forEach(k::add);
        // Nothing is validated here; Minecraft's builder fails on undefined or unused symbols and
        // on a missing unlock criterion.
        return DataProvider.obj("type", "minecraft:crafting_shaped", "category", category.crafting,
                "key", k, "pattern", rows, "result", RecipeBuilder.result(result, count));
    }
}
