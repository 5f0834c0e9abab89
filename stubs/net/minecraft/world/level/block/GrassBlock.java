// Stand-in for net.minecraft.world.level.block.GrassBlock.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;

/** Grass block with the snowy property (false by default). */
public class GrassBlock extends Block {
    public static final BooleanProperty SNOWY = BlockStateProperties.SNOWY;

    /**
     * No spreading or snow updates happen in this stub, although Blocks gives grass random ticks.
     */
    public GrassBlock(BlockBehaviour.Properties properties) {
        super(properties);
        registerDefaultState(defaultBlockState().setValue(SNOWY, false));
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        builder.add(SNOWY);
    }
}
