// Stand-in for net.minecraft.data.loot.LootTableSubProvider.
package net.minecraft.data.loot;

import java.util.function.BiConsumer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.storage.loot.LootTable;

/** Produces loot tables keyed by table id (e.g. ns:blocks/x). */
public interface LootTableSubProvider {
    /** Hands every table to the output. */
    void generate(BiConsumer<ResourceLocation, LootTable.Builder> output);
}
