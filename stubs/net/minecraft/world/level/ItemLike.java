// Stand-in for net.minecraft.world.level.ItemLike.
package net.minecraft.world.level;

import net.minecraft.world.item.Item;

/** Something with an item form (blocks and items). */
public interface ItemLike {
    Item asItem();
}
