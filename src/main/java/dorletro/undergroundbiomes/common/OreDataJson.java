package dorletro.undergroundbiomes.common;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.Collection;

/**
 * Builds the Minecraft 1.21.1 data files of the runtime server pack: tags, ore loot tables and
 * cooking recipes.
 */
public final class OreDataJson {

    private OreDataJson() {}

    /** A tag file {@code {"replace":false,"values":[...]}} listing the values in order. */
    public static String tag(Collection<String> values) {
        JsonObject o = new JsonObject();
        // With replace false, the tag adds to the same tag from other packs instead of overriding
        // it.
        o.addProperty("replace", false);
        JsonArray a = new JsonArray();
        // Values keep their order; duplicates are written as given.
        values.forEach(a::add);
        o.add("values", a);
        return o.toString();
    }

    /** The silk-touch tool condition in the 1.21 predicate form. */
    private static final String SILK_TOUCH = "[{\"condition\":\"minecraft:match_tool\",\"predicate\":{\"predicates\":"
            + "{\"minecraft:enchantments\":[{\"enchantments\":\"minecraft:silk_touch\",\"levels\":{\"min\":1}}]}}}]";

    /**
     * A block loot table that rolls the source loot table. With {@code silkToUbVariant}, a
     * silk-touch tool drops the UB block itself instead.
     */
    public static String lootTable(String ubId, String sourceLootTableId, boolean silkToUbVariant) {
        JsonObject entry = new JsonObject();
        entry.addProperty("type", "minecraft:loot_table");
        entry.addProperty("value", sourceLootTableId);
        // Alternatives takes the first child whose conditions pass. Silk touch is listed first, so
        // it drops the UB block; otherwise the source table rolls.
        if (silkToUbVariant) {
            JsonObject self = new JsonObject();
            self.addProperty("type", "minecraft:item");
            self.addProperty("name", ubId);
            // Parsed per call, so each table gets its own condition tree.
            self.add("conditions", JsonParser.parseString(SILK_TOUCH));
            JsonArray children = new JsonArray();
            children.add(self);
            children.add(entry);
            entry = new JsonObject();
            entry.addProperty("type", "minecraft:alternatives");
            entry.add("children", children);
        }
        JsonObject pool = new JsonObject();
        // Exactly one roll per break; luck adds no rolls.
        pool.addProperty("rolls", 1.0);
        pool.addProperty("bonus_rolls", 0.0);
        pool.add("entries", array(entry));
        JsonObject table = new JsonObject();
        table.addProperty("type", "minecraft:block");
        table.add("pools", array(pool));
        return table.toString();
    }

    private static JsonArray array(JsonObject element) {
        JsonArray a = new JsonArray();
        a.add(element);
        return a;
    }

    /**
     * A cooking recipe ({@code minecraft:smelting}, {@code minecraft:blasting}, ...) turning the
     * ingredient item into the result item, with 0.7 experience.
     */
    public static String cookingRecipe(String type, String ingredientItem, String resultItem, int cookTime) {
        JsonObject ingredient = new JsonObject();
        ingredient.addProperty("item", ingredientItem);
        JsonObject result = new JsonObject();
        result.addProperty("id", resultItem);
        JsonObject o = new JsonObject();
        // The type is written as given; it decides which cooking block accepts the recipe.
        o.addProperty("type", type);
        o.addProperty("category", "misc");
        o.add("ingredient", ingredient);
        o.add("result", result);
        // Every recipe gives 0.7 experience; cookTime is in ticks, e.g. 200 is ten seconds.
        o.addProperty("experience", 0.7);
        o.addProperty("cookingtime", cookTime);
        return o.toString();
    }
}
