package dorletro.undergroundbiomes.common.item;

import dorletro.undergroundbiomes.common.UBFuelHandler;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.RecipeType;

import org.jetbrains.annotations.Nullable;

/** Lignite coal: a furnace fuel whose burn time comes from {@link UBFuelHandler}. */
public class ItemLigniteCoal extends Item {

    public ItemLigniteCoal() {
        super(new Item.Properties());
    }

    /**
     * recipeType is ignored, so every furnace kind gets the same burn time.
     */
    @Override
    public int getBurnTime(ItemStack stack, @Nullable RecipeType<?> recipeType) {
        return UBFuelHandler.getBurnTime(stack);
    }
}
