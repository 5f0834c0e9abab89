package dorletro.undergroundbiomes.intermod.gtceu;

import com.mojang.logging.LogUtils;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TreeMap;

import net.minecraft.resources.ResourceLocation;
import net.neoforged.fml.ModList;

import org.slf4j.Logger;

/**
 * Reads GTCEu's material registry and reduces every material that has an ore
 * property to the facts UB needs to generate an ore overlay per material — no
 * hardcoded material list.
 *
 * <p>Reflection-only, so nothing in GTCEu's API is referenced at compile time.
 *
 * <p>Returns {@link Map#of() empty} when GTCEu isn't loaded or any field/
 * method probe fails — callers treat it as "no GTCEu integration this run".
 */
public final class GTCEuMaterialScan {

    private GTCEuMaterialScan() {}

    private static final Logger LOG = LogUtils.getLogger();
    private static final String GTCEU = "gtceu";

    /** One scanned material, reduced to what ore-block generation needs. */
    public record OreMaterial(
            String name,          // e.g. "chromium" -> block "gtceu:chromium_ore"
            String iconSet,       // MaterialIconSet name
            ResourceLocation oreTexture, // GTCEu ore block texture for this icon set
            int argb,              // material colour, ARGB
            int secondaryArgb,    // secondary material colour, ARGB
            int harvestLevel      // block harvest level
    ) {}

    /**
     * Null until the first non-empty scan is stored; volatile so a map stored by one thread is
     * seen whole by others.
     */
    private static volatile Map<String, OreMaterial> cached;

    /**
     * Scan once (lazily) and cache. Returns an empty map if GTCEu is absent or
     * its API could not be read.
     */
    public static Map<String, OreMaterial> scan() {
        Map<String, OreMaterial> c = cached;
        if (c != null) return c;
        // Checked on every uncached call, so with GTCEu absent the registry is never probed and
        // nothing is cached.
        if (!ModList.get().isLoaded(GTCEU)) return Map.of();
        Map<String, OreMaterial> read = read();
        if (!read.isEmpty()) {
            // Only cache a non-empty scan, so a later call can rescan after an
            // empty result.
            cached = read;
        }
        return read;
    }

    /**
     * Any missing class, field or method, or a failing cast or invoke, lands in the catch and
     * yields an empty map rather than a partial one.
     */
    private static Map<String, OreMaterial> read() {
        try {
            Class<?> api = Class.forName("com.gregtechceu.gtceu.api.GTCEuAPI");
            Object manager = api.getField("materialManager").get(null);
            if (manager == null) return Map.of();

            Class<?> propKeyCls = Class.forName("com.gregtechceu.gtceu.api.material.material.properties.PropertyKey");
            Object oreKey = propKeyCls.getField("ORE").get(null);

            Class<?> matCls = Class.forName("com.gregtechceu.gtceu.api.material.material.Material");
            Method hasProperty = matCls.getMethod("hasProperty", propKeyCls);
            Method getName = matCls.getMethod("getName");
            Method getARGB = matCls.getMethod("getMaterialARGB");
            Method getSecondary = matCls.getMethod("getMaterialSecondaryARGB");
            Method getIconSet = matCls.getMethod("getMaterialIconSet");
            Method getHarvestLevel = matCls.getMethod("getBlockHarvestLevel");

            Class<?> iconSetCls = Class.forName("com.gregtechceu.gtceu.api.material.material.info.MaterialIconSet");
            Field iconSetName = iconSetCls.getField("name");

            Class<?> iconTypeCls = Class.forName("com.gregtechceu.gtceu.api.material.material.info.MaterialIconType");
            Object oreType = iconTypeCls.getField("ore").get(null);
            Method getBlockTexturePath = iconTypeCls.getMethod("getBlockTexturePath", iconSetCls, boolean.class);

            Map<String, OreMaterial> out = new LinkedHashMap<>();
            // The manager is cast to Iterable; if it is not one, the ClassCastException is caught
            // below like any other probe failure.
            for (Object material : (Iterable<?>) manager) {
                // Materials without the ORE property are skipped, so the map holds only
                // ore-bearing materials.
                if (!(boolean) hasProperty.invoke(material, oreKey)) continue;
                Object iconSet = getIconSet.invoke(material);
                String name = (String) getName.invoke(material);
                String set = (String) iconSetName.get(iconSet);
                // The second argument is passed as false; the texture comes from the shared "ore"
                // icon type for this material's icon set.
                ResourceLocation tex = (ResourceLocation) getBlockTexturePath.invoke(oreType, iconSet, false);
                int argb = (int) getARGB.invoke(material);
                int secondary = (int) getSecondary.invoke(material);
                int hl = (int) getHarvestLevel.invoke(material);
                // Keyed by name in iteration order; a repeated name keeps the first insertion
                // position but the later value.
                out.put(name, new OreMaterial(name, set, tex, argb, secondary, hl));
            }
            logSummary(out);
            return out;
        } catch (ReflectiveOperationException | RuntimeException e) {
            LOG.warn("[UB] GTCEu material scan failed ({}) — GTCEu ore integration disabled this run", e.toString());
            return Map.of();
        }
    }

    private static void logSummary(Map<String, OreMaterial> out) {
        // TreeMaps so the logged counts come out in sorted key order.
        Map<String, Integer> byIconSet = new TreeMap<>();
        Map<Integer, Integer> byHarvest = new TreeMap<>();
        for (OreMaterial m : out.values()) {
            byIconSet.merge(m.iconSet(), 1, Integer::sum);
            byHarvest.merge(m.harvestLevel(), 1, Integer::sum);
        }
        LOG.info("[UB] GTCEu material scan: {} ore materials across {} icon sets {}; harvest levels {}",
                out.size(), byIconSet.size(), byIconSet, byHarvest);
    }
}
