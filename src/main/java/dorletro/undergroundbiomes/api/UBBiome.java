package dorletro.undergroundbiomes.api;

import net.minecraft.world.level.block.state.BlockState;

/**
 * An underground biome: one filler stone, optionally cut by strata bands. The ID is the biome's
 * index in its {@link UndergroundBiomeSet}.
 */
public class UBBiome {
    /** Index of this biome in {@link UndergroundBiomeSet#allowedBiomes()}. */
    public final int ID;
    /** The stone that fills the biome outside its strata. */
    public final BlockState filler;
    /** Strata bands, tested in order; null when the biome has none. */
    public final StrataLayer[] strata;

    /**
     * The strata array is stored, not copied, so later changes to it show in this biome.
     */
    public UBBiome(int id, BlockState filler, StrataLayer[] strata) {
        this.ID = id;
        this.filler = filler;
        this.strata = strata;
    }
}
