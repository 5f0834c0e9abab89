// Stand-in for net.minecraft.data.loot.BlockLootSubProvider.
package net.minecraft.data.loot;

import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.BiConsumer;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.flag.FeatureFlagSet;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.storage.loot.LootTable;

import static net.minecraft.data.DataProvider.obj;

/** Block loot tables: subclasses {@link #add} a table per block in {@link #generate()}. */
public abstract class BlockLootSubProvider implements LootTableSubProvider {
    private final Map<ResourceLocation, LootTable.Builder> map = new HashMap<>();

    /**
     * The arguments are ignored here; Minecraft uses the explosion-resistant set and the enabled
     * features.
     */
    protected BlockLootSubProvider(Set<?> explosionResistant, FeatureFlagSet enabledFeatures, HolderLookup.Provider registries) {
    }

    /** Adds the tables through {@link #add}. */
    protected abstract void generate();

    /** The blocks that must each have a table. */
    protected abstract Iterable<Block> getKnownBlocks();

    /**
     * Hands out the table of each known block; a known block without a table, or a table for a
     * block not listed as known, fails the run, naming the blocks.
     */
    @Override
    public void generate(BiConsumer<ResourceLocation, LootTable.Builder> output) {
        generate();
        List<ResourceLocation> missing = new ArrayList<>();
        // Every known block needs a table here; Minecraft skips blocks without loot and disabled
        // ones, and throws at the first gap.
        for (Block block : getKnownBlocks()) {
            ResourceLocation id = tableId(block);
            LootTable.Builder table = map.remove(id);
            if (table == null) {
                missing.add(BuiltInRegistries.BLOCK.getKey(block));
            } else {
                output.accept(id, table);
            }
        }
        if (!missing.isEmpty()) throw new IllegalStateException("Missing loot tables for blocks " + missing);
        if (!map.isEmpty()) throw new IllegalStateException("Loot tables for blocks not listed as known: " + map.keySet());
    }

    /** Sets the block's table. */
    protected void add(Block block, LootTable.Builder table) {
        map.put(tableId(block), table);
    }

    /** Silk touch drops the block, else the item with fortune's ore bonus. */
    protected LootTable.Builder createOreDrop(Block block, Item item) {
        return oreTable(block, drop(BuiltInRegistries.ITEM.getKey(item).toString(),
                bonus("minecraft:ore_drops", null)));
    }

    /** Silk touch drops the block, else 2-5 raw copper with fortune's ore bonus. */
    protected LootTable.Builder createCopperOreDrops(Block block) {
        return oreTable(block, drop("minecraft:raw_copper", count(2, 5), bonus("minecraft:ore_drops", null)));
    }

    /** Silk touch drops the block, else 4-9 lapis lazuli with fortune's ore bonus. */
    protected LootTable.Builder createLapisOreDrops(Block block) {
        return oreTable(block, drop("minecraft:lapis_lazuli", count(4, 9), bonus("minecraft:ore_drops", null)));
    }

    /** Silk touch drops the block, else 4-5 redstone plus one per fortune level. */
    protected LootTable.Builder createRedstoneOreDrops(Block block) {
        return oreTable(block, drop("minecraft:redstone", count(4, 5),
                bonus("minecraft:uniform_bonus_count", obj("bonusMultiplier", 1))));
    }

    private static ResourceLocation tableId(Block block) {
        ResourceLocation key = BuiltInRegistries.BLOCK.getKey(block);
        return ResourceLocation.fromNamespaceAndPath(key.getNamespace(), "blocks/" + key.getPath());
    }

    private static LootTable.Builder oreTable(Block block, JsonObject otherwise) {
        JsonObject silk = obj("condition", "minecraft:match_tool", "predicate", obj("predicates",
                obj("minecraft:enchantments", List.of(obj("enchantments", "minecraft:silk_touch", "levels", obj("min", 1))))));
        JsonObject self = obj("type", "minecraft:item", "name", BuiltInRegistries.BLOCK.getKey(block).toString(),
                "conditions", List.of(silk));
        JsonObject entry = obj("type", "minecraft:alternatives", "children", List.of(self, otherwise));
        return LootTable.lootTable().setParamSet("minecraft:block")
                .withPool(obj("rolls", 1.0, "bonus_rolls", 0.0, "entries", List.of(entry)));
    }

    private static JsonObject drop(String item, JsonObject... functions) {
        List<Object> fns = new ArrayList<>(List.of((Object[]) functions));
        // Always added here; Minecraft leaves it off for explosion-resistant items.
        fns.add(obj("function", "minecraft:explosion_decay"));
        return obj("type", "minecraft:item", "name", item, "functions", fns);
    }

    private static JsonObject count(int min, int max) {
        return obj("function", "minecraft:set_count", "add", false,
                "count", obj("type", "minecraft:uniform", "min", (float) min, "max", (float) max));
    }

    private static JsonObject bonus(String formula, JsonObject parameters) {
        return obj("function", "minecraft:apply_bonus", "enchantment", "minecraft:fortune",
                "formula", formula, "parameters", parameters);
    }
}
