// Stand-in for net.minecraft.world.level.block.BrushableBlock.
package net.minecraft.world.level.block;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.IntegerProperty;

/** Suspicious sand/gravel: dusted 0..3 (0 by default); turns into {@code turnsInto} when brushed out. */
public class BrushableBlock extends Block {
    public static final IntegerProperty DUSTED = BlockStateProperties.DUSTED;

    /**
     * The turnsInto block and both sounds are ignored in this stub, whereas vanilla keeps them for
     * brushing.
     */
    public BrushableBlock(Block turnsInto, SoundEvent brushSound, SoundEvent brushCompletedSound, BlockBehaviour.Properties properties) {
        super(properties);
        registerDefaultState(defaultBlockState().setValue(DUSTED, 0));
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        builder.add(DUSTED);
    }
}
