// Stand-in for net.minecraft.world.level.block.FurnaceBlock.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.level.block.entity.AbstractFurnaceBlockEntity;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.DirectionProperty;

/** A furnace or blast furnace (by recipe type): facing (north), lit (false); has an {@link AbstractFurnaceBlockEntity}. */
public class FurnaceBlock extends Block implements EntityBlock {
    public static final DirectionProperty FACING = BlockStateProperties.HORIZONTAL_FACING;
    public static final BooleanProperty LIT = BlockStateProperties.LIT;
    private final RecipeType<?> recipeType;

    /**
     * Takes a recipe type, unlike vanilla's FurnaceBlock constructor, which takes only the
     * properties.
     */
    public FurnaceBlock(RecipeType<?> recipeType, BlockBehaviour.Properties properties) {
        super(properties);
        this.recipeType = recipeType;
        registerDefaultState(defaultBlockState().setValue(FACING, Direction.NORTH).setValue(LIT, false));
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        builder.add(FACING, LIT);
    }

    @Override
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        // AbstractFurnaceBlockEntity is created directly here, though it is abstract in vanilla,
        // where each furnace kind has its own subclass.
        return new AbstractFurnaceBlockEntity(pos, state, recipeType);
    }
}
