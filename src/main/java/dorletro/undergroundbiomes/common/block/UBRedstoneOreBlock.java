/*
 * Lights the ore when a player hits it or an entity stands on it, and puts it out again on a
 * random tick. The LIT property is added to the state definition and starts false. Both the
 * lighting and the unlighting paths write only when the value actually changes. Only lit states
 * are marked as randomly ticking, so an unlit ore costs no ticks.
 */
package dorletro.undergroundbiomes.common.block;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.util.valueproviders.IntProvider;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;

import org.jetbrains.annotations.Nullable;

/**
 * A UB redstone ore: hitting it or stepping on it lights it, and a random tick puts it out
 * again, as vanilla redstone ore does.
 */
public class UBRedstoneOreBlock extends FlatOreBlock {

    /** Whether the ore glows; false by default. */
    public static final BooleanProperty LIT = BlockStateProperties.LIT;

    public UBRedstoneOreBlock(IntProvider xpRange, BlockBehaviour.Properties properties, @Nullable String color) {
        super(xpRange, properties, color);
        // LIT is already in this state because the Block constructor builds the state definition
        // from createBlockStateDefinition before this line runs.
        registerDefaultState(defaultBlockState().setValue(LIT, false));
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        builder.add(LIT);
    }

    @Override
    protected void attack(BlockState state, Level level, BlockPos pos, Player player) {
        // The state is updated first, and the inherited attack handling follows with the state as
        // it was passed in.
        light(state, level, pos);
        super.attack(state, level, pos, player);
    }

    @Override
    public void stepOn(Level level, BlockPos pos, BlockState state, Entity entity) {
        // Called on every tick an entity stands on the block, so light must skip the write when
        // the ore is already lit.
        light(state, level, pos);
        super.stepOn(level, pos, state, entity);
    }

    /** Only a lit ore ticks, so that it can go out. */
    @Override
    protected boolean isRandomlyTicking(BlockState state) {
        return state.getValue(LIT);
    }

    @Override
    protected void randomTick(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        // Flag 3 notifies neighbours and sends the change to clients, so the glow goes out for
        // players too.
        if (state.getValue(LIT)) level.setBlock(pos, state.setValue(LIT, false), 3);
    }

    private static void light(BlockState state, Level level, BlockPos pos) {
        // Writing only when unlit keeps repeated hits or steps from causing a block update each
        // time.
        if (!state.getValue(LIT)) level.setBlock(pos, state.setValue(LIT, true), 3);
    }
}
