package dorletro.undergroundbiomes.api;

import dorletro.undergroundbiomes.api.enums.UBStoneType;
import dorletro.undergroundbiomes.intermod.StonesRegistry;

import java.util.List;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.registries.DeferredHolder;

/**
 * The underground biomes the mod generates with: one biome per base stone of
 * {@code core.ModBlocks}, in {@link StonesRegistry#allBaseStoneBlocks()} order (8 sedimentary,
 * 8 metamorphic, 8 igneous), each biome's ID being its index. The metamorphic and igneous
 * biomes are crossed by two sedimentary strata bands; the sedimentary ones have none.
 *
 * <p>Build it with {@code new UndergroundBiomeSet()} once the blocks are registered, since it
 * reads the stones' default states.
 */
public class UndergroundBiomeSet {

    /** Lowest and highest y (both inclusive) of each strata band. */
    private static final int[][] STRATA_BANDS = {{20, 23}, {40, 43}};

    private final UBBiome[] biomes;

    public UndergroundBiomeSet() {
        List<DeferredHolder<Block, Block>> stones = StonesRegistry.INSTANCE.allBaseStoneBlocks();
        // The first 8 stones are the sedimentary ones that the strata bands are made of.
        int sedimentary = StonesRegistry.INSTANCE.baseStoneBlocks(UBStoneType.SEDIMENTARY).size();
        // One biome per base stone, so the biome ID is the stone's index.
        biomes = new UBBiome[stones.size()];
        for (int i = 0; i < biomes.length; i++) {
            StrataLayer[] strata = null;
            // Sedimentary biomes keep null strata.
            if (i >= sedimentary) {
                // Biome i takes sedimentary stones i and i + 4 (mod 8), e.g. the first metamorphic
                // biome (8) gets limestone at y 20..23 and lignite at y 40..43.
                strata = new StrataLayer[STRATA_BANDS.length];
                for (int b = 0; b < strata.length; b++) {
                    // Needs at least one sedimentary stone, or the modulo throws. With 8
                    // sedimentary stones, biome 23 takes stones 23 % 8 = 7 and 27 % 8 = 3.
                    BlockState band = stones.get((i + 4 * b) % sedimentary).get().defaultBlockState();
                    // Each band's two heights are inclusive bounds.
                    strata[b] = new StrataLayer(band, STRATA_BANDS[b][0], STRATA_BANDS[b][1]);
                }
            }
            biomes[i] = new UBBiome(i, stones.get(i).get().defaultBlockState(), strata);
        }
    }

    /** The biomes, indexed by their ID. The array is shared; callers must not change it. */
    public UBBiome[] allowedBiomes() {
        return biomes;
    }

    /** The set's size and its filler blocks, for messages. */
    @Override
    public String toString() {
        // Lists each biome as ID=description id, e.g. " 0=<id>", in ID order.
        StringBuilder sb = new StringBuilder("UndergroundBiomeSet[").append(biomes.length).append(" biomes:");
        for (UBBiome biome : biomes) {
            sb.append(' ').append(biome.ID).append('=').append(biome.filler.getBlock().getDescriptionId());
        }
        return sb.append(']').toString();
    }
}
