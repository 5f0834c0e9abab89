package dorletro.undergroundbiomes.intermod.gtceu;

import com.mojang.logging.LogUtils;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.common.Tags;

import org.slf4j.Logger;

/**
 * Chunk-gen hook that swaps a generated GTCEu ore for the UB ore matching the
 * host stone it landed in.
 */
public final class GTCEuOreSwap {
    private GTCEuOreSwap() {}

    private static final Logger LOG = LogUtils.getLogger();
    /**
     * Not synchronized; under concurrent generation the first-swap message may be logged more than
     * once.
     */
    private static boolean loggedFirstSwap = false;

    /**
     * The UB {@code _gtceu_<material>_ore} state for a freshly generated GTCEu
     * ore block, given the host UB stone it landed in, or null if
     * {@code state} isn't a GTCEu ore we have an equivalent for.
     */
    public static BlockState variantFor(BlockState stone, BlockState state) {
        ResourceLocation id = BuiltInRegistries.BLOCK.getKey(state.getBlock());
        if (id == null || !GTCEU.equals(id.getNamespace())) return null;
        // Only blocks in the common ores tag are considered, which keeps non-ore gtceu blocks from
        // matching a material suffix.
        if (!state.is(Tags.Blocks.ORES)) return null; // gtceu ore ids embed the material
        String material = matchMaterial(id.getPath());
        if (material == null) return null;
        ResourceLocation stoneId = BuiltInRegistries.BLOCK.getKey(stone.getBlock());
        if (stoneId == null) return null;
        // Returns null when the host stone is not a UB base stone, so the original ore stays.
        BlockState v = GTCEuOreRegistrar.variantState(stoneId.getPath(), material);
        if (v != null && !loggedFirstSwap) {
            loggedFirstSwap = true;
            LOG.info("[UB] GTCEu ore swap active: {} (material {}) -> {}",
                    id, material, BuiltInRegistries.BLOCK.getKey(v.getBlock()));
        }
        return v;
    }

    private static final String GTCEU = "gtceu";

    /**
     * Longest known gtceu material that is the whole ore name (minus a trailing
     * {@code _ore}) or its last {@code _}-delimited suffix; on equal length the
     * first scanned material wins.
     */
    private static String matchMaterial(String oreName) {
        // E.g. "deepslate_chromium_ore" becomes "deepslate_chromium", which matches material
        // "chromium" as a suffix.
        String name = oreName.endsWith("_ore") ? oreName.substring(0, oreName.length() - 4) : oreName;
        String best = null;
        for (String m : GTCEuMaterialScan.scan().keySet()) {
            if (!name.equals(m) && !name.endsWith("_" + m)) continue;
            // Strictly longer only, so among equal lengths the earlier key in scan order stays.
            if (best == null || m.length() > best.length()) best = m;
        }
        return best;
    }

}
