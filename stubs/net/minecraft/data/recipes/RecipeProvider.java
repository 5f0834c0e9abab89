// Stand-in for net.minecraft.data.recipes.RecipeProvider.
package net.minecraft.data.recipes;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CompletableFuture;
import net.minecraft.advancements.Criterion;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;

import static net.minecraft.data.DataProvider.obj;

/** Writes the recipes of {@link #buildRecipes} to data/<ns>/recipe/<path>.json; ids must be unique. */
public abstract class RecipeProvider implements DataProvider {
    private final PackOutput output;

    /**
     * The registries future is ignored; Minecraft's provider waits for it before building recipes.
     */
    public RecipeProvider(PackOutput output, CompletableFuture<HolderLookup.Provider> registries) {
        this.output = output;
    }

    /** Saves every recipe into the output. */
    protected abstract void buildRecipes(RecipeOutput output);

    /** Unlocks when the player holds the item. */
    protected static Criterion has(Item item) {
        return inventory(obj("items", BuiltInRegistries.ITEM.getKey(item).toString()));
    }

    /** Unlocks when the player holds an item of the tag. */
    protected static Criterion has(TagKey<Item> tag) {
        return inventory(obj("tag", "#" + tag.location()));
    }

    private static Criterion inventory(Object item) {
        return new Criterion("minecraft:inventory_changed", obj("items", List.of(item)));
    }

    @Override
    public void run() throws IOException {
        Set<Object> seen = new HashSet<>();
        try {
            // Only recipe files are written; Minecraft's provider also writes each recipe's
            // unlocking advancement.
            buildRecipes((id, recipe) -> {
                if (!seen.add(id)) throw new IllegalStateException("Duplicate recipe " + id);
                try {
                    DataProvider.saveStable(recipe, output.json(PackOutput.Target.DATA_PACK, "recipe", id));
                } catch (IOException e) {
                    throw new UncheckedIOException(e);
                }
            });
        } catch (UncheckedIOException e) {
            throw e.getCause();
        }
    }

    @Override
    public String getName() {
        return "Recipes";
    }
}
