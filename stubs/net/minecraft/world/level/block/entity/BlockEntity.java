// Stand-in for net.minecraft.world.level.block.entity.BlockEntity.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

/** Extra data of a block at a position; the level creates it when the block is set. */
public class BlockEntity {
    protected final BlockPos worldPosition;

    /**
     * The state is not kept here.
     */
    public BlockEntity(BlockPos pos, BlockState state) {
        this.worldPosition = pos;
    }

    public BlockPos getBlockPos() {
        return worldPosition;
    }
}
