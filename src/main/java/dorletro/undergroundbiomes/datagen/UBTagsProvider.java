/*
 * Generates the mod's block tag data from the registered ore blocks and the block registry. Stone
 * ids come from the ore keys by cutting off the "_minecraft_<ore>" part. Suffix helpers then turn
 * each stone id into the ids of its variant families, filtering by path prefix so that only
 * igneous and metamorphic stones get cobblestone and brick, and only sedimentary stones get the
 * "_mossy" form. addTags fills the mod-namespaced tags by id and nests them whole into vanilla and
 * NeoForge common tags. It then groups every registered block under a per-stone
 * "<type>/<material>" tag.
 */
package dorletro.undergroundbiomes.datagen;

import dorletro.undergroundbiomes.core.ModBlocks;

import java.util.Collection;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.concurrent.CompletableFuture;

import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.PackOutput;
import net.minecraft.data.tags.IntrinsicHolderTagsProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.BlockTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.block.Block;
import net.neoforged.neoforge.common.Tags;
import net.neoforged.neoforge.common.data.BlockTagsProvider;
import net.neoforged.neoforge.common.data.ExistingFileHelper;

public class UBTagsProvider extends BlockTagsProvider {
    /**
     * Mod-namespaced tags. addTags fills them with ids, then adds each one as a single nested
     * entry to the matching vanilla or common tag.
     */
    public static final TagKey<Block> BASE_STONE_OVERWORLD = ubTag("base_stone_overworld");
    public static final TagKey<Block> BUTTONS = ubTag("buttons");
    public static final TagKey<Block> COBBLESTONE = ubTag("cobblestone");
    public static final TagKey<Block> GRAVEL = ubTag("gravel");
    public static final TagKey<Block> CLAY = ubTag("clay");
    public static final TagKey<Block> SAND = ubTag("sand");
    public static final TagKey<Block> SUSPICIOUS_SAND = ubTag("suspicious_sand");
    public static final TagKey<Block> SUSPICIOUS_GRAVEL = ubTag("suspicious_gravel");
    public static final TagKey<Block> SLABS = ubTag("slabs");
    public static final TagKey<Block> STAIRS = ubTag("stairs");
    public static final TagKey<Block> STONE_BUTTONS = ubTag("stone_buttons");
    public static final TagKey<Block> STONE_ORE_REPLACEABLES = ubTag("stone_ore_replaceables");
    public static final TagKey<Block> WALLS = ubTag("walls");

    public UBTagsProvider(PackOutput output, CompletableFuture<HolderLookup.Provider> lookupProvider, ExistingFileHelper existingFileHelper) {
        // "undergroundbiomes" is the namespace under which the generated tag files are written.
        super(output, lookupProvider, "undergroundbiomes", existingFileHelper);
    }

    @Override
    protected void addTags(HolderLookup.Provider provider) {
        // Computed once and reused by every suffix call below; its order is the first-seen order
        // of the ore map's keys.
        List<ResourceLocation> baseStoneIds = baseStoneIds();
        addIds(tag(BASE_STONE_OVERWORLD), baseStoneIds);
        // Overgrown and snowed overgrown variants count as base stone, so they join the plain
        // stone in both worldgen-related tags.
        addIds(tag(BASE_STONE_OVERWORLD), suffixIds(baseStoneIds, "_overgrown"));
        addIds(tag(BASE_STONE_OVERWORLD), suffixIds(baseStoneIds, "_overgrown_snowed"));
        addIds(tag(STONE_ORE_REPLACEABLES), baseStoneIds);
        addIds(tag(STONE_ORE_REPLACEABLES), suffixIds(baseStoneIds, "_overgrown"));
        addIds(tag(STONE_ORE_REPLACEABLES), suffixIds(baseStoneIds, "_overgrown_snowed"));

        addIds(tag(BUTTONS), suffixIds(baseStoneIds, "_button"));
        // Buttons go into both mod tags because each one is nested into a different vanilla tag
        // further down.
        addIds(tag(STONE_BUTTONS), suffixIds(baseStoneIds, "_button"));
        addIds(tag(CLAY), suffixIds(baseStoneIds, "_clay"));
        addIds(tag(SAND), suffixIds(baseStoneIds, "_sand"));
        addIds(tag(GRAVEL), suffixIds(baseStoneIds, "_gravel"));
        addIds(tag(SUSPICIOUS_SAND), suffixIds(baseStoneIds, "_suspicious_sand"));
        addIds(tag(SUSPICIOUS_GRAVEL), suffixIds(baseStoneIds, "_suspicious_gravel"));
        addIds(tag(SLABS), suffixIds(baseStoneIds, "_slab"));
        addIds(tag(STAIRS), suffixIds(baseStoneIds, "_stairs"));
        addIds(tag(WALLS), suffixIds(baseStoneIds, "_wall"));
        // Cobblestone and brick families exist only for hard stones, so "igneous_granite" yields
        // "igneous_granite_brick_slab" while a "sedimentary_" stone contributes nothing here.
        addIds(tag(SLABS), hardStoneIds(baseStoneIds, "_cobblestone_slab"));
        addIds(tag(SLABS), hardStoneIds(baseStoneIds, "_brick_slab"));
        addIds(tag(STAIRS), hardStoneIds(baseStoneIds, "_cobblestone_stairs"));
        addIds(tag(STAIRS), hardStoneIds(baseStoneIds, "_brick_stairs"));
        addIds(tag(WALLS), hardStoneIds(baseStoneIds, "_cobblestone_wall"));
        addIds(tag(WALLS), hardStoneIds(baseStoneIds, "_brick_wall"));
        addIds(tag(BUTTONS), hardStoneIds(baseStoneIds, "_cobblestone_button"));
        addIds(tag(STONE_BUTTONS), hardStoneIds(baseStoneIds, "_cobblestone_button"));
        addIds(tag(COBBLESTONE), hardStoneIds(baseStoneIds, "_cobblestone"));
        addIds(tag(COBBLESTONE), hardStoneIds(baseStoneIds, "_mossy_cobblestone"));
        // Sedimentary stones have a "_mossy" block instead of "_mossy_cobblestone", and it still
        // counts as cobblestone.
        addIds(tag(COBBLESTONE), sedimentaryIds(baseStoneIds, "_mossy"));

        // Copper, lapis and redstone are tagged as dense ore rates; the other ores are tagged as
        // singular.
        oreVariants("coal_ore", BlockTags.COAL_ORES, Tags.Blocks.ORES_COAL, Tags.Blocks.ORE_RATES_SINGULAR);
        oreVariants("iron_ore", BlockTags.IRON_ORES, Tags.Blocks.ORES_IRON, Tags.Blocks.ORE_RATES_SINGULAR);
        oreVariants("copper_ore", BlockTags.COPPER_ORES, Tags.Blocks.ORES_COPPER, Tags.Blocks.ORE_RATES_DENSE);
        oreVariants("lapis_ore", BlockTags.LAPIS_ORES, Tags.Blocks.ORES_LAPIS, Tags.Blocks.ORE_RATES_DENSE);
        oreVariants("redstone_ore", BlockTags.REDSTONE_ORES, Tags.Blocks.ORES_REDSTONE, Tags.Blocks.ORE_RATES_DENSE);
        oreVariants("gold_ore", BlockTags.GOLD_ORES, Tags.Blocks.ORES_GOLD, Tags.Blocks.ORE_RATES_SINGULAR);
        oreVariants("diamond_ore", BlockTags.DIAMOND_ORES, Tags.Blocks.ORES_DIAMOND, Tags.Blocks.ORE_RATES_SINGULAR);
        oreVariants("emerald_ore", BlockTags.EMERALD_ORES, Tags.Blocks.ORES_EMERALD, Tags.Blocks.ORE_RATES_SINGULAR);
        // Pickaxe mining covers the stone blocks and every ore key; sand, gravel and clay go to
        // the shovel tag instead.
        addIds(tag(BlockTags.MINEABLE_WITH_PICKAXE), pickaxeBlockIds(baseStoneIds));

        // The vanilla "minecraft:cobblestone" tag key is built here from the default namespace
        // rather than taken from a BlockTags constant.
        TagKey<Block> mcCobblestone = TagKey.create(Registries.BLOCK, ResourceLocation.withDefaultNamespace("cobblestone"));
        // Nesting the whole mod tag means the block list lives only in the mod tag, and the
        // vanilla tag follows any change to it.
        tag(mcCobblestone).addTag(COBBLESTONE);
        tag(BlockTags.BASE_STONE_OVERWORLD).addTag(BASE_STONE_OVERWORLD);
        tag(BlockTags.BUTTONS).addTag(BUTTONS);
        // Suspicious sand is nested into vanilla sand alongside plain sand, but only plain sand
        // goes to the glass-smelting tag.
        tag(BlockTags.SAND).addTag(SAND).addTag(SUSPICIOUS_SAND);
        tag(BlockTags.SLABS).addTag(SLABS);
        tag(BlockTags.SMELTS_TO_GLASS).addTag(SAND);
        tag(BlockTags.STAIRS).addTag(STAIRS);
        tag(BlockTags.STONE_BUTTONS).addTag(STONE_BUTTONS);
        tag(BlockTags.STONE_ORE_REPLACEABLES).addTag(STONE_ORE_REPLACEABLES);
        tag(BlockTags.WALLS).addTag(WALLS);
        tag(BlockTags.MINEABLE_WITH_SHOVEL).addTag(SAND).addTag(GRAVEL).addTag(CLAY).addTag(SUSPICIOUS_SAND).addTag(SUSPICIOUS_GRAVEL);
        tag(BlockTags.BAMBOO_PLANTABLE_ON).addTag(GRAVEL).addTag(SAND);
        tag(BlockTags.LUSH_GROUND_REPLACEABLE).addTag(GRAVEL).addTag(SAND);
        // Iron, copper and lapis ores need a stone tool; redstone, gold, diamond and emerald ores
        // need an iron tool.
        addIds(tag(BlockTags.NEEDS_STONE_TOOL), needsStoneToolIds());
        addIds(tag(BlockTags.NEEDS_IRON_TOOL), needsIronToolIds());
        addIds(tag(BlockTags.STONE_BRICKS), hardStoneIds(baseStoneIds, "_brick"));
        tag(BlockTags.GOATS_SPAWNABLE_ON).addTag(BASE_STONE_OVERWORLD).addTag(GRAVEL);
        tag(BlockTags.RABBITS_SPAWNABLE_ON).addTag(SAND);
        tag(BlockTags.AXOLOTLS_SPAWNABLE_ON).addTag(CLAY);
        tag(BlockTags.SMALL_DRIPLEAF_PLACEABLE).addTag(CLAY);

        // The common stones tag takes only the plain base stones, unlike ore-bearing ground stone
        // below, which also takes the overgrown forms.
        addIds(tag(Tags.Blocks.STONES), baseStoneIds);
        tag(Tags.Blocks.COBBLESTONES).addTag(COBBLESTONE);
        // The normal cobblestone tag gets hard-stone cobblestone; the mossy tag gets both mossy
        // forms, matching the mod COBBLESTONE tag.
        addIds(tag(Tags.Blocks.COBBLESTONES_NORMAL), hardStoneIds(baseStoneIds, "_cobblestone"));
        addIds(tag(Tags.Blocks.COBBLESTONES_MOSSY), hardStoneIds(baseStoneIds, "_mossy_cobblestone"));
        addIds(tag(Tags.Blocks.COBBLESTONES_MOSSY), sedimentaryIds(baseStoneIds, "_mossy"));
        tag(Tags.Blocks.GRAVELS).addTag(GRAVEL);
        tag(Tags.Blocks.SANDS).addTag(SAND);
        tag(Tags.Blocks.SANDS_COLORLESS).addTag(SAND);
        // Sandstone variants are built for every stone with no type filter, and each goes into
        // both the sandstone and the uncolored sandstone tags.
        addIds(tag(Tags.Blocks.SANDSTONE_BLOCKS), suffixIds(baseStoneIds, "_sandstone"));
        addIds(tag(Tags.Blocks.SANDSTONE_BLOCKS), suffixIds(baseStoneIds, "_sandstone_cut"));
        addIds(tag(Tags.Blocks.SANDSTONE_BLOCKS), suffixIds(baseStoneIds, "_sandstone_smooth"));
        addIds(tag(Tags.Blocks.SANDSTONE_BLOCKS), suffixIds(baseStoneIds, "_sandstone_chiseled"));
        addIds(tag(Tags.Blocks.SANDSTONE_UNCOLORED_BLOCKS), suffixIds(baseStoneIds, "_sandstone"));
        addIds(tag(Tags.Blocks.SANDSTONE_UNCOLORED_BLOCKS), suffixIds(baseStoneIds, "_sandstone_cut"));
        addIds(tag(Tags.Blocks.SANDSTONE_UNCOLORED_BLOCKS), suffixIds(baseStoneIds, "_sandstone_smooth"));
        addIds(tag(Tags.Blocks.SANDSTONE_UNCOLORED_BLOCKS), suffixIds(baseStoneIds, "_sandstone_chiseled"));
        addIds(tag(Tags.Blocks.ORE_BEARING_GROUND_STONE), baseStoneIds);
        addIds(tag(Tags.Blocks.ORE_BEARING_GROUND_STONE), suffixIds(baseStoneIds, "_overgrown"));
        addIds(tag(Tags.Blocks.ORE_BEARING_GROUND_STONE), suffixIds(baseStoneIds, "_overgrown_snowed"));

        // Group every block derived from a stone under a "<type>/<material>" tag, nested in a "<type>" tag
        List<ResourceLocation> allUbBlocks = ModBlocks.BLOCKS.getEntries().stream().map(holder -> holder.getId()).sorted(Comparator.comparing(ResourceLocation::getPath)).toList();
        // Sorting both lists by path keeps the order of entries in the generated files stable
        // across runs.
        List<ResourceLocation> sortedStones = baseStoneIds.stream().sorted(Comparator.comparing(ResourceLocation::getPath)).toList();
        for (ResourceLocation baseId : sortedStones) {
            String path = baseId.getPath();
            // The type is cut at the first underscore, so "igneous_granite" gives type "igneous",
            // material "granite" and tag "undergroundbiomes:igneous/granite".
            int split = path.indexOf('_');
            String type = path.substring(0, split);
            String material = path.substring(split + 1);
            TagKey<Block> materialTag = ubTag(type + "/" + material);
            // Matches the stone itself and any block whose path continues it after an underscore,
            // such as "igneous_granite_slab" or "igneous_granite_minecraft_iron_ore". The
            // underscore keeps a path that merely shares the same letters without it from being
            // pulled in.
            addIds(tag(materialTag), allUbBlocks.stream().filter(id -> id.getPath().equals(path) || id.getPath().startsWith(path + "_")).toList());
            // The "<type>" tag holds material tags, not block ids, so "undergroundbiomes:igneous"
            // resolves to all blocks of every igneous stone.
            tag(ubTag(type)).addTag(materialTag);
        }
    }

    /**
     * Puts every ore block of one kind into five tags: the vanilla ore tag, the common tag for
     * that ore, the general ores tag, the ores-in-ground-stone tag and the given rate tag.
     */
    private void oreVariants(String oreName, TagKey<Block> vanillaOres, TagKey<Block> cOre, TagKey<Block> oreRate) {
        List<ResourceLocation> ids = oreIds(oreName);
        addIds(tag(vanillaOres), ids);
        addIds(tag(cOre), ids);
        addIds(tag(Tags.Blocks.ORES), ids);
        addIds(tag(Tags.Blocks.ORES_IN_GROUND_STONE), ids);
        addIds(tag(oreRate), ids);
    }

    /**
     * All mod tags share the "undergroundbiomes" namespace; a path with "/" gives a nested tag
     * file location.
     */
    private static TagKey<Block> ubTag(String path) {
        return TagKey.create(Registries.BLOCK, ResourceLocation.fromNamespaceAndPath("undergroundbiomes", path));
    }

    private static List<ResourceLocation> baseStoneIds() {
        // Each stone appears once per ore kind in the ore keys, so the set removes the duplicates
        // while keeping first-seen order.
        LinkedHashSet<ResourceLocation> ids = new LinkedHashSet<>();
        for (ResourceLocation oreId : ModBlocks.UB_ORE_BLOCKS.keySet()) {
            String path = oreId.getPath();
            // Ore paths are "<stone>_minecraft_<ore>". For example,
            // "igneous_granite_minecraft_iron_ore" yields "igneous_granite". Modded ore keys
            // without "_minecraft_" are skipped.
            int split = path.indexOf("_minecraft_");
            if (split < 0) continue;
            ids.add(ResourceLocation.fromNamespaceAndPath("undergroundbiomes", path.substring(0, split)));
        }
        // The returned list is unmodifiable.
        return List.copyOf(ids);
    }

    /**
     * Builds ids purely by appending text, keeping the namespace, and never checks that a block
     * with that id is registered.
     */
    private static List<ResourceLocation> suffixIds(List<ResourceLocation> baseStoneIds, String suffix) {
        return baseStoneIds.stream()
                .map(id -> ResourceLocation.fromNamespaceAndPath(id.getNamespace(), id.getPath() + suffix))
                .toList();
    }

    /**
     * Same as suffixIds, but keeps only "igneous_" and "metamorphic_" stones.
     */
    private static List<ResourceLocation> hardStoneIds(List<ResourceLocation> baseStoneIds, String suffix) {
        return baseStoneIds.stream()
                .filter(UBTagsProvider::isHardStone)
                .map(id -> ResourceLocation.fromNamespaceAndPath(id.getNamespace(), id.getPath() + suffix))
                .toList();
    }

    /**
     * Same as suffixIds, but keeps only "sedimentary_" stones.
     */
    private static List<ResourceLocation> sedimentaryIds(List<ResourceLocation> baseStoneIds, String suffix) {
        return baseStoneIds.stream()
                .filter(UBTagsProvider::isSedimentary)
                .map(id -> ResourceLocation.fromNamespaceAndPath(id.getNamespace(), id.getPath() + suffix))
                .toList();
    }

    /**
     * Matches by ending, so "igneous_granite_minecraft_iron_ore" is found for "iron_ore". Keys
     * without "_minecraft_" never match.
     */
    private static List<ResourceLocation> oreIds(String oreSuffix) {
        return ModBlocks.UB_ORE_BLOCKS.keySet().stream()
                .filter(id -> id.getPath().endsWith("_minecraft_" + oreSuffix))
                .toList();
    }

    /**
     * Each stone adds 13 ids, and a hard stone adds 9 more, for 22 in total. The set drops any
     * repeats.
     */
    private static List<ResourceLocation> pickaxeBlockIds(List<ResourceLocation> baseStoneIds) {
        LinkedHashSet<ResourceLocation> ids = new LinkedHashSet<>();
        for (ResourceLocation baseId : baseStoneIds) {
            ids.add(baseId);
            ids.add(derivedId(baseId, "_slab"));
            ids.add(derivedId(baseId, "_stairs"));
            ids.add(derivedId(baseId, "_wall"));
            ids.add(derivedId(baseId, "_button"));
            ids.add(derivedId(baseId, "_infested_stone"));
            // Non-sedimentary stones get "_mossy_cobblestone" here even when they are not hard
            // stones, which is the case that hardStoneIds filters out.
            ids.add(derivedId(baseId, isSedimentary(baseId) ? "_mossy" : "_mossy_cobblestone"));
            ids.add(derivedId(baseId, "_sandstone"));
            ids.add(derivedId(baseId, "_sandstone_cut"));
            ids.add(derivedId(baseId, "_sandstone_smooth"));
            ids.add(derivedId(baseId, "_sandstone_chiseled"));
            ids.add(derivedId(baseId, "_overgrown"));
            ids.add(derivedId(baseId, "_overgrown_snowed"));
            if (isHardStone(baseId)) {
                ids.add(derivedId(baseId, "_cobblestone"));
                ids.add(derivedId(baseId, "_cobblestone_slab"));
                ids.add(derivedId(baseId, "_cobblestone_stairs"));
                ids.add(derivedId(baseId, "_cobblestone_wall"));
                ids.add(derivedId(baseId, "_cobblestone_button"));
                ids.add(derivedId(baseId, "_brick"));
                ids.add(derivedId(baseId, "_brick_slab"));
                ids.add(derivedId(baseId, "_brick_stairs"));
                ids.add(derivedId(baseId, "_brick_wall"));
            }
        }
        // Adds every ore key, including ones that baseStoneIds skipped because they lack
        // "_minecraft_".
        ids.addAll(ModBlocks.UB_ORE_BLOCKS.keySet());
        return List.copyOf(ids);
    }

    private static List<ResourceLocation> needsStoneToolIds() {
        // The set collapses any id returned by more than one oreIds call.
        LinkedHashSet<ResourceLocation> ids = new LinkedHashSet<>();
        ids.addAll(oreIds("iron_ore"));
        ids.addAll(oreIds("copper_ore"));
        ids.addAll(oreIds("lapis_ore"));
        return List.copyOf(ids);
    }

    private static List<ResourceLocation> needsIronToolIds() {
        LinkedHashSet<ResourceLocation> ids = new LinkedHashSet<>();
        ids.addAll(oreIds("redstone_ore"));
        ids.addAll(oreIds("gold_ore"));
        ids.addAll(oreIds("diamond_ore"));
        ids.addAll(oreIds("emerald_ore"));
        return List.copyOf(ids);
    }

    /**
     * Single-id form of the mapping used in suffixIds.
     */
    private static ResourceLocation derivedId(ResourceLocation baseId, String suffix) {
        return ResourceLocation.fromNamespaceAndPath(baseId.getNamespace(), baseId.getPath() + suffix);
    }

    private static boolean isSedimentary(ResourceLocation id) {
        return id.getPath().startsWith("sedimentary_");
    }

    /**
     * A path that starts with neither prefix gets no cobblestone or brick ids, and isSedimentary
     * is false for it as well.
     */
    private static boolean isHardStone(ResourceLocation id) {
        String path = id.getPath();
        return path.startsWith("metamorphic_") || path.startsWith("igneous_");
    }

    private void addIds(IntrinsicHolderTagsProvider.IntrinsicTagAppender<Block> appender, Collection<ResourceLocation> ids) {
        // addOptional marks each entry as not required, so an id with no registered block is
        // skipped when tags load instead of failing the whole tag.
        ids.forEach(appender::addOptional);
    }
}
