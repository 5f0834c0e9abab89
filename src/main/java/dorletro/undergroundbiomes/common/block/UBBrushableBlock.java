package dorletro.undergroundbiomes.common.block;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.BrushableBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;

/**
 * A UB suspicious sand or gravel: the host's brushable block, which carries the brushing progress
 * ({@code dusted}, 0 to 3) and turns into its plain block once brushed out.
 */
public class UBBrushableBlock extends BrushableBlock {

    /**
     * turnsInto is the block left once brushing completes; the first sound plays while brushing,
     * the second on completion.
     */
    public UBBrushableBlock(Block turnsInto, SoundEvent brushSound, SoundEvent brushCompletedSound,
                            BlockBehaviour.Properties properties) {
        super(turnsInto, brushSound, brushCompletedSound, properties);
    }
}
