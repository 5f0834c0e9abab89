package dorletro.undergroundbiomes.client.overlay;

import com.google.gson.JsonObject;

import java.util.Map;
import java.util.TreeMap;

/**
 * Builds the JSON files the runtime client pack serves for modded ore blocks: English names,
 * blockstates, block models and item models.
 */
public final class OverlayResourceJson {

    private OverlayResourceJson() {}

    /**
     * English name from a host stone path and an ore path, the stone type prefix dropped, e.g.
     * ("sedimentary_limestone", "tin_ore") gives "Limestone Tin Ore".
     */
    public static String displayName(String hostStonePath, String orePath) {
        // Only one of the three type prefixes is removed, and only at the start; other paths are
        // kept whole.
        String stone = hostStonePath.replaceFirst("^(igneous|metamorphic|sedimentary)_", "");
        return titleCase(stone) + " " + titleCase(orePath);
    }

    /** Words split on '_' and '/', each with an upper-case first letter. */
    private static String titleCase(String path) {
        StringBuilder sb = new StringBuilder();
        // Empty pieces from doubled or edge separators are skipped, e.g. "tin__ore" gives "Tin
        // Ore"; only first letters change case.
        for (String w : path.split("[_/]")) {
            if (w.isEmpty()) continue;
            if (sb.length() > 0) sb.append(' ');
            sb.append(Character.toUpperCase(w.charAt(0))).append(w.substring(1));
        }
        return sb.toString();
    }

    /** An en_us.json with one {@code block.<ns>.<path>} key per entry, sorted by key. */
    public static String lang(String ns, Map<String, String> futurePathToName) {
        JsonObject o = new JsonObject();
        // The copy into a TreeMap sorts by path, so output does not depend on the caller's map
        // order, and leaves that map untouched.
        new TreeMap<>(futurePathToName).forEach((path, name) -> o.addProperty("block." + ns + "." + path, name));
        return o.toString();
    }

    /** A blockstate with a single variant using the block model {@code <ns>:block/<id>}. */
    public static String blockstate(String ns, String id) {
        // Values are concatenated without JSON escaping, so ns and id must be plain resource-path
        // characters.
        return "{\"variants\":{\"\":{\"model\":\"" + ns + ":block/" + id + "\"}}}";
    }

    /** A cube_all block model textured with the composite {@code <ns>:block/custom_ore/<id>}. */
    public static String blockModel(String ns, String id) {
        // The texture sits under block/custom_ore/, next to the block model of the same id.
        return "{\"parent\":\"minecraft:block/cube_all\",\"textures\":{\"all\":\"" + ns + ":block/custom_ore/" + id + "\"}}";
    }

    /** An item model whose parent is the block model {@code <ns>:block/<id>}. */
    public static String itemModel(String ns, String id) {
        return "{\"parent\":\"" + ns + ":block/" + id + "\"}";
    }
}
