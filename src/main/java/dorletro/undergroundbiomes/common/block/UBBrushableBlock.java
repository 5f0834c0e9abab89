package dorletro.undergroundbiomes.common.block;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;

/**
 * A UB suspicious sand or gravel: it carries the brushing progress ({@code dusted}, 0 to 3) and
 * turns into its plain block once brushed out.
 */
public class UBBrushableBlock extends Block {

    private final Block turnsInto;
    private final SoundEvent brushSound;
    private final SoundEvent brushCompletedSound;

    public UBBrushableBlock(Block turnsInto, SoundEvent brushSound, SoundEvent brushCompletedSound,
                            BlockBehaviour.Properties properties) {
        super(properties);
        this.turnsInto = turnsInto;
        this.brushSound = brushSound;
        this.brushCompletedSound = brushCompletedSound;
        registerDefaultState(defaultBlockState().setValue(BlockStateProperties.DUSTED, 0));
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        builder.add(BlockStateProperties.DUSTED);
    }

    /** The block left behind once brushing completes. */
    public Block getTurnsInto() {
        return turnsInto;
    }

    /** The sound of each brush stroke. */
    public SoundEvent getBrushSound() {
        return brushSound;
    }

    /** The sound when brushing completes. */
    public SoundEvent getBrushCompletedSound() {
        return brushCompletedSound;
    }
}
