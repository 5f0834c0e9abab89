package dorletro.undergroundbiomes.common.block;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;

/** The easter-egg block; its look and light come from the properties it is given. */
public class xDrelosBlock extends Block {

    /**
     * Adds nothing to Block; pass light level and looks in properties.
     */
    public xDrelosBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }
}
