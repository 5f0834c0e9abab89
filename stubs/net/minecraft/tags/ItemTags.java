// Stand-in for net.minecraft.tags.ItemTags.
package net.minecraft.tags;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;

/** Vanilla item tags. */
public final class ItemTags {
    public static final TagKey<Item> COAL_ORES = create("coal_ores");
    public static final TagKey<Item> IRON_ORES = create("iron_ores");
    public static final TagKey<Item> COPPER_ORES = create("copper_ores");
    public static final TagKey<Item> LAPIS_ORES = create("lapis_ores");
    public static final TagKey<Item> REDSTONE_ORES = create("redstone_ores");
    public static final TagKey<Item> GOLD_ORES = create("gold_ores");
    public static final TagKey<Item> DIAMOND_ORES = create("diamond_ores");
    public static final TagKey<Item> EMERALD_ORES = create("emerald_ores");
    public static final TagKey<Item> BUTTONS = create("buttons");
    public static final TagKey<Item> SAND = create("sand");
    public static final TagKey<Item> SLABS = create("slabs");
    public static final TagKey<Item> SMELTS_TO_GLASS = create("smelts_to_glass");
    public static final TagKey<Item> STAIRS = create("stairs");
    public static final TagKey<Item> STONE_BUTTONS = create("stone_buttons");
    public static final TagKey<Item> WALLS = create("walls");
    public static final TagKey<Item> STONE_CRAFTING_MATERIALS = create("stone_crafting_materials");
    public static final TagKey<Item> STONE_TOOL_MATERIALS = create("stone_tool_materials");
    private ItemTags() {
    }

    private static TagKey<Item> create(String path) {
        return TagKey.create(Registries.ITEM, ResourceLocation.withDefaultNamespace(path));
    }
}
