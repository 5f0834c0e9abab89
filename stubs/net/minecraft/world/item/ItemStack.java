// Stand-in for net.minecraft.world.item.ItemStack.
package net.minecraft.world.item;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.core.Holder;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.ItemLike;

import org.jetbrains.annotations.Nullable;

/** An item, a count and enchantments. */
public final class ItemStack {
    public static final ItemStack EMPTY = new ItemStack((Item) null, 0);
    private final @Nullable Item item;
    /**
     * Fixed once the stack is built, since this stub has no setCount, grow or shrink.
     */
    private int count;
    /**
     * Kept in a plain map here, not in data components as in the game.
     */
    private final Map<Holder<Enchantment>, Integer> enchantments = new LinkedHashMap<>();

    public ItemStack(ItemLike item) {
        this(item, 1);
    }

    public ItemStack(@Nullable ItemLike item, int count) {
        this.item = item == null ? null : item.asItem();
        this.count = count;
    }

    /** The item, or {@link Items#AIR} for an empty stack. */
    public Item getItem() {
        return isEmpty() ? Items.AIR : item;
    }

    public boolean isEmpty() {
        return item == null || item == Items.AIR || count <= 0;
    }

    public int getCount() {
        return isEmpty() ? 0 : count;
    }

    /** Adds (or replaces) the enchantment at the level. */
    public void enchant(Holder<Enchantment> enchantment, int level) {
        enchantments.put(enchantment, level);
    }

    public Map<Holder<Enchantment>, Integer> getEnchantments() {
        return Collections.unmodifiableMap(enchantments);
    }

    /** Furnace burn ticks, asked of the item. */
    public int getBurnTime(@Nullable RecipeType<?> recipeType) {
        return isEmpty() ? 0 : item.getBurnTime(this, recipeType);
    }

    @Override
    public String toString() {
        return getCount() + " " + getItem();
    }
}
