package dorletro.undergroundbiomes.world;

import net.minecraft.world.level.block.state.BlockState;

/** Derives the state of a stone in the given style from a real block state. */
@FunctionalInterface
interface FlatStoneMapper {
    /**
     * Implementations receive the real placed state and the style to express it in.
     */
    BlockState derive(BlockState real, StoneStyle style);
}
