package dorletro.undergroundbiomes.common.block;

import dorletro.undergroundbiomes.api.common.UBBlock;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;

/**
 * An ore hosted in a UB stone: it copies its host's properties and takes its variant names from
 * the host.
 */
public class UBOre extends Block {

    /** The ore this block stands for. */
    public final Block baseOre;
    /** The base ore's meta; 0 or below means it has none. */
    public final int baseOreMeta;
    /**
     * Kept so variant names come from the host stone.
     */
    private final UBBlock host;

    public UBOre(UBBlock host, Block baseOre, int baseOreMeta) {
        // Properties are a full copy of the host's, taken once at construction, so strength, sound
        // and the like follow the host stone.
        super(BlockBehaviour.Properties.ofFullCopy(host));
        this.host = host;
        this.baseOre = baseOre;
        this.baseOreMeta = baseOreMeta;
    }

    /** The name of the host stone's variant at {@code meta}. */
    public String getVariantName(int meta) {
        return host.getVariantName(meta);
    }
}
