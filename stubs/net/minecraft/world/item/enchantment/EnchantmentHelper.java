// Stand-in for net.minecraft.world.item.enchantment.EnchantmentHelper.
package net.minecraft.world.item.enchantment;

import net.minecraft.core.Holder;
import net.minecraft.world.item.ItemStack;

/** Enchantment queries on stacks. */
public final class EnchantmentHelper {
    private EnchantmentHelper() {
    }

    /** The level of the enchantment on the stack, 0 if absent (holders compared by key when registered). */
    public static int getItemEnchantmentLevel(Holder<Enchantment> enchantment, ItemStack stack) {
        for (var e : stack.getEnchantments().entrySet()) {
            Holder<Enchantment> h = e.getKey();
            if (h == enchantment || (h.unwrapKey().isPresent() && h.unwrapKey().equals(enchantment.unwrapKey()))) return e.getValue();
        }
        return 0;
    }
}
