// Stand-in for net.minecraft.world.item.enchantment.Enchantment.
package net.minecraft.world.item.enchantment;

/** An enchantment (data-driven in the game; here only its maximum level). */
public class Enchantment {
    private final int maxLevel;

    public Enchantment(int maxLevel) {
        this.maxLevel = maxLevel;
    }

    public int getMaxLevel() {
        return maxLevel;
    }
}
