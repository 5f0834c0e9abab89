package dorletro.undergroundbiomes.common;

import com.mojang.logging.LogUtils;

import dorletro.undergroundbiomes.config.UBConfig;
import dorletro.undergroundbiomes.core.StoneVariants;
import dorletro.undergroundbiomes.intermod.ModOreRegistrar;
import dorletro.undergroundbiomes.intermod.OresRegistry;
import dorletro.undergroundbiomes.intermod.TagLearner;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;

import net.minecraft.SharedConstants;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.PackLocationInfo;
import net.minecraft.server.packs.PackResources;
import net.minecraft.server.packs.PackType;
import net.minecraft.server.packs.metadata.MetadataSectionSerializer;
import net.minecraft.server.packs.metadata.pack.PackMetadataSection;
import net.minecraft.server.packs.resources.IoSupplier;
import net.neoforged.fml.loading.FMLPaths;

import org.jetbrains.annotations.Nullable;
import org.slf4j.Logger;

/**
 * A runtime server data pack exposing generated content for the ores
 * registered in {@link OresRegistry}:
 * <ul>
 *   <li>tags learned from each base ore (and from the counterparts of stone
 *       variants) via {@link TagLearner};
 *   <li>for modded ores: host stone, {@code c:ores}, {@code c:ores_in_ground/stone},
 *       {@code mineable/pickaxe} and per-ore extra tags;
 *   <li>for modded ores: a loot table built from the base ore's loot table;
 *   <li>for modded ores with a smelt result: smelting and blasting recipes.
 * </ul>
 * The files are built on first access and cached afterwards.
 */
public final class RuntimeServerData implements PackResources {

    private static final Logger LOG = LogUtils.getLogger();

    private final PackLocationInfo location;
    private Map<ResourceLocation, byte[]> files;

    public RuntimeServerData(PackLocationInfo location) {
        this.location = location;
    }

    /**
     * Built once, on the first call from any pack method; later calls return the cached map. There
     * is no lock, so concurrent first calls may each build the map and the last write wins.
     */
    private Map<ResourceLocation, byte[]> files() {
        if (files != null) return files;

        // Make sure the mod ores are set up before we enumerate them.
        ModOreRegistrar.ensureSetup(FMLPaths.CONFIGDIR.get());
        // Both maps order keys by their string form, so tag files and listings come out in a
        // stable order from run to run.
        Map<ResourceLocation, TreeSet<String>> tags = new TreeMap<>(Comparator.comparing(ResourceLocation::toString));
        Map<ResourceLocation, byte[]> out = new TreeMap<>(Comparator.comparing(ResourceLocation::toString));
        int modded = 0;

        // Silk-touch setting for the generated loot tables; stays true when the
        // config value can't be read.
        boolean silkToUbVariant = true;
        try { silkToUbVariant = UBConfig.SPEC_SILK_TOUCH_UB_VARIANT.get(); } catch (RuntimeException ignored) { /* spec not bound yet */ }

        for (OresRegistry.FlatOreDefinition d : OresRegistry.INSTANCE.definitions()) {
            ResourceLocation baseOre = d.baseOreId();
            // The generated id keeps the future ore's path but always uses the undergroundbiomes
            // namespace.
            ResourceLocation ubLoc = ResourceLocation.fromNamespaceAndPath("undergroundbiomes", d.futureOreId().getPath());
            // Definitions whose block never made it into the registry produce no tags, loot or
            // recipes.
            if (!BuiltInRegistries.BLOCK.containsKey(ubLoc)) continue;
            String ubId = ubLoc.toString();

            // Universal: tag inheritance from the base ore's learned tags.
            TagLearner.Learned learned = TagLearner.learnedFor(baseOre);
            if (learned != null) {
                for (String t : learned.block()) addTag(tags, "block", t, ubId);
                for (String t : learned.item()) addTag(tags, "item", t, ubId);
            }

            // Everything below targets modded ores only.
            if ("minecraft".equals(baseOre.getNamespace())) continue;
            // Counts only non-vanilla base ores; this is the "modded variants" figure in the log
            // line.
            modded++;

            // Host stone tag: the first '_' in the stone path becomes a '/'.
            String stonePath = d.hostStoneId().getPath();
            // Assumes the path contains '_'. With no underscore indexOf gives -1, substring(0, -1)
            // throws, and the whole build fails.
            int us = stonePath.indexOf('_');
            addTag(tags, "block",
                    "undergroundbiomes:" + stonePath.substring(0, us) + "/" + stonePath.substring(us + 1),
                    ubId);

            // Loot table built from the base ore's loot table.
            String sourceLootTable = baseOre.getNamespace() + ":blocks/" + baseOre.getPath();
            // The key is the file path inside the pack, so the loader sees this as
            // undergroundbiomes:blocks/<ore> loot.
            out.put(ResourceLocation.fromNamespaceAndPath("undergroundbiomes", "loot_table/blocks/" + d.futureOreId().getPath() + ".json"),
                    lootTable(ubId, sourceLootTable, silkToUbVariant));

            // Smelting and blasting recipes when the ore has a smelt result.
            String smelt = d.smeltResult();
            if (smelt != null) {
                String p = d.futureOreId().getPath();
                out.put(ResourceLocation.fromNamespaceAndPath("undergroundbiomes", "recipe/" + p + "_smelting.json"),
                        cookingRecipe("minecraft:smelting", ubId, smelt, 200));
                out.put(ResourceLocation.fromNamespaceAndPath("undergroundbiomes", "recipe/" + p + "_blasting.json"),
                        cookingRecipe("minecraft:blasting", ubId, smelt, 100));
            }

            // Common ore tags, pickaxe mineability and ore-in-ground tagging.
            addTag(tags, "block", "c:ores", ubId);
            addTag(tags, "item", "c:ores", ubId);
            addTag(tags, "block", "minecraft:mineable/pickaxe", ubId);
            addTag(tags, "block", "c:ores_in_ground/stone", ubId);
            addTag(tags, "item", "c:ores_in_ground/stone", ubId);

            // Per-ore tags recorded at registration.
            for (ModOreRegistrar.ExtraTag e : d.extraTags()) {
                if (e.block()) addTag(tags, "block", e.tag(), ubId);
                if (e.item()) addTag(tags, "item", e.tag(), ubId);
            }
        }

        // Stone variants inherit the tags learned from their counterpart block.
        for (Map.Entry<ResourceLocation, List<ResourceLocation>> e : StoneVariants.byCounterpart().entrySet()) {
            TagLearner.Learned learned = TagLearner.learnedFor(e.getKey());
            if (learned == null) continue;
            for (ResourceLocation ubBlockId : e.getValue()) {
                String ubId = ubBlockId.toString();
                for (String t : learned.block()) addTag(tags, "block", t, ubId);
                for (String t : learned.item()) addTag(tags, "item", t, ubId);
            }
        }

        // Tag files are added after the loot and recipe files. Their keys sit under tags/ and
        // cannot collide with loot_table/ or recipe/ keys.
        tags.forEach((loc, values) -> out.put(loc, tagJson(values)));

        files = out;
        LOG.info("[UB] runtime ore data: {} files ({} tag files) for {} modded variants", out.size(), tags.size(), modded);
        return files;
    }

    /**
     * The tag string must parse as a ResourceLocation or parse throws. For example, "c:ores" of
     * kind "item" maps to the file c:tags/item/ores.json. The TreeSet drops duplicate ids and
     * keeps the values sorted.
     */
    private static void addTag(Map<ResourceLocation, TreeSet<String>> tags, String kind, String tag, String ubId) {
        ResourceLocation t = ResourceLocation.parse(tag);
        ResourceLocation file = ResourceLocation.fromNamespaceAndPath(t.getNamespace(), "tags/" + kind + "/" + t.getPath() + ".json");
        tags.computeIfAbsent(file, k -> new TreeSet<>()).add(ubId);
    }

    private static byte[] tagJson(TreeSet<String> values) {
        return utf8(OreDataJson.tag(values));
    }

    private static byte[] lootTable(String ubId, String sourceLootTableId, boolean silkToUbVariant) {
        return utf8(OreDataJson.lootTable(ubId, sourceLootTableId, silkToUbVariant));
    }

    private static byte[] cookingRecipe(String type, String ingredientItem, String resultItem, int cookTime) {
        return utf8(OreDataJson.cookingRecipe(type, ingredientItem, resultItem, cookTime));
    }

    private static byte[] utf8(String s) {
        return s.getBytes(StandardCharsets.UTF_8);
    }

    @Override
    @Nullable
    public IoSupplier<InputStream> getResource(PackType packType, ResourceLocation location) {
        if (packType != PackType.SERVER_DATA) return null;
        byte[] data = files().get(location);
        // Each call makes a new stream over the same array, so a resource can be opened any number
        // of times.
        return data == null ? null : () -> new ByteArrayInputStream(data);
    }

    @Override
    public void listResources(PackType packType, String namespace, String path, ResourceOutput out) {
        if (packType != PackType.SERVER_DATA) return;
        for (Map.Entry<ResourceLocation, byte[]> e : files().entrySet()) {
            ResourceLocation loc = e.getKey();
            // Matching is a plain string prefix check on the path, such as "tags/block/".
            if (loc.getNamespace().equals(namespace) && loc.getPath().startsWith(path)) {
                byte[] data = e.getValue();
                out.accept(loc, () -> new ByteArrayInputStream(data));
            }
        }
    }

    @Override
    public Set<String> getNamespaces(PackType packType) {
        // Client resource requests see an empty pack and never trigger the build.
        if (packType != PackType.SERVER_DATA) return Set.of();
        Set<String> ns = new TreeSet<>();
        for (ResourceLocation loc : files().keySet()) ns.add(loc.getNamespace());
        return ns;
    }

    @Override
    @Nullable
    public IoSupplier<InputStream> getRootResource(String... elements) {
        // The pack has no root-level files.
        return null;
    }

    @Override
    @Nullable
    public <T> T getMetadataSection(MetadataSectionSerializer<T> deserializer) {
        // Only the pack metadata section is answered. Every other section, such as filters or
        // overlays, is absent.
        if (deserializer == PackMetadataSection.TYPE) {
            // The format is taken from the running game version, so the pack always counts as
            // compatible.
            int format = SharedConstants.getCurrentVersion().getPackVersion(PackType.SERVER_DATA);
            return (T) new PackMetadataSection(Component.literal("UB runtime ore data"), format, Optional.empty());
        }
        return null;
    }

    @Override
    public PackLocationInfo location() {
        return location;
    }

    @Override
    public void close() {
        // nothing to release
    }
}
