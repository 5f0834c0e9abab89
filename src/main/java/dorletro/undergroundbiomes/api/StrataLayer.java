package dorletro.undergroundbiomes.api;

import net.minecraft.world.level.block.state.BlockState;

/**
 * A horizontal band of one stone inside an underground biome. Both heights are block y values
 * and both are inclusive.
 */
public class StrataLayer {
    /** The stone of the band. */
    public final BlockState filler;
    /** Lowest y of the band. */
    public final int minHeight;
    /** Highest y of the band. */
    public final int maxHeight;

    /**
     * Heights are stored as given; nothing checks that minHeight is at most maxHeight.
     */
    public StrataLayer(BlockState filler, int minHeight, int maxHeight) {
        this.filler = filler;
        this.minHeight = minHeight;
        this.maxHeight = maxHeight;
    }
}
