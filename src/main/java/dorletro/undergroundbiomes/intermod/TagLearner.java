package dorletro.undergroundbiomes.intermod;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.mojang.logging.LogUtils;

import dorletro.undergroundbiomes.config.UBConfig;
import dorletro.undergroundbiomes.core.StoneVariants;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.stream.Collectors;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.neoforged.fml.loading.FMLPaths;
import net.neoforged.neoforge.event.TagsUpdatedEvent;
import net.neoforged.neoforge.event.server.ServerStartedEvent;

import org.slf4j.Logger;

/**
 * Learns the block and item tags that a source block carries but its variant lacks.
 *
 * <p>Two learning routes, both writing the same store ({@code learned_tags.json}) and both
 * subject to {@code config smartOreTagSync}:</p>
 *
 * <ol>
 *   <li><b>Ore variants</b>. Each base ore is compared with its first ore variant from
 *       {@link OresRegistry}.</li>
 *   <li><b>Stone counterparts</b>. Each counterpart from {@link StoneVariants#byCounterpart()}
 *       is compared with its first variant.</li>
 * </ol>
 */
public final class TagLearner {

    private static final Logger LOG = LogUtils.getLogger();

    /**
     * How many times the auto-learn pass may trigger a full server-data reload.
     */
    private static final int MAX_RELOADS_PER_SESSION = 3;

    /**
     * Pretty printing keeps learned_tags.json readable and editable by hand; load tolerates
     * entries that do not parse.
     */
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();

    /**
     * Learned tags for a source block.
     *
     * @param block block-tag ids
     * @param item  item-tag ids of the block's item form
     */
    public record Learned(Set<String> block, Set<String> item) {
        static Learned empty() {
            // TreeSet keeps the tags sorted, so saved files keep a stable order between passes.
            return new Learned(new TreeSet<>(), new TreeSet<>());
        }

        boolean isEmpty() {
            return block.isEmpty() && item.isEmpty();
        }
    }

    /** Source-block id -> learned tags. Written by the learn pass, read through {@link #learnedFor}. */
    private static final Map<ResourceLocation, Learned> STORE = load();

    /** Set when the store grew and a reload is still owed to apply it. */
    private static volatile boolean dirty = false;

    /** Remaining auto-reloads; bounds the re-learn loop. */
    private static volatile int reloadsLeft = MAX_RELOADS_PER_SESSION;

    private TagLearner() {}

    /**
     * The learned tags for a source block, or {@code null} if none were captured.
     *
     * @param baseOreId the source (base) block id
     * @return a copy of the learned tags, or {@code null}
     */
    public static synchronized Learned learnedFor(ResourceLocation baseOreId) {
        Learned l = STORE.get(baseOreId);
        // Copy so callers never see the live sets.
        return l == null ? null : new Learned(Set.copyOf(l.block()), Set.copyOf(l.item()));
    }

    /**
     * Learn tags whenever the server's tag data is (re)loaded. Incremental — only
     * tags missing from the store are added.
     */
    public static void onTagsUpdated(TagsUpdatedEvent event) {
        // Only server data loads feed learning; client-side tag syncs are ignored.
        if (event.getUpdateCause() != TagsUpdatedEvent.UpdateCause.SERVER_DATA_LOAD) return;
        if (!UBConfig.SPECIFIC.smartOreTagSync()) return;
        // A failed pass is logged and skipped.
        try {
            learn();
        } catch (RuntimeException ex) {
            // Catching RuntimeException keeps a failed pass from breaking the tag reload; the
            // store keeps what the earlier routes already added.
            LOG.warn("[UB] smart tag sync: skipped this pass ({})", ex.toString());
        }
    }

    private static synchronized void learn() {
        // Two routes feed the same store:
        //  1. ore variants — each base ore against its first ore variant.
        Map<ResourceLocation, ResourceLocation> repVariant = new LinkedHashMap<>();
        for (OresRegistry.FlatOreDefinition d : OresRegistry.INSTANCE.definitions()) {
            // putIfAbsent keeps only the first definition per base ore, so the first listed
            // variant stands for all of them.
            repVariant.putIfAbsent(d.baseOreId(), d.futureOreId());
        }

        boolean grew = false;

        // 1.
        for (Map.Entry<ResourceLocation, ResourceLocation> e : repVariant.entrySet()) {
            ResourceLocation src = e.getKey();
            ResourceLocation variant = e.getValue();
            // Entries are created on demand and removed again if still empty, so the store never
            // keeps an empty record.
            Learned cur = STORE.computeIfAbsent(src, k -> Learned.empty());
            grew |= addMissing(cur.block(), blockTags(src), blockTags(variant));
            grew |= addMissing(cur.item(), itemTags(src), itemTags(variant));
            if (cur.isEmpty()) STORE.remove(src);
        }

        // 2. Stone counterparts — each counterpart against its first variant.
        for (Map.Entry<ResourceLocation, List<ResourceLocation>> e : StoneVariants.byCounterpart().entrySet()) {
            ResourceLocation ref = e.getKey();
            // get(0) assumes every counterpart list holds at least one variant; an empty list
            // throws and the pass is skipped.
            ResourceLocation rep = e.getValue().get(0);
            Learned cur = STORE.computeIfAbsent(ref, k -> Learned.empty());
            grew |= addMissing(cur.block(), blockTags(ref), blockTags(rep));
            grew |= addMissing(cur.item(), itemTags(ref), itemTags(rep));
            if (cur.isEmpty()) STORE.remove(ref);
        }

        if (grew) {
            // The file is written only when something new was added, so a pass that finds nothing
            // new leaves the file untouched.
            save();
            // Learned tags only take effect after a reload; dirty marks that one is owed, and
            // maybeReload acts on it.
            dirty = true;
            int total = STORE.values().stream().mapToInt(l -> l.block().size() + l.item().size()).sum();
            LOG.info("[UB] smart tag sync: learned new tags ({} total across {} references: ore + stone-variant)",
                    total, STORE.size());
        }
    }

    /** Apply newly-learned tags once the server has started — see {@link #maybeReload}. */
    public static void onServerStarted(ServerStartedEvent event) {
        maybeReload(event.getServer());
    }

    private static void maybeReload(MinecraftServer server) {
        // The reload budget ends the loop: a reload runs learn again, which can set dirty again,
        // but at most MAX_RELOADS_PER_SESSION reloads run in a session.
        if (!dirty || reloadsLeft <= 0 || !UBConfig.SPECIFIC.smartOreTagSync()) return;
        // dirty is cleared before the reload starts, so a pass during the reload that learns more
        // can set it again for the follow-up check.
        dirty = false;
        reloadsLeft--;
        LOG.info("[UB] smart tag sync: reloading server data to apply learned tags ({} reload(s) left)", reloadsLeft);
        // Full data reload; once it completes, check again on the server thread in case that reload
        // learned more tags, up to MAX_RELOADS_PER_SESSION reloads.
        server.reloadResources(server.getPackRepository().getSelectedIds()).whenComplete((v, t) -> server.execute(() -> maybeReload(server)));
    }

    /** Add source tags absent from the variant; return whether anything was added. */
    private static boolean addMissing(Set<String> into, Set<String> source, Set<String> variant) {
        boolean grew = false;
        for (String tag : source) {
            // A tag counts only if the source has it and the variant lacks it; the store is never
            // pruned, so once learned a tag stays even if the variant later gets it.
            if (!variant.contains(tag)) grew |= into.add(tag);
        }
        return grew;
    }

    private static Set<String> blockTags(ResourceLocation id) {
        // Unknown ids give no tags rather than the registry's default block.
        if (!BuiltInRegistries.BLOCK.containsKey(id)) return Set.of();
        return BuiltInRegistries.BLOCK.get(id).builtInRegistryHolder().tags()
                .map(TagKey::location).map(ResourceLocation::toString)
                .collect(Collectors.toCollection(TreeSet::new));
    }

    private static Set<String> itemTags(ResourceLocation blockId) {
        if (!BuiltInRegistries.BLOCK.containsKey(blockId)) return Set.of();
        Item item = BuiltInRegistries.BLOCK.get(blockId).asItem();
        // Blocks without an item form map to AIR, which has no item tags of its own to learn.
        if (item == Items.AIR) return Set.of();
        return item.builtInRegistryHolder().tags()
                .map(TagKey::location).map(ResourceLocation::toString)
                .collect(Collectors.toCollection(TreeSet::new));
    }

    // ---------- store persistence ----------

    private static Path file() {
        return FMLPaths.CONFIGDIR.get().resolve("undergroundbiomes").resolve("learned_tags.json");
    }

    private static Map<ResourceLocation, Learned> load() {
        Path path = file();
        // Sorted by id for a stable iteration order.
        Map<ResourceLocation, Learned> store =
                new TreeMap<>(Comparator.comparing(ResourceLocation::toString));
        // A missing file means a fresh empty store, with no warning.
        if (!Files.exists(path)) return store;
        try {
            String json = Files.readString(path, StandardCharsets.UTF_8);
            // The raw Map.class parse gives no type checking; a wrong JSON shape surfaces as a
            // ClassCastException inside the per-entry catch.
            Map<String, Map<String, List<String>>> raw =
                    GSON.fromJson(json, Map.class);
            if (raw != null) {
                for (Map.Entry<String, Map<String, List<String>>> e : raw.entrySet()) {
                    // Per-entry try/catch: one malformed key (e.g. a hand-edited path that is not a valid
                    // ResourceLocation) must drop just that entry, not the whole store via the outer catch.
                    try {
                        Map<String, List<String>> kinds = e.getValue();
                        Learned learned = new Learned(
                                new TreeSet<>(kinds.getOrDefault("block", List.of())),
                                new TreeSet<>(kinds.getOrDefault("item", List.of())));
                        // Entries with no tags are dropped on load, matching the rule in learn
                        // that an empty record is never kept.
                        if (!learned.isEmpty()) {
                            store.put(ResourceLocation.parse(e.getKey()), learned);
                        }
                    } catch (RuntimeException perEntry) {
                        LOG.warn("[UB] smart tag sync: skipping unreadable learned-tags entry '{}' ({})",
                                e.getKey(), perEntry.toString());
                    }
                }
            }
        } catch (IOException | RuntimeException ex) {
            // Any read or parse failure starts with an empty store; the next save then overwrites
            // the old file.
            LOG.warn("[UB] smart tag sync: could not read {} ({}) — starting fresh", path, ex.toString());
        }
        return store;
    }

    private static void save() {
        // A TreeMap keyed by string gives the same order as the store's comparator, so output
        // stays sorted.
        Map<String, Map<String, List<String>>> raw = new TreeMap<>();
        for (Map.Entry<ResourceLocation, Learned> e : STORE.entrySet()) {
            Map<String, List<String>> kinds = new LinkedHashMap<>();
            kinds.put("block", List.copyOf(e.getValue().block()));
            kinds.put("item", List.copyOf(e.getValue().item()));
            raw.put(e.getKey().toString(), kinds);
        }
        Path path = file();
        try {
            Files.createDirectories(path.getParent());
            Files.writeString(path, GSON.toJson(raw), StandardCharsets.UTF_8);
        } catch (IOException ex) {
            // A failed write is only logged; the tags stay learned in memory for this session but
            // may be learned again next time.
            LOG.warn("[UB] smart tag sync: could not write {} ({})", path, ex.toString());
        }
    }
}
