package dorletro.undergroundbiomes.client;

import dorletro.undergroundbiomes.common.block.UBOre;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

/**
 * Helper describing the model JSON resource paths for each (UBOre, meta) combination.
 *
 * Format:
 *   assets/undergroundbiomes/models/block/custom_ore/<blockname>[suffix]/<stoneName>.json
 * where:
 *   <blockname> is the base ore block's registry path
 *   [suffix] is "" or "_<meta>" for meta>0
 *   <stoneName> is the stone variant name
 */
public final class UBOreModelResourceLocation {
    public final ResourceLocation modelId;
    public final UBOre ubOre;

    public UBOreModelResourceLocation(UBOre ubOre, int meta) {
        // The stone variant name comes from the ore's own variant table for this meta.
        this(ubOre, ubOre.getVariantName(meta));
    }

    public UBOreModelResourceLocation(UBOre ubOre, String stoneVariant) {
        this.ubOre = ubOre;
        // The block path comes from the registry key, so the base ore must already be registered
        // before this runs.
        String blockName = BuiltInRegistries.BLOCK.getKey(ubOre.baseOre).getPath();
        // A meta of zero or below adds no suffix; for example, a base ore at meta 3 gives "_3", so
        // the path becomes "block/custom_ore/<block>_3/<stone>".
        String meta = ubOre.baseOreMeta <= 0 ? "" : "_" + ubOre.baseOreMeta;
        this.modelId = ResourceLocation.fromNamespaceAndPath("undergroundbiomes",
                "block/custom_ore/" + blockName + meta + "/" + stoneVariant);
    }

    /**
     * This is the parent model shared by all the per-ore models, at "block/custom_ore".
     */
    public static ResourceLocation baseModel() {
        return ResourceLocation.fromNamespaceAndPath("undergroundbiomes", "block/custom_ore");
    }
}
