package dorletro.undergroundbiomes.world;

import com.mojang.logging.LogUtils;

import dorletro.undergroundbiomes.config.UBConfig;
import dorletro.undergroundbiomes.core.ModBlocks;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

import org.slf4j.Logger;

/**
 * Warns when a block from a mod other than vanilla or UB has an id-path equal
 * to a UB host-stone material (see {@link ModBlocks#BASE_STONE_PATHS}). Such
 * blocks generate inside UB strata without being re-stratified, so a world can
 * show two visually different stones of the same material.
 *
 * <p>Only registry ids are compared. Disabled by the
 * {@code WarnDuplicateHostStones} config option.
 */
public final class HostStoneCollisionWarning {

    private HostStoneCollisionWarning() {}

    private static final Logger LOG = LogUtils.getLogger();

    public static void run() {
        // The config switch is checked first, so nothing is scanned when disabled.
        if (!UBConfig.SPECIFIC.warnDuplicateHostStones()) return;

        Set<String> ubMaterials = ubStoneMaterials();
        List<String> collisions = new ArrayList<>();
        for (ResourceLocation id : BuiltInRegistries.BLOCK.keySet()) {
            String ns = id.getNamespace();
            // Vanilla and UB blocks are skipped; only other namespaces count.
            if ("minecraft".equals(ns) || "undergroundbiomes".equals(ns)) continue;
            // Only an exact path match counts, e.g. a mod's "other:granite" matches a UB stone
            // whose material is "granite".
            if (ubMaterials.contains(id.getPath())) collisions.add(id.toString());
        }
        if (collisions.isEmpty()) return;

        Collections.sort(collisions);
        LOG.warn("[UB] {} block(s) from other mods duplicate a UB host stone: {}. " +
                        "They generate inside UB strata without being re-stratified, so a world " +
                        "can show two visually different stones of the same material. If these " +
                        "are Quark's big_stone_clusters, disable them in Quark's world config. " +
                        "Set UB config 'WarnDuplicateHostStones' = false to silence this.",
                collisions.size(), collisions);
    }

    /** The material names of UB's base stones: each path after its first underscore, or the whole path if it has none. */
    private static Set<String> ubStoneMaterials() {
        Set<String> out = new HashSet<>();
        for (String path : ModBlocks.BASE_STONE_PATHS) {
            int underscore = path.indexOf('_');
            // Only the first underscore splits, e.g. "a_b_c" yields "b_c".
            out.add(underscore >= 0 ? path.substring(underscore + 1) : path);
        }
        return out;
    }
}
