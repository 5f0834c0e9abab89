package dorletro.undergroundbiomes.world;

import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Operations needed by the ore-replacement code paths.
 */
interface OreReplacer {

    /** True if {@code ore} is already a ubified ore variant. */
    boolean isUbified(BlockState ore, BlockState stone);

    /** Return the ubified variant of an ore. */
    BlockState ubifiedOre(BlockState bs, BlockState stone);

    /** Return the ore re-hosted in {@code stone}'s variant. */
    BlockState reStrataOre(BlockState bs, BlockState stone);

    /** Block positions per chunk whose ore replacement still has to be redone in the given level. */
    Map<ChunkPos, List<BlockPos>> pendingRedo(ServerLevel level);
}
