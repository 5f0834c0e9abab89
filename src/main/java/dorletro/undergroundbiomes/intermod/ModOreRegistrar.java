package dorletro.undergroundbiomes.intermod;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.mojang.logging.LogUtils;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Stream;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

import org.slf4j.Logger;

/**
 * Reads the modded ore configs and fills {@link OresRegistry}.
 *
 * <p>Each file {@code config/undergroundbiomes/ores/*.json} holds one ore object or an array of
 * them. Fields (only {@code baseOre} is required):
 * <ul>
 *   <li>{@code baseOre}: block id of the source ore;</li>
 *   <li>{@code overlay}: texture id (e.g. {@code mymod:block/zinc_overlay}); the first layer
 *       when {@code secondaryOverlay} is set, otherwise used only when the base ore has no
 *       texture of its own;</li>
 *   <li>{@code overlayOverride}: texture id used instead of the base ore's own texture;</li>
 *   <li>{@code color}: tint of the overlay, {@code "#RRGGBB"};</li>
 *   <li>{@code secondaryOverlay}, {@code secondaryColor}: a second tinted layer; with it the
 *       texture is built from the two tinted layers;</li>
 *   <li>{@code smeltResult}: item id; adds smelting and blasting recipes;</li>
 *   <li>{@code lightValue}: 0..15 (more counts as 15); absent or negative copies the base ore's;</li>
 *   <li>{@code extraTags}: tags for the UB blocks ({@code block}) and/or items ({@code item});
 *       both flags default to false; a tag that is not a valid id is dropped.</li>
 * </ul>
 * <pre>{@code
 * {"baseOre": "create:zinc_ore", "smeltResult": "create:zinc_ingot", "lightValue": 0,
 *  "extraTags": [{"tag": "c:ores/zinc", "block": true, "item": true}]}
 * }</pre>
 * Files are read in name order. A missing folder means no modded ores; a file that cannot be
 * read or parsed is logged and skipped, and so is an entry without a valid {@code baseOre}.
 */
public final class ModOreRegistrar {

    private ModOreRegistrar() {}

    private static final Logger LOG = LogUtils.getLogger();
    /**
     * Gson fills OreEntry by component name. Absent fields become null, and ExtraTag's boolean
     * flags become false.
     */
    private static final Gson GSON = new Gson();
    /** The vanilla stone ores hosted on every base stone; copper carries its tint. */
    private static final String[][] VANILLA_ORES = {
            {"coal_ore", null}, {"iron_ore", null}, {"copper_ore", "#B87333"}, {"lapis_ore", null},
            {"redstone_ore", null}, {"gold_ore", null}, {"diamond_ore", null}, {"emerald_ore", null}};

    /**
     * Read and written only inside the synchronized ensureSetup.
     */
    private static boolean setupDone;

    /** A tag given to the UB block and/or its item. */
    public record ExtraTag(String tag, boolean block, boolean item) {}

    /** A configured base ore and its light level; a negative level means "not configured". */
    public record ModdedOre(ResourceLocation baseOre, int lightValue) {}

    /** One entry of an ore config file, as parsed by Gson. */
    private record OreEntry(String baseOre, String overlay, String overlayOverride, String color,
                            String secondaryOverlay, String secondaryColor, String smeltResult,
                            Integer lightValue, List<ExtraTag> extraTags) {}

    /**
     * The configured ores, read from the config files alone, so it can run before any registry
     * is filled. The list may repeat a base ore.
     */
    public static List<ModdedOre> moddedOresForRegistration(Path configDir) {
        List<ModdedOre> out = new ArrayList<>();
        for (OreEntry e : readEntries(configDir)) {
            // parse cannot fail here, because readEntries keeps only entries whose baseOre passes
            // tryParse. Light values: 20 becomes 15, absent becomes -1, and -3 stays -3, which
            // also means "not configured".
            out.add(new ModdedOre(ResourceLocation.parse(e.baseOre()),
                    e.lightValue() == null ? -1 : Math.min(15, e.lightValue())));
        }
        return out;
    }

    /**
     * Fills {@link OresRegistry} once per process: the vanilla ores first, then every configured
     * ore whose base ore is in the block registry. Later calls do nothing.
     */
    public static synchronized void ensureSetup(Path configDir) {
        if (setupDone) return;
        // Set before any work. A failure partway leaves setup marked done and is never retried,
        // and a nested call returns at once.
        setupDone = true;
        for (String[] ore : VANILLA_ORES) {
            ResourceLocation id = ResourceLocation.withDefaultNamespace(ore[0]);
            // A vanilla ore missing from the registry is skipped without a log line.
            if (BuiltInRegistries.BLOCK.containsKey(id)) {
                // Vanilla ores get no overlay. Only copper carries a tint.
                UBOreConfig cfg = new UBOreConfig(id.toString(), null, ore[1]);
                OresRegistry.INSTANCE.requestOreSetup(BuiltInRegistries.BLOCK.get(id), cfg, cfg.getExtraTags(), null, null);
            }
        }
        int configured = 0;
        for (OreEntry e : readEntries(configDir)) {
            ResourceLocation id = ResourceLocation.parse(e.baseOre());
            // This check makes the result differ from moddedOresForRegistration, which still lists
            // unregistered base ores.
            if (!BuiltInRegistries.BLOCK.containsKey(id)) {
                LOG.info("[UB] configured ore {} is not registered; skipped", id);
                continue;
            }
            UBOreConfig cfg = new UBOreConfig(e.baseOre(), e.overlay(), e.color());
            // secondaryColor may be null here.
            if (e.secondaryOverlay() != null) cfg.secondaryLayer(e.secondaryOverlay(), e.secondaryColor());
            if (e.extraTags() != null) {
                for (ExtraTag t : e.extraTags()) {
                    // Null array elements, null tags and tags that are not valid ids are dropped
                    // without a log line.
                    if (t != null && t.tag() != null && ResourceLocation.tryParse(t.tag()) != null) {
                        cfg.addExtraTag(t.tag(), t.block(), t.item());
                    }
                }
            }
            // The vanilla ores are requested first and the first definition of an id wins. So a
            // config entry for e.g. minecraft:coal_ore changes nothing, and for a base ore listed
            // twice the first file by name wins.
            OresRegistry.INSTANCE.requestOreSetup(BuiltInRegistries.BLOCK.get(id), cfg, cfg.getExtraTags(),
                    e.overlayOverride(), e.smeltResult());
            // Counts entries, including those whose definitions all existed already.
            configured++;
        }
        LOG.info("[UB] ore setup: {} configured ores", configured);
    }

    /** Every valid entry of every ore config file, files in name order. */
    private static List<OreEntry> readEntries(Path configDir) {
        // Resolves to <configDir>/undergroundbiomes/ores.
        Path dir = configDir.resolve("undergroundbiomes").resolve("ores");
        List<OreEntry> out = new ArrayList<>();
        // A missing folder, or a plain file with that name, gives no entries.
        if (!Files.isDirectory(dir)) return out;
        List<Path> files;
        try (Stream<Path> s = Files.list(dir)) {
            // The ".json" match is case-sensitive. Sorting gives a stable file order, which
            // decides which duplicate wins.
            files = s.filter(p -> p.getFileName().toString().endsWith(".json")).sorted().toList();
        } catch (IOException e) {
            LOG.warn("[UB] cannot list ore configs in {}: {}", dir, e.toString());
            return out;
        }
        for (Path f : files) {
            try {
                JsonElement root = JsonParser.parseString(Files.readString(f, StandardCharsets.UTF_8));
                // Entries are collected per file, so a file failing halfway adds nothing.
                List<OreEntry> entries = new ArrayList<>();
                for (JsonElement el : root.isJsonArray() ? root.getAsJsonArray().asList() : List.of(root)) {
                    // An element that is not an object, e.g. a bare string, throws here. The catch
                    // below then drops the whole file.
                    OreEntry e = GSON.fromJson(el, OreEntry.class);
                    if (e == null || e.baseOre() == null || ResourceLocation.tryParse(e.baseOre()) == null) {
                        LOG.warn("[UB] ore config {}: entry without a valid baseOre skipped", f.getFileName());
                    } else {
                        entries.add(e);
                    }
                }
                out.addAll(entries);
            } catch (IOException | RuntimeException e) {
                LOG.warn("[UB] ore config {} skipped: {}", f.getFileName(), e.toString());
            }
        }
        return out;
    }
}
