package dorletro.undergroundbiomes.common.block;

import net.minecraft.util.ColorRGBA;
import net.minecraft.world.level.block.ColoredFallingBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;

/** A UB stone's sand: falling sand with a dust colour. */
public class UBSandBlock extends ColoredFallingBlock {

    /**
     * dustColor tints the particles the sand gives off while it can fall.
     */
    public UBSandBlock(ColorRGBA dustColor, BlockBehaviour.Properties properties) {
        super(dustColor, properties);
    }
}
