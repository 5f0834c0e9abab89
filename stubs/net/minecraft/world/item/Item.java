// Stand-in for net.minecraft.world.item.Item.
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.Block;

import org.jetbrains.annotations.Nullable;

/** An item type; compare with ==. */
public class Item implements ItemLike {
    /** The item of each block, filled by the BlockItem constructor. */
    public static final Map<Block, Item> BY_BLOCK = new HashMap<>();

    public Item(Properties properties) {
    }

    @Override
    public Item asItem() {
        return this;
    }

    /**
     * Ticks the stack burns as fuel in a furnace of the recipe type; 0 means it is no fuel.
     * The host's furnace asks {@code stack.getBurnTime(type)}, which forwards here.
     */
    public int getBurnTime(ItemStack stack, @Nullable RecipeType<?> recipeType) {
        return 0;
    }

    /** The holder made when this item was registered in {@link BuiltInRegistries#ITEM}. */
    public Holder.Reference<Item> builtInRegistryHolder() {
        ResourceLocation id = BuiltInRegistries.ITEM.getKey(this);
        // An unregistered item throws here, while in the game its holder exists from construction,
        // before registration.
        if (id == null) throw new IllegalStateException("Item is not registered: " + getClass().getName());
        return BuiltInRegistries.ITEM.getHolder(id).orElseThrow();
    }

    @Override
    public String toString() {
        ResourceLocation id = BuiltInRegistries.ITEM.getKey(this);
        return id == null ? getClass().getSimpleName() : id.toString();
    }

    /** Item settings; setters return this (the stand-in keeps none of them). */
    public static class Properties {
        public Properties rarity(Rarity rarity) {
            return this;
        }

        public Properties stacksTo(int max) {
            return this;
        }
    }
}
