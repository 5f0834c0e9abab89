/*
 * Resolves which underground biome covers a block column by querying a seeded index layer built by
 * GenLayerUndergroundBiomes. The public constructor converts api biomes through BiomeBridge, seeds
 * a LayeredNoise with the same seed and wraps UBConfig.SPECIFIC in ConfigWorldGenSettings, then
 * delegates to the direct constructor. Both lookups read the same layer: getBiomeValues asks for a
 * chunk's whole 16 by 16 block area, and ubBiomeAt asks for one column whose index selects an
 * entry of biomeList. ConfigWorldGenSettings forwards each flag to UBSettings and splits
 * comma-separated biome exclusion lists.
 */
package dorletro.undergroundbiomes.world;

import dorletro.undergroundbiomes.api.StrataLayer;
import dorletro.undergroundbiomes.api.UBBiome;
import dorletro.undergroundbiomes.api.UndergroundBiomeSet;
import dorletro.undergroundbiomes.api.common.UBSettings;
import dorletro.undergroundbiomes.config.UBConfig;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import net.minecraft.world.level.chunk.LevelChunk;

/** Traditional stone-layer replacer. Wraps the base {@link UBStoneReplacer} with
 *  the {@code GenLayerUndergroundBiomes}-driven {@link #ubBiomeAt(int, int)} resolver. */
public final class TraditionalStoneReplacer extends UBStoneReplacer {

    /**
     * Built once in the constructor from the seed, size and allowed biomes; every biome lookup in
     * this class reads it.
     */
    private final GenLayerUndergroundBiomes.UndergroundBiomeLayer undergroundBiomeIndexLayer;

    /** Bridge constructor - converts UBSettings to the package-private WorldGenSettings view. */
    public TraditionalStoneReplacer(long seed, int size, UndergroundBiomeSet biomeSet) {
        // The same seed drives both the index layer and the LayeredNoise, so equal seeds give
        // equal layouts.
        this(seed, size, BiomeBridge.toGenLayerBiomes(biomeSet.allowedBiomes()),
                new LayeredNoise(seed), defaultFlatMapper(), oresRegistryReplacer(),
                ConfigWorldGenSettings.from(UBConfig.SPECIFIC));

        // Sanity check: the biome at index 20, if present, must have a positive ID.
        UBBiome[] allowed = biomeSet.allowedBiomes();
        // Runs only after the full construction above, so a failing set throws after the layer is
        // built; arrays of 20 or fewer entries skip the check.
        if (allowed.length > 20 && allowed[20].ID < 1) {
            throw new RuntimeException(biomeSet + " "
                    + allowed[20].filler.getBlock().getDescriptionId());
        }
    }

    /** Direct constructor. */
    public TraditionalStoneReplacer(long seed, int size,
            GenLayerUndergroundBiomes.UBBiome[] allowedBiomes,
            LayeredNoise noiseGenerator, FlatStoneMapper stoneMapper,
            OreReplacer oreReplacer, WorldGenSettings worldGenSettings) {
        super(allowedBiomes, noiseGenerator, stoneMapper, oreReplacer, worldGenSettings);
        // The layer gets the same array passed to super, so the indices it yields line up with
        // positions in that array.
        undergroundBiomeIndexLayer = GenLayerUndergroundBiomes.biomeGenerators(
                seed, size, allowedBiomes);
    }

    @Override
    public int[] getBiomeValues(LevelChunk chunk) {
        // Shifting by 4 turns a chunk coordinate into the block coordinate of its lowest corner:
        // chunk 3 gives 48, chunk -1 gives -16.
        final int chunkX = chunk.getPos().x << 4;
        final int chunkZ = chunk.getPos().z << 4;
        // A 16 by 16 area from that corner covers every column of the chunk.
        return undergroundBiomeIndexLayer.getInts(chunkX, chunkZ, 16, 16);
    }

    @Override
    public GenLayerUndergroundBiomes.UBBiome ubBiomeAt(int x, int z) {
        // A 1 by 1 area makes values[0] the only sampled entry; it must be a valid index into
        // biomeList.
        final int[] values = undergroundBiomeIndexLayer.getInts(x, z, 1, 1);
        return biomeList[values[0]];
    }

    /** Package-private adapter that turns the public (api.*) biomes
     *  into the GenLayer storage form. */
    static final class BiomeBridge {
        private BiomeBridge() { }

        static GenLayerUndergroundBiomes.UBBiome[] toGenLayerBiomes(UBBiome[] apiBiomes) {
            // Output keeps the input's length and order, so index i still means the same biome; an
            // empty input gives an empty array.
            GenLayerUndergroundBiomes.UBBiome[] result = new GenLayerUndergroundBiomes.UBBiome[apiBiomes.length];
            for (int i = 0; i < apiBiomes.length; i++) {
                result[i] = toGenLayerBiome(apiBiomes[i]);
            }
            return result;
        }

        private static GenLayerUndergroundBiomes.UBBiome toGenLayerBiome(UBBiome apiBiome) {
            // A biome without strata keeps null here rather than an empty array.
            GenLayerUndergroundBiomes.StrataLayer[] strata = null;
            if (apiBiome.strata != null) {
                strata = new GenLayerUndergroundBiomes.StrataLayer[apiBiome.strata.length];
                for (int i = 0; i < apiBiome.strata.length; i++) {
                    StrataLayer layer = apiBiome.strata[i];
                    // Each layer copies only its filler and its min and max heights.
                    strata[i] = new GenLayerUndergroundBiomes.StrataLayer(layer.filler, layer.minHeight, layer.maxHeight);
                }
            }
            return new GenLayerUndergroundBiomes.UBBiome(apiBiome.ID, apiBiome.filler, strata);
        }
    }

    /** Package-private {@link WorldGenSettings} that delegates each call
     *  to the given {@link UBSettings}. */
    static final class ConfigWorldGenSettings implements WorldGenSettings {

        /**
         * Getters read this on every call; nothing is cached.
         */
        private final UBSettings settings;

        private ConfigWorldGenSettings(UBSettings settings) {
            this.settings = settings;
        }

        static ConfigWorldGenSettings from(UBSettings settings) {
            return new ConfigWorldGenSettings(settings);
        }

        @Override public int     generationHeight()                { return settings.generationHeight(); }
        @Override public boolean replaceCobblestone()              { return settings.replaceCobblestone(); }
        @Override public boolean replaceStoneBrick()               { return settings.replaceStoneBrick(); }
        @Override public boolean replaceStoneSlab()                { return settings.replaceStoneSlab(); }
        @Override public boolean replaceStoneWall()                { return settings.replaceStoneWall(); }
        @Override public boolean replaceInfestedStone()            { return settings.replaceInfestedStone(); }
        @Override public boolean replaceOvergrown()                { return settings.replaceOvergrown(); }
        @Override public boolean replaceMossyCobblestone()         { return settings.replaceMossyCobblestone(); }
        @Override public boolean replaceDripstone()                { return settings.replaceDripstone(); }
        @Override public boolean replaceGravel()                   { return settings.replaceGravel(); }
        @Override public boolean replaceSand()                     { return settings.replaceSand(); }
        @Override public boolean replaceSuspiciousSand()           { return settings.replaceSuspiciousSand(); }
        @Override public boolean replaceSuspiciousGravel()         { return settings.replaceSuspiciousGravel(); }
        @Override public boolean replaceSandstone()                { return settings.replaceSandstone(); }
        @Override public boolean replaceClay()                     { return settings.replaceClay(); }

        @Override public List<String> replaceGravelExcludedBiomes() {
            // The list is rebuilt from the raw string on each call.
            return splitList(settings.replaceGravelExcludedBiomes());
        }
        @Override public List<String> replaceSandExcludedBiomes() {
            return splitList(settings.replaceSandExcludedBiomes());
        }
        @Override public List<String> replaceClayExcludedBiomes() {
            return splitList(settings.replaceClayExcludedBiomes());
        }

        private static List<String> splitList(String raw) {
            // Null or blank input gives an empty list; otherwise " a, b ,,c " splits and trims to
            // [a, b, c], with empty pieces dropped. Both paths return lists that cannot be
            // modified.
            if (raw == null || raw.isBlank()) return Collections.emptyList();
            return Arrays.stream(raw.split(","))
                    .map(String::trim)
                    .filter(s -> !s.isEmpty())
                    .toList();
        }
    }
}
