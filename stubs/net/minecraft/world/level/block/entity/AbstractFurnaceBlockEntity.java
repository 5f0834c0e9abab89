// Stand-in for net.minecraft.world.level.block.entity.AbstractFurnaceBlockEntity.
package net.minecraft.world.level.block.entity;

import java.util.Arrays;

import net.minecraft.core.BlockPos;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.level.block.state.BlockState;

/** A furnace's slots (0 input, 1 fuel, 2 result); it does not cook in the stand-in. */
public class AbstractFurnaceBlockEntity extends BlockEntity {
    private final ItemStack[] items = new ItemStack[3];

    /**
     * recipeType is discarded, so the entity of a blast furnace acts just like the entity of a
     * furnace.
     */
    public AbstractFurnaceBlockEntity(BlockPos pos, BlockState state, RecipeType<?> recipeType) {
        super(pos, state);
        Arrays.fill(items, ItemStack.EMPTY);
    }

    public ItemStack getItem(int slot) {
        return items[slot];
    }

    public void setItem(int slot, ItemStack stack) {
        items[slot] = stack;
    }
}
