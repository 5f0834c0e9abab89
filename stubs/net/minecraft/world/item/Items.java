// Stand-in for net.minecraft.world.item.Items.
package net.minecraft.world.item;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;

/**
 * The vanilla items the project uses, registered under {@code minecraft:} when this class loads:
 * AIR, a BlockItem with the same id for every vanilla block except air and water, and plain items.
 */
public final class Items {
    public static final Item AIR = register("air", new BlockItem(Blocks.AIR, new Item.Properties()));

    static {
        // Gives every other vanilla block a BlockItem under the block's own id, whereas the game
        // declares each item itself.
        List<Map.Entry<ResourceKey<Block>, Block>> vanilla = new ArrayList<>(BuiltInRegistries.BLOCK.entrySet());
        for (Map.Entry<ResourceKey<Block>, Block> e : vanilla) {
            ResourceLocation id = e.getKey().location();
            if (!id.getNamespace().equals("minecraft") || e.getValue() == Blocks.AIR || e.getValue() == Blocks.WATER) continue;
            if (!Item.BY_BLOCK.containsKey(e.getValue())) register(id.getPath(), new BlockItem(e.getValue(), new Item.Properties()));
        }
    }

    public static final Item COBBLESTONE = Blocks.COBBLESTONE.asItem();
    public static final Item MOSSY_COBBLESTONE = Blocks.MOSSY_COBBLESTONE.asItem();
    public static final Item SAND = Blocks.SAND.asItem();
    public static final Item GRAVEL = Blocks.GRAVEL.asItem();
    public static final Item COAL_BLOCK = Blocks.COAL_BLOCK.asItem();
    public static final Item STONE_PRESSURE_PLATE = Blocks.STONE_PRESSURE_PLATE.asItem();
    public static final Item VINE = Blocks.VINE.asItem();
    public static final Item MOSS_BLOCK = Blocks.MOSS_BLOCK.asItem();
    public static final Item COAL = plain("coal");
    public static final Item RAW_IRON = plain("raw_iron");
    public static final Item RAW_COPPER = plain("raw_copper");
    public static final Item RAW_GOLD = plain("raw_gold");
    public static final Item DIAMOND = plain("diamond");
    public static final Item EMERALD = plain("emerald");
    public static final Item BONE_MEAL = plain("bone_meal");
    public static final Item STONE_PICKAXE = register("stone_pickaxe", new Item(new Item.Properties().stacksTo(1)));
    public static final Item IRON_PICKAXE = register("iron_pickaxe", new Item(new Item.Properties().stacksTo(1)));
    public static final Item DIAMOND_PICKAXE = register("diamond_pickaxe", new Item(new Item.Properties().stacksTo(1)));

    private Items() {
    }

    private static Item plain(String path) {
        return register(path, new Item(new Item.Properties()));
    }

    private static Item register(String path, Item item) {
        return Registry.register(BuiltInRegistries.ITEM, ResourceLocation.withDefaultNamespace(path), item);
    }
}
