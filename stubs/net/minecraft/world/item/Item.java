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
    private final Properties properties;

    public Item(Properties properties) {
        this.properties = properties;
    }

    @Override
    public Item asItem() {
        return this;
    }

    public Rarity getRarity() {
        return properties.rarity;
    }

    public int getMaxStackSize() {
        return properties.maxStackSize;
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
        if (id == null) throw new IllegalStateException("Item is not registered: " + getClass().getName());
        return BuiltInRegistries.ITEM.getHolder(id).orElseThrow();
    }

    /** {@code item.<namespace>.<path>}. */
    public String getDescriptionId() {
        ResourceLocation id = BuiltInRegistries.ITEM.getKey(this);
        return id == null ? "item.unregistered" : "item." + id.getNamespace() + "." + id.getPath().replace('/', '.');
    }

    @Override
    public String toString() {
        ResourceLocation id = BuiltInRegistries.ITEM.getKey(this);
        return id == null ? getClass().getSimpleName() : id.toString();
    }

    /** Item settings; setters return this. */
    public static class Properties {
        Rarity rarity = Rarity.COMMON;
        int maxStackSize = 64;

        public Properties rarity(Rarity rarity) {
            this.rarity = rarity;
            return this;
        }

        public Properties stacksTo(int max) {
            this.maxStackSize = max;
            return this;
        }
    }
}
