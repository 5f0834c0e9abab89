/*
 * Builds block loot tables for the ore blocks in UB_ORE_BLOCKS using one block sub-provider. The
 * ore kind comes from the registry path as the text after "_minecraft_", so "x_minecraft_iron_ore"
 * gives "iron_ore". Each of eight kinds gets a vanilla ore-drop helper. The base
 * BlockLootSubProvider then compares the tables it was given with getKnownBlocks, so those two
 * methods must pick the same blocks.
 */
package dorletro.undergroundbiomes.datagen;

import dorletro.undergroundbiomes.common.block.FlatOreBlock;
import dorletro.undergroundbiomes.core.ModBlocks;

import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CompletableFuture;

import net.minecraft.core.HolderLookup;
import net.minecraft.data.PackOutput;
import net.minecraft.data.loot.BlockLootSubProvider;
import net.minecraft.data.loot.LootTableProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.flag.FeatureFlags;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSets;
import net.neoforged.neoforge.registries.DeferredBlock;
import net.neoforged.neoforge.registries.DeferredHolder;

public class OreLootTableProvider extends LootTableProvider {

    public OreLootTableProvider(PackOutput output,
                                 CompletableFuture<HolderLookup.Provider> lookup) {
        // No tables are listed as required beyond those generated, and the only sub-provider
        // writes tables in the BLOCK parameter set.
        super(output, Set.of(), List.of(
                new SubProviderEntry(OreBlockLootSub::new, LootContextParamSets.BLOCK)
        ), lookup);
    }

    static class OreBlockLootSub extends BlockLootSubProvider {

        protected OreBlockLootSub(HolderLookup.Provider lookup) {
            // The set of explosion-resistant items is empty, so no drop skips explosion handling;
            // every feature flag is passed as enabled.
            super(Set.of(), FeatureFlags.REGISTRY.allFlags(), lookup);
        }

        @Override
        protected void generate() {
            for (Map.Entry<ResourceLocation, DeferredBlock<FlatOreBlock>> entry : ModBlocks.UB_ORE_BLOCKS.entrySet()) {
                String path = entry.getKey().getPath();
                // If "_minecraft_" is absent, indexOf returns -1 and the substring starts at 10
                // (-1 + 11). The leftover tail of the path then matches no case, so the block gets
                // no table.
                String ore = path.substring(path.indexOf("_minecraft_") + "_minecraft_".length());
                Block block = entry.getValue().get();
                // Ore names that match no case get no loot table; getKnownBlocks leaves those
                // blocks out, so the base class's check passes.
                switch (ore) {
                    // createOreDrop drops the given item, boosted by Fortune, or drops the ore
                    // block itself when mined with Silk Touch.
                    case "coal_ore"     -> add(block, createOreDrop(block, Items.COAL));
                    case "iron_ore"     -> add(block, createOreDrop(block, Items.RAW_IRON));
                    // Copper, lapis and redstone use their own vanilla helpers because they drop
                    // more than one item.
                    case "copper_ore"   -> add(block, createCopperOreDrops(block));
                    case "gold_ore"     -> add(block, createOreDrop(block, Items.RAW_GOLD));
                    case "diamond_ore"  -> add(block, createOreDrop(block, Items.DIAMOND));
                    case "emerald_ore"  -> add(block, createOreDrop(block, Items.EMERALD));
                    case "lapis_ore"    -> add(block, createLapisOreDrops(block));
                    case "redstone_ore" -> add(block, createRedstoneOreDrops(block));
                }
            }
        }

        @Override
        protected Iterable<Block> getKnownBlocks() {
            // This lists exactly the blocks given a table in generate(): those whose ore name,
            // taken the same way, is one of its eight cases. The base class checks both sets
            // against each other and fails the run on any difference.
            Set<String> withTable = Set.of("coal_ore", "iron_ore", "copper_ore", "gold_ore",
                    "diamond_ore", "emerald_ore", "lapis_ore", "redstone_ore");
            // The ore name must be taken the same way as in generate(). If the two drift apart,
            // the base class's cross-check fails the run. The cast turns the FlatOreBlock stream
            // into a Stream<Block>, which toList returns as the required Iterable.
            return ModBlocks.UB_ORE_BLOCKS.entrySet().stream()
                    .filter(e -> {
                        String path = e.getKey().getPath();
                        return withTable.contains(path.substring(path.indexOf("_minecraft_") + "_minecraft_".length()));
                    })
                    .map(Map.Entry::getValue)
                    .map(DeferredHolder::get)
                    .map(b -> (Block) b)
                    .toList();
        }
    }
}
