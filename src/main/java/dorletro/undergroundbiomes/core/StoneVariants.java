package dorletro.undergroundbiomes.core;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;

import org.jetbrains.annotations.Nullable;

/**
 * Pairs each registered UB stone variant with the vanilla block it stands for, e.g.
 * {@code igneous_basalt_cobblestone_slab} with {@code minecraft:cobblestone_slab}. The pairs come
 * from the ids in {@link ModBlocks#BLOCKS}: a base-stone path plus a known style suffix.
 * Ore variants and overgrown stones have no counterpart.
 */
public final class StoneVariants {

    private StoneVariants() {}

    /** Style suffix after the base-stone path, mapped to the vanilla block path it stands for. */
    private static final Map<String, String> SUFFIX_TO_VANILLA = Map.ofEntries(
            Map.entry("", "stone"),
            Map.entry("_slab", "stone_slab"),
            Map.entry("_stairs", "stone_stairs"),
            Map.entry("_wall", "cobblestone_wall"),
            Map.entry("_button", "stone_button"),
            Map.entry("_cobblestone", "cobblestone"),
            Map.entry("_cobblestone_slab", "cobblestone_slab"),
            Map.entry("_cobblestone_stairs", "cobblestone_stairs"),
            Map.entry("_cobblestone_wall", "cobblestone_wall"),
            Map.entry("_cobblestone_button", "stone_button"),
            Map.entry("_brick", "stone_bricks"),
            Map.entry("_brick_slab", "stone_brick_slab"),
            Map.entry("_brick_stairs", "stone_brick_stairs"),
            Map.entry("_brick_wall", "stone_brick_wall"),
            Map.entry("_mossy", "mossy_cobblestone"),
            Map.entry("_mossy_cobblestone", "mossy_cobblestone"),
            Map.entry("_infested_stone", "infested_stone"),
            Map.entry("_sand", "sand"),
            Map.entry("_suspicious_sand", "suspicious_sand"),
            Map.entry("_gravel", "gravel"),
            Map.entry("_suspicious_gravel", "suspicious_gravel"),
            Map.entry("_clay", "clay"),
            Map.entry("_sandstone", "sandstone"),
            Map.entry("_sandstone_cut", "cut_sandstone"),
            Map.entry("_sandstone_smooth", "smooth_sandstone"),
            Map.entry("_sandstone_chiseled", "chiseled_sandstone"),
            Map.entry("_dripstone", "pointed_dripstone"));

    /** UB block path to vanilla counterpart, in registration order. */
    private static final Map<String, ResourceLocation> COUNTERPARTS = new LinkedHashMap<>();

    /** Vanilla counterpart to its UB block ids, in registration order. */
    private static final Map<ResourceLocation, List<ResourceLocation>> BY_COUNTERPART = new LinkedHashMap<>();

    static {
        // ModBlocks has added every stone variant to BLOCKS by the time its class is initialised.
        for (var holder : ModBlocks.BLOCKS.getEntries()) {
            // Runs once, on first use of this class. Ids added to BLOCKS later are never paired.
            ResourceLocation id = holder.getId();
            ResourceLocation vanilla = counterpartOf(id.getPath());
            // Ore, overgrown and any unknown ids are skipped, so every list in BY_COUNTERPART has
            // at least one id.
            if (vanilla == null) continue;
            COUNTERPARTS.put(id.getPath(), vanilla);
            // Several UB blocks can share one counterpart. Both "_wall" and "_cobblestone_wall"
            // give minecraft:cobblestone_wall, and both "_mossy" and "_mossy_cobblestone" give
            // minecraft:mossy_cobblestone.
            BY_COUNTERPART.computeIfAbsent(vanilla, k -> new ArrayList<>()).add(id);
        }
    }

    /**
     * The vanilla block a registered UB block stands for, or null if it has none.
     *
     * @param ubPath the UB block's path, e.g. {@code sedimentary_chalk_sand}
     */
    public static @Nullable ResourceLocation vanillaCounterpart(String ubPath) {
        // Null for ids with no pair and for paths that were never registered.
        return COUNTERPARTS.get(ubPath);
    }

    /** Each vanilla counterpart with the UB block ids that stand for it; no list is empty. */
    public static Map<ResourceLocation, List<ResourceLocation>> byCounterpart() {
        return Collections.unmodifiableMap(BY_COUNTERPART);
    }

    /** Splits the path into base stone and suffix; null unless both are known. */
    private static @Nullable ResourceLocation counterpartOf(String path) {
        // The first base stone that is a prefix of the path decides. No later stone is tried, even
        // when the rest of the path is not a known suffix.
        for (String stone : ModBlocks.BASE_STONE_PATHS) {
            if (!path.startsWith(stone)) continue;
            // The suffix is matched whole, so ore ids like "<stone>_minecraft_coal_ore" find none.
            String vanilla = SUFFIX_TO_VANILLA.get(path.substring(stone.length()));
            // Example: "igneous_basalt_cobblestone_slab" with stone "igneous_basalt" leaves
            // "_cobblestone_slab", which gives minecraft:cobblestone_slab. A path equal to the
            // stone leaves "" and gives minecraft:stone.
            return vanilla == null ? null : ResourceLocation.withDefaultNamespace(vanilla);
        }
        return null;
    }
}
