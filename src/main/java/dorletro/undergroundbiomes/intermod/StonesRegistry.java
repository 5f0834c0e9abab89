package dorletro.undergroundbiomes.intermod;

import dorletro.undergroundbiomes.api.enums.UBStoneStyle;
import dorletro.undergroundbiomes.api.enums.UBStoneType;
import dorletro.undergroundbiomes.core.ModBlocks;

import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;
import net.neoforged.neoforge.registries.DeferredHolder;

/**
 * Curated registry of the deferred holders backing the base stone blocks.
 *
 * <p>Maps each {@link UBStoneType} family to the {@link DeferredHolder}s registered for
 * the stone blocks in {@link ModBlocks}, and exposes a few helpers that derive ids from them.</p>
 *
 * <p>Singleton: instantiated once via the enum (see {@link #INSTANCE}).</p>
 */
public enum StonesRegistry {

    INSTANCE;

    /**
     * EnumMap keeps entries in UBStoneType declaration order, so every helper that walks the map
     * or the enum yields ids grouped by family in a fixed order.
     */
    private final Map<UBStoneType, List<DeferredHolder<Block, Block>>> baseStoneBlocks = new EnumMap<>(UBStoneType.class);

    /**
     * Each family list is built with List.of, so it is unmodifiable and rejects null elements; a
     * null holder in ModBlocks at this point would fail class initialisation.
     */
    StonesRegistry() {
        // Sedimentary: eight base stones
        baseStoneBlocks.put(UBStoneType.SEDIMENTARY, List.of(
                ModBlocks.SEDIMENTARY_LIMESTONE,
                ModBlocks.SEDIMENTARY_CHALK,
                ModBlocks.SEDIMENTARY_SHALE,
                ModBlocks.SEDIMENTARY_SILTSTONE,
                ModBlocks.SEDIMENTARY_LIGNITE,
                ModBlocks.SEDIMENTARY_DOLOMITE,
                ModBlocks.SEDIMENTARY_GREYWACKE,
                ModBlocks.SEDIMENTARY_CHERT
        ));

        // Metamorphic: eight base stones
        baseStoneBlocks.put(UBStoneType.METAMORPHIC, List.of(
                ModBlocks.METAMORPHIC_GNEISS,
                ModBlocks.METAMORPHIC_ECLOGITE,
                ModBlocks.METAMORPHIC_MARBLE,
                ModBlocks.METAMORPHIC_QUARTZITE,
                ModBlocks.METAMORPHIC_BLUESCHIST,
                ModBlocks.METAMORPHIC_GREENSCHIST,
                ModBlocks.METAMORPHIC_SOAPSTONE,
                ModBlocks.METAMORPHIC_MIGMATITE
        ));

        // Igneous: eight base stones
        baseStoneBlocks.put(UBStoneType.IGNEOUS, List.of(
                ModBlocks.IGNEOUS_RED_GRANITE,
                ModBlocks.IGNEOUS_BLACK_GRANITE,
                ModBlocks.IGNEOUS_RHYOLITE,
                ModBlocks.IGNEOUS_ANDESITE,
                ModBlocks.IGNEOUS_GABBRO,
                ModBlocks.IGNEOUS_BASALT,
                ModBlocks.IGNEOUS_KOMATIITE,
                ModBlocks.IGNEOUS_DACITE
        ));
    }

    /**
     * Returns the deferred holders of the base stone blocks for the given family.
     *
     * @param type the stone family
     * @return an unmodifiable list, which may be empty for an unknown type but is never {@code null}
     */
    public List<DeferredHolder<Block, Block>> baseStoneBlocks(UBStoneType type) {
        // A type absent from the map yields an empty list, never null, so callers can iterate the
        // result without checks.
        return baseStoneBlocks.getOrDefault(type, List.of());
    }

    /**
     * Returns the deferred holders of all base stone blocks across every {@link UBStoneType}.
     *
     * @return an unmodifiable list of the base stone blocks of every type
     */
    public List<DeferredHolder<Block, Block>> allBaseStoneBlocks() {
        // The list follows UBStoneType.values() order; with the three families of eight stones
        // each, the result holds 24 holders.
        List<DeferredHolder<Block, Block>> blocks = new ArrayList<>();
        for (UBStoneType type : UBStoneType.values()) {
            blocks.addAll(baseStoneBlocks(type));
        }
        // The result is a read-only view over a fresh list, so callers cannot alter this registry
        // through it.
        return Collections.unmodifiableList(blocks);
    }

    /**
     * Derive the {@link net.minecraft.world.level.block.Block} resource ids for every base
     * stone of one {@link UBStoneType}, in the requested {@link UBStoneStyle}.
     *
     * @param type  the stone family
     * @param style the stone-item style
     * @return a list of ids, one per base stone (empty for an unknown type)
     */
    public List<ResourceLocation> stoneIdsFor(UBStoneType type, UBStoneStyle style) {
        // Ids come from holder.getId(), which is fixed at registration, so no block has to be
        // resolved here.
        List<ResourceLocation> ids = new ArrayList<>();
        for (DeferredHolder<Block, Block> holder : baseStoneBlocks(type)) {
            // Each holder id is run through deriveId, so the result lines up one-to-one with the
            // base stone list for the family.
            ids.add(deriveId(holder.getId(), style));
        }
        return List.copyOf(ids);
    }

    /**
     * Derive the ids for every base stone across every {@link UBStoneType}, in one style.
     *
     * @param style the stone-item style
     * @return the ids of every base stone
     */
    public List<ResourceLocation> stoneIdsFor(UBStoneStyle style) {
        // The ids are concatenated family by family in enum order; an empty family adds nothing.
        List<ResourceLocation> ids = new ArrayList<>();
        for (UBStoneType type : UBStoneType.values()) {
            ids.addAll(stoneIdsFor(type, style));
        }
        return List.copyOf(ids);
    }

    /**
     * Derive the stone-style id from a <em>live</em> base-stone {@link Block}, rather than
     * from a literal id. The block's registry key is derived the same way as
     * {@link #stoneIdsFor(UBStoneType, UBStoneStyle)} (same {@link #deriveId} helper).
     *
     * @param baseStone the base stone block (e.g. a {@code Block} held in a
     *                  {@link net.neoforged.neoforge.registries.DeferredHolder})
     * @param style     the stone-item style
     * @return an {@link Optional} containing the derived id
     */
    public Optional<ResourceLocation> stoneIdFor(Block baseStone, UBStoneStyle style) {
        // The Optional is always present here, so an empty result never signals an unregistered
        // block; whatever key the registry returns is passed straight to deriveId.
        return Optional.of(deriveId(BuiltInRegistries.BLOCK.getKey(baseStone), style));
    }

    /**
     * Derive a stone variant id from a literal {@code ResourceLocation} instead of a
     * {@link Block} reference.
     *
     * @param baseStoneId base stone id
     * @param style       the stone-item style
     * @return the derived id
     */
    public ResourceLocation stoneIdFor(ResourceLocation baseStoneId, UBStoneStyle style) {
        return deriveId(baseStoneId, style);
    }

    /**
     * The <em>slab</em> id for every base stone of one {@link UBStoneType} — plain-stone base
     * with the {@code _slab} suffix.
     *
     * @param type the stone family
     * @return the {@code <base>_slab} ids, one per base stone
     */
    public List<ResourceLocation> slabsFor(UBStoneType type) {
        // The suffix goes on the STONE-style id, which is the base id itself, so a base path
        // "igneous_basalt" becomes "igneous_basalt_slab".
        return stoneIdsFor(type, UBStoneStyle.STONE).stream()
                .map(id -> withSuffix(id, "_slab"))
                .toList();
    }

    /**
     * The <em>button</em> id for every base stone of one {@link UBStoneType} — plain-stone base
     * with the {@code _button} suffix.
     *
     * @param type the stone family
     * @return the {@code <base>_button} ids, one per base stone
     */
    public List<ResourceLocation> buttonsFor(UBStoneType type) {
        return stoneIdsFor(type, UBStoneStyle.STONE).stream()
                .map(id -> withSuffix(id, "_button"))
                .toList();
    }

    /**
     * The <em>stairs</em> id for every base stone of one {@link UBStoneType} — plain-stone base
     * with the {@code _stairs} suffix.
     *
     * @param type the stone family
     * @return the {@code <base>_stairs} ids, one per base stone
     */
    public List<ResourceLocation> stairsFor(UBStoneType type) {
        return stoneIdsFor(type, UBStoneStyle.STONE).stream()
                .map(id -> withSuffix(id, "_stairs"))
                .toList();
    }

    /**
     * The <em>wall</em> id for every base stone of one {@link UBStoneType} — plain-stone base
     * with the {@code _wall} suffix.
     *
     * @param type the stone family
     * @return the {@code <base>_wall} ids, one per base stone
     */
    public List<ResourceLocation> wallsFor(UBStoneType type) {
        return stoneIdsFor(type, UBStoneStyle.STONE).stream()
                .map(id -> withSuffix(id, "_wall"))
                .toList();
    }

    private static ResourceLocation withSuffix(ResourceLocation id, String suffix) {
        // The suffix joins the path unchanged and the namespace is kept, so with suffix "_wall"
        // the id "undergroundbiomes:metamorphic_marble" becomes
        // "undergroundbiomes:metamorphic_marble_wall".
        return ResourceLocation.fromNamespaceAndPath(id.getNamespace(), id.getPath() + suffix);
    }

    /**
     * Append the id-suffix for a {@link UBStoneStyle} to a base-stone resource id.
     * The shared core of {@link #stoneIdFor(Block, UBStoneStyle)},
     * {@link #stoneIdFor(ResourceLocation, UBStoneStyle)} and {@link #stoneIdsFor(UBStoneType, UBStoneStyle)}.
     */
    private static ResourceLocation deriveId(ResourceLocation baseStoneId, UBStoneStyle style) {
        // The family is read from the path prefix, not from UBStoneType, so any id whose path
        // begins "sedimentary_" takes the sedimentary suffixes.
        String path = baseStoneId.getPath();
        // Sedimentary stones have no separate cobblestone form: COBBLE maps to the base id and
        // mossy cobble uses the bare "_mossy" suffix.
        boolean sedimentary = path.startsWith("sedimentary_");
        // The switch has no default, so adding a UBStoneStyle constant fails compilation until it
        // is given a suffix here.
        String suffix = switch (style) {
            case STONE -> "";
            // For sedimentary stone, COBBLE and STONE both give the base id: "sedimentary_chalk"
            // stays "sedimentary_chalk", while "igneous_gabbro" becomes
            // "igneous_gabbro_cobblestone".
            case COBBLE -> sedimentary ? "" : "_cobblestone";
            case BRICK -> "_brick";
            case OVERGROWN -> "_overgrown";
            case OVERGROWN_SNOWED -> "_overgrown_snowed";
            // Sedimentary "sedimentary_shale" becomes "sedimentary_shale_mossy"; other families
            // take "_mossy_cobblestone".
            case MOSSY_COBBLE -> sedimentary ? "_mossy" : "_mossy_cobblestone";
            case MONSTER_STONE -> "_infested_stone";
            case GRAVEL -> "_gravel";
            case SAND -> "_sand";
            case CLAY -> "_clay";
            case SANDSTONE -> "_sandstone";
            case CUT_SANDSTONE -> "_sandstone_cut";
            case SMOOTH_SANDSTONE -> "_sandstone_smooth";
            case CHISELED_SANDSTONE -> "_sandstone_chiseled";
        };
        // An empty namespace falls back to "undergroundbiomes", so ids without a namespace are
        // derived as this mod's ids.
        String namespace = baseStoneId.getNamespace().isEmpty() ? "undergroundbiomes" : baseStoneId.getNamespace();
        return ResourceLocation.fromNamespaceAndPath(namespace, baseStoneId.getPath() + suffix);
    }
}
