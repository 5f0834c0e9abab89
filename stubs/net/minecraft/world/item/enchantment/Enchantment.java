// Stand-in for net.minecraft.world.item.enchantment.Enchantment.
package net.minecraft.world.item.enchantment;

/** An enchantment (data-driven in the game; the stand-in keeps none of its data). */
public class Enchantment {
    public Enchantment(int maxLevel) {
    }
}
