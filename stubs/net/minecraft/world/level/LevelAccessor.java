// Stand-in for net.minecraft.world.level.LevelAccessor.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.core.RegistryAccess;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Fluid;

/** Read and write access to a level. */
public interface LevelAccessor extends LevelReader {
    /** Sets the block; flags as {@link Block#UPDATE_NEIGHBORS} etc. True when the block changed. */
    boolean setBlock(BlockPos pos, BlockState state, int flags);

    void scheduleTick(BlockPos pos, Fluid fluid, int delay);

    RandomSource getRandom();

    RegistryAccess registryAccess();
}
