// Stand-in for net.minecraft.world.level.block.InfestedBlock.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockBehaviour;

/** A block hiding a silverfish, looking like its host block (no spawning in the stand-in). */
public class InfestedBlock extends Block {

    /**
     * hostBlock is ignored.
     */
    public InfestedBlock(Block hostBlock, BlockBehaviour.Properties properties) {
        super(properties);
    }
}
