package dorletro.undergroundbiomes.api.common;

import dorletro.undergroundbiomes.api.enums.UBStoneStyle;
import dorletro.undergroundbiomes.api.enums.UBStoneType;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;

/**
 * A UB stone block: it knows its rock family, its style, its base stone and its variants.
 */
public abstract class UBBlock extends Block {

    /**
     * Subclasses supply family, style, base stone and variants; the block itself only takes
     * properties.
     */
    protected UBBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    /** The rock family of this stone. */
    public abstract UBStoneType getStoneType();

    /** The style of this block, e.g. plain stone or cobble. */
    public abstract UBStoneStyle getStoneStyle();

    /** The plain stone this block is a style of; a plain stone returns itself. */
    public abstract UBBlock baseStone();

    /** How many variants (metas) this block has. */
    public abstract int getNbVariants();

    /** The lower-case name of the variant at {@code meta}. */
    public abstract String getVariantName(int meta);
}
