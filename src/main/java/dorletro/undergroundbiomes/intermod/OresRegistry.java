package dorletro.undergroundbiomes.intermod;

import com.mojang.logging.LogUtils;

import dorletro.undergroundbiomes.core.ModBlocks;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;

import org.jetbrains.annotations.Nullable;
import org.slf4j.Logger;

/**
 * The ore definitions: one entry per (base ore, host stone), for vanilla and modded ores alike,
 * kept in the order they were added. The first definition of a UB ore id wins; later requests for
 * the same id are ignored.
 *
 * <p>Singleton: instantiated once via the enum (see {@link #INSTANCE}).</p>
 */
public enum OresRegistry {

    /**
     * The one instance; all state lives in it.
     */
    INSTANCE;

    private static final Logger LOG = LogUtils.getLogger();

    /** Keyed by UB ore id; insertion order is definition order. */
    private final Map<ResourceLocation, FlatOreDefinition> definitions = new LinkedHashMap<>();

    /**
     * One ore on one host stone.
     *
     * @param baseOreId        the source ore block
     * @param hostStoneId      the UB base stone hosting it
     * @param futureOreId      the UB ore block, {@code undergroundbiomes:<derivedOrePath>}
     * @param overlay          overlay texture id (model-style), or null
     * @param overlayOverride  texture id replacing the base ore's own texture, or null
     * @param secondaryOverlay second layer texture id, or null; non-null makes a layered texture
     * @param color            first layer tint ("#RRGGBB"), or null
     * @param secondaryColor   second layer tint, or null
     * @param smeltResult      item id the ore smelts to, or null
     * @param extraTags        tags given to the UB block and/or item
     */
    public record FlatOreDefinition(ResourceLocation baseOreId, ResourceLocation hostStoneId,
                                    ResourceLocation futureOreId, @Nullable ResourceLocation overlay,
                                    @Nullable String overlayOverride, @Nullable String secondaryOverlay,
                                    @Nullable String color, @Nullable String secondaryColor,
                                    @Nullable String smeltResult, List<ModOreRegistrar.ExtraTag> extraTags) {}

    /** A snapshot of every definition, in the order added. */
    public synchronized List<FlatOreDefinition> definitions() {
        // A copy, so callers can iterate while others add definitions.
        return List.copyOf(definitions.values());
    }

    /**
     * The UB ore path {@code <host path>_<ore namespace>_<ore path>}, e.g.
     * {@code sedimentary_limestone_minecraft_coal_ore}.
     */
    public static String derivedOrePath(ResourceLocation hostStone, ResourceLocation baseOre) {
        // Example: host undergroundbiomes:sedimentary_limestone with minecraft:coal_ore gives
        // "sedimentary_limestone_minecraft_coal_ore". The host's namespace is not part of the
        // path.
        return hostStone.getPath() + "_" + baseOre.getNamespace() + "_" + baseOre.getPath();
    }

    /**
     * Adds a definition of {@code baseOre} on every base stone of {@link ModBlocks}, in sorted
     * stone order. An unregistered base ore is logged and skipped.
     */
    public synchronized void requestOreSetup(Block baseOre, UBOreConfig cfg, List<ModOreRegistrar.ExtraTag> extraTags,
                                             @Nullable String overlayOverride, @Nullable String smeltResult) {
        ResourceLocation baseId = BuiltInRegistries.BLOCK.getKey(baseOre);
        if (baseId == null) {
            LOG.warn("[UB] ore setup skipped: {} is not a registered block", cfg.getBaseOre());
            return;
        }
        String overlay = cfg.getOverlay();
        // A blank overlay, or one that is not a valid id, becomes null.
        ResourceLocation overlayId = overlay == null || overlay.isBlank() ? null : ResourceLocation.tryParse(overlay);
        // Copied once and shared by this ore's definitions on every stone.
        List<ModOreRegistrar.ExtraTag> tags = extraTags == null ? List.of() : List.copyOf(extraTags);
        // Sorting makes the definition order independent of how BASE_STONE_PATHS iterates.
        for (String stone : ModBlocks.BASE_STONE_PATHS.stream().sorted().toList()) {
            // Hosts are always in the undergroundbiomes namespace.
            ResourceLocation host = ResourceLocation.fromNamespaceAndPath("undergroundbiomes", stone);
            ResourceLocation ubId = ResourceLocation.fromNamespaceAndPath("undergroundbiomes",
                    derivedOrePath(host, baseId));
            // putIfAbsent: a later request for the same UB id is dropped whole, including its
            // overlays, colours and smelt result.
            definitions.putIfAbsent(ubId, new FlatOreDefinition(baseId, host, ubId, overlayId, overlayOverride,
                    cfg.getSecondaryOverlay(), cfg.getColour(), cfg.getSecondaryColour(), smeltResult, tags));
        }
    }
}
