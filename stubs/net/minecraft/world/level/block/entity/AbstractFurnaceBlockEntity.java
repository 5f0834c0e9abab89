// Stand-in for net.minecraft.world.level.block.entity.AbstractFurnaceBlockEntity.
package net.minecraft.world.level.block.entity;

import java.util.Arrays;

import net.minecraft.core.BlockPos;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.level.block.state.BlockState;

/** A furnace's slots (0 input, 1 fuel, 2 result) and its fuel rule; it does not cook in the stand-in. */
public class AbstractFurnaceBlockEntity extends BlockEntity {
    public static final int SLOT_INPUT = 0;
    public static final int SLOT_FUEL = 1;
    public static final int SLOT_RESULT = 2;
    private final ItemStack[] items = new ItemStack[3];
    private final RecipeType<?> recipeType;

    public AbstractFurnaceBlockEntity(BlockPos pos, BlockState state, RecipeType<?> recipeType) {
        super(pos, state);
        this.recipeType = recipeType;
        Arrays.fill(items, ItemStack.EMPTY);
    }

    public ItemStack getItem(int slot) {
        return items[slot];
    }

    public void setItem(int slot, ItemStack stack) {
        items[slot] = stack;
    }

    /** Ticks one fuel item burns here: {@code fuel.getBurnTime(recipeType)}, 0 for an empty stack. */
    public int getBurnDuration(ItemStack fuel) {
        return fuel.isEmpty() ? 0 : fuel.getBurnTime(recipeType);
    }
}
