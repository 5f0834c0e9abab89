/*
 * Builds a dripstone state in two steps: a tip direction that has a valid base, then a thickness
 * read from the blocks directly above and below. Placement tries the clicked vertical face first
 * and then its opposite. updateShape keeps neighbours in step on every vertical change: it
 * recomputes thickness, or turns the block to air once its base no longer holds it. canSurvive and
 * placement share the same base check.
 */
package dorletro.undergroundbiomes.common.block;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.PointedDripstoneBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.DripstoneThickness;
import net.minecraft.world.level.block.state.properties.EnumProperty;
import net.minecraft.world.level.material.Fluids;

/**
 * Pointed dripstone variant that only connects to other {@link FlatDripstoneBlock}s.
 * Placement, survival and thickness follow the vanilla rules; {@link #onPlace}
 * and the scheduled {@link #tick} do nothing.
 */
public class FlatDripstoneBlock extends PointedDripstoneBlock {

    /**
     * Its values are only UP and DOWN.
     */
    private static final EnumProperty<Direction> TIP_DIRECTION =
            BlockStateProperties.VERTICAL_DIRECTION;
    private static final EnumProperty<DripstoneThickness> THICKNESS =
            BlockStateProperties.DRIPSTONE_THICKNESS;

    public FlatDripstoneBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override
    public BlockState getStateForPlacement(BlockPlaceContext context) {
        LevelReader level = context.getLevel();
        BlockPos pos = context.getClickedPos();
        // Clicking the top face gives UP, so the tip points up from the floor. Clicking the bottom
        // face gives DOWN. Side faces fall back to UP.
        Direction preferred = context.getClickedFace().getAxis().isVertical()
                ? context.getClickedFace()
                : Direction.UP;
        Direction tip = tipDirection(level, pos, preferred);
        // Returning null cancels placement when neither direction has a sturdy face or a
        // same-direction FlatDripstoneBlock behind it.
        if (tip == null) return null;

        boolean waterlogged = context.getLevel().getFluidState(pos).getType() == Fluids.WATER;
        return defaultBlockState()
                .setValue(TIP_DIRECTION, tip)
                .setValue(THICKNESS, calculateThickness(level, pos, tip, true))
                .setValue(BlockStateProperties.WATERLOGGED, waterlogged);
    }

    @Override
    protected BlockState updateShape(
            BlockState state, Direction direction, BlockState neighbourState,
            LevelAccessor level, BlockPos pos, BlockPos neighbourPos
    ) {
        if (state.getValue(BlockStateProperties.WATERLOGGED)) {
            // Keeps the water in a waterlogged block flowing after a neighbour changes.
            level.scheduleTick(pos, Fluids.WATER, Fluids.WATER.getTickDelay(level));
        }
        // Only the blocks above and below affect survival or thickness, so horizontal updates
        // leave the state as is.
        if (direction.getAxis() != Direction.Axis.Y) return state;
        // A block that lost its base breaks at once.
        if (direction == state.getValue(TIP_DIRECTION).getOpposite() && !canSurvive(state, level, pos)) {
            return Blocks.AIR.defaultBlockState();
        }
        // Callers here always pass mergeAllowed as true, so two tips facing each other always
        // become TIP_MERGE.
        return state.setValue(THICKNESS, calculateThickness(level, pos, state.getValue(TIP_DIRECTION), true));
    }

    @Override
    protected boolean canSurvive(BlockState state, LevelReader level, BlockPos pos) {
        return isValidPlacement(level, pos, state.getValue(TIP_DIRECTION));
    }

    @Override
    protected void onPlace(BlockState state, Level level, BlockPos pos, BlockState oldState, boolean movedByPiston) {}

    @Override
    protected void tick(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {}

    private static boolean isDripstone(BlockState state, Direction tip) {
        return state.getBlock() instanceof FlatDripstoneBlock && state.getValue(TIP_DIRECTION) == tip;
    }

    private static boolean isValidPlacement(LevelReader level, BlockPos pos, Direction tip) {
        // The base sits opposite the tip. For a DOWN tip it is the block above, which needs a
        // sturdy DOWN face or must be a FlatDripstoneBlock also tipped DOWN.
        BlockPos basePos = pos.relative(tip.getOpposite());
        BlockState base = level.getBlockState(basePos);
        return base.isFaceSturdy(level, basePos, tip) || isDripstone(base, tip);
    }

    private static Direction tipDirection(LevelReader level, BlockPos pos, Direction preferred) {
        if (isValidPlacement(level, pos, preferred)) return preferred;
        if (isValidPlacement(level, pos, preferred.getOpposite())) return preferred.getOpposite();
        return null;
    }

    /**
     * Worked example for three blocks hanging from a ceiling, tip DOWN. The lowest block has air
     * below it, so it is TIP. The middle block sits above a TIP, so it is FRUSTUM. The top block
     * sits above a FRUSTUM with stone over it, so it is BASE. A longer column gets MIDDLE where
     * dripstone lies on both sides.
     */
    private static DripstoneThickness calculateThickness(LevelReader level, BlockPos pos, Direction tip, boolean mergeAllowed) {
        Direction opposite = tip.getOpposite();
        BlockState tipSide = level.getBlockState(pos.relative(tip));
        if (isDripstone(tipSide, opposite)) {
            return !mergeAllowed && tipSide.getValue(THICKNESS) != DripstoneThickness.TIP_MERGE
                    ? DripstoneThickness.TIP
                    : DripstoneThickness.TIP_MERGE;
        }
        if (!isDripstone(tipSide, tip)) return DripstoneThickness.TIP;

        DripstoneThickness tipSideThickness = tipSide.getValue(THICKNESS);
        if (tipSideThickness == DripstoneThickness.TIP || tipSideThickness == DripstoneThickness.TIP_MERGE) {
            return DripstoneThickness.FRUSTUM;
        }
        BlockState baseSide = level.getBlockState(pos.relative(opposite));
        return !isDripstone(baseSide, tip) ? DripstoneThickness.BASE : DripstoneThickness.MIDDLE;
    }
}
