// Stand-in for net.minecraft.world.item.Rarity.
package net.minecraft.world.item;

/** Item rarity. */
public enum Rarity {
    /**
     * The game also has COMMON and RARE.
     */
    UNCOMMON, EPIC
}
