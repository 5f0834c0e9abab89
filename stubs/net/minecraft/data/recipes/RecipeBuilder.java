// Stand-in for net.minecraft.data.recipes.RecipeBuilder.
package net.minecraft.data.recipes;

import com.google.gson.JsonObject;
import net.minecraft.advancements.Criterion;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.data.DataProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;

/** Common unlocking and saving of the recipe builders. */
public interface RecipeBuilder {
    /** Adds an unlock criterion (the stand-in does not write criteria). */
    default RecipeBuilder unlockedBy(String name, Criterion criterion) {
        return this;
    }

    /** The result item. */
    Item getResult();

    /** The recipe JSON. */
    JsonObject toJson();

    /** Saves under the result item's id. */
    default void save(RecipeOutput output) {
        save(output, BuiltInRegistries.ITEM.getKey(getResult()));
    }

    /** Saves under the parsed id. */
    default void save(RecipeOutput output, String id) {
        save(output, ResourceLocation.parse(id));
    }

    /** Saves under the id. */
    default void save(RecipeOutput output, ResourceLocation id) {
        // Saving without criteria passes here; Minecraft's builders throw.
        output.accept(id, toJson());
    }

    /** {"id": item, "count": n}. */
    static JsonObject result(Item item, int count) {
        return DataProvider.obj("count", count, "id", BuiltInRegistries.ITEM.getKey(item).toString());
    }

    /** {"item": id} of the ingredient's first item. */
    static JsonObject ingredient(Ingredient ingredient) {
        ItemStack[] items = ingredient.getItems();
        // Minecraft writes the whole ingredient, not one item.
        return item(items.length == 0 ? null : items[0].getItem());
    }

    /** {"item": id}. */
    static JsonObject item(Item item) {
        return DataProvider.obj("item", item == null ? "minecraft:air" : BuiltInRegistries.ITEM.getKey(item).toString());
    }
}
