/*
 * Builds the mod's item tags during data generation. Most item tags are filled by copying a block
 * tag: the mod's own block tags from UBTagsProvider, vanilla ore tags and NeoForge common tags, so
 * each item tag follows whatever blocks its block tag holds. The mossy and fossil tags are built
 * from ids instead, added as optional entries. The mod's tags are then nested into vanilla tags,
 * and the normal-cobblestone common tag is added to the stone crafting and tool material tags. The
 * public keys are what UBRecipeProvider uses as ingredients.
 */
package dorletro.undergroundbiomes.datagen;

import dorletro.undergroundbiomes.core.ModBlocks;
import dorletro.undergroundbiomes.core.ModItems;

import java.util.Collection;
import java.util.List;
import java.util.concurrent.CompletableFuture;

import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.PackOutput;
import net.minecraft.data.tags.IntrinsicHolderTagsProvider;
import net.minecraft.data.tags.ItemTagsProvider;
import net.minecraft.data.tags.TagsProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.BlockTags;
import net.minecraft.tags.ItemTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.neoforged.neoforge.common.Tags;
import net.neoforged.neoforge.common.data.ExistingFileHelper;

/**
 * UB block tags → item tags, plus vanilla and NeoForge common item tags.
 */
public class UBItemTagsProvider extends ItemTagsProvider {

	/**
	 * Item tag keys in the undergroundbiomes namespace; SAND, GRAVEL and MOSSY are also used by
	 * UBRecipeProvider as ingredients and unlock conditions.
	 */
	public static final TagKey<Item> BUTTONS = ubTag("buttons");
	public static final TagKey<Item> COBBLESTONE = ubTag("cobblestone");
	public static final TagKey<Item> FOSSILS = ubTag("fossils");
	public static final TagKey<Item> GRAVEL = ubTag("gravel");
	public static final TagKey<Item> MOSSY = ubTag("mossy");
	public static final TagKey<Item> SAND = ubTag("sand");
	public static final TagKey<Item> SLABS = ubTag("slabs");
	public static final TagKey<Item> STAIRS = ubTag("stairs");
	public static final TagKey<Item> STONE_BUTTONS = ubTag("stone_buttons");
	public static final TagKey<Item> WALLS = ubTag("walls");

	public UBItemTagsProvider(PackOutput output, CompletableFuture<HolderLookup.Provider> lookupProvider,
			CompletableFuture<TagsProvider.TagLookup<Block>> blockTags, ExistingFileHelper existingFileHelper) {
		// Every copy() call reads block tag contents through blockTags, so a block tag that is
		// empty there produces an empty item tag here.
		super(output, lookupProvider, blockTags, "undergroundbiomes", existingFileHelper);
	}

	@Override
	protected void addTags(HolderLookup.Provider provider) {
		// copy() puts into each item tag the items of the blocks in the named block tag.
		copy(UBTagsProvider.BUTTONS, BUTTONS);
		copy(UBTagsProvider.COBBLESTONE, COBBLESTONE);
		copy(UBTagsProvider.GRAVEL, GRAVEL);
		copy(UBTagsProvider.SAND, SAND);

		copy(BlockTags.COAL_ORES, ItemTags.COAL_ORES);
		copy(BlockTags.IRON_ORES, ItemTags.IRON_ORES);
		copy(BlockTags.COPPER_ORES, ItemTags.COPPER_ORES);
		copy(BlockTags.LAPIS_ORES, ItemTags.LAPIS_ORES);
		copy(BlockTags.REDSTONE_ORES, ItemTags.REDSTONE_ORES);
		copy(BlockTags.GOLD_ORES, ItemTags.GOLD_ORES);
		copy(BlockTags.DIAMOND_ORES, ItemTags.DIAMOND_ORES);
		copy(BlockTags.EMERALD_ORES, ItemTags.EMERALD_ORES);

		copy(UBTagsProvider.SLABS, SLABS);
		copy(UBTagsProvider.STAIRS, STAIRS);
		copy(UBTagsProvider.STONE_BUTTONS, STONE_BUTTONS);
		copy(UBTagsProvider.WALLS, WALLS);

		// Optional entries let an id with no registered item be skipped when the tag loads,
		// instead of making the whole tag fail.
		addIds(tag(MOSSY), mossyIds());
		addIds(tag(FOSSILS),
				ModItems.FOSSIL_ITEMS.stream().map(holder -> holder.getId()).toList());

		// The key is built by hand in the default namespace, giving the minecraft:cobblestone item
		// tag, which then takes in everything in the mod's cobblestone tag.
		tag(TagKey.create(Registries.ITEM, ResourceLocation.withDefaultNamespace("cobblestone")))
				.addTag(COBBLESTONE);

		copy(Tags.Blocks.STONES, Tags.Items.STONES);
		copy(Tags.Blocks.COBBLESTONES, Tags.Items.COBBLESTONES);
		copy(Tags.Blocks.COBBLESTONES_NORMAL, Tags.Items.COBBLESTONES_NORMAL);
		copy(Tags.Blocks.COBBLESTONES_MOSSY, Tags.Items.COBBLESTONES_MOSSY);
		copy(Tags.Blocks.GRAVELS, Tags.Items.GRAVELS);
		copy(Tags.Blocks.SANDS, Tags.Items.SANDS);
		copy(Tags.Blocks.SANDSTONE_BLOCKS, Tags.Items.SANDSTONE_BLOCKS);
		copy(Tags.Blocks.SANDSTONE_UNCOLORED_BLOCKS, Tags.Items.SANDSTONE_UNCOLORED_BLOCKS);
		copy(Tags.Blocks.SANDS_COLORLESS, Tags.Items.SANDS_COLORLESS);

		copy(Tags.Blocks.ORE_BEARING_GROUND_STONE, Tags.Items.ORE_BEARING_GROUND_STONE);

		copy(Tags.Blocks.ORES_IN_GROUND_STONE, Tags.Items.ORES_IN_GROUND_STONE);
		copy(Tags.Blocks.ORES, Tags.Items.ORES);
		copy(Tags.Blocks.ORES_COAL, Tags.Items.ORES_COAL);
		copy(Tags.Blocks.ORES_IRON, Tags.Items.ORES_IRON);
		copy(Tags.Blocks.ORES_COPPER, Tags.Items.ORES_COPPER);
		copy(Tags.Blocks.ORES_LAPIS, Tags.Items.ORES_LAPIS);
		copy(Tags.Blocks.ORES_REDSTONE, Tags.Items.ORES_REDSTONE);
		copy(Tags.Blocks.ORES_GOLD, Tags.Items.ORES_GOLD);
		copy(Tags.Blocks.ORES_DIAMOND, Tags.Items.ORES_DIAMOND);
		copy(Tags.Blocks.ORES_EMERALD, Tags.Items.ORES_EMERALD);

		copy(Tags.Blocks.ORE_RATES_SINGULAR, Tags.Items.ORE_RATES_SINGULAR);
		copy(Tags.Blocks.ORE_RATES_DENSE, Tags.Items.ORE_RATES_DENSE);

		// addTag nests a whole tag, so these vanilla tags follow later changes to the mod's tags
		// without listing items.
		tag(ItemTags.BUTTONS).addTag(BUTTONS);
		tag(ItemTags.SAND).addTag(SAND);
		tag(ItemTags.SLABS).addTag(SLABS);
		// SAND is also nested into smelts_to_glass, which the vanilla glass smelting recipe takes
		// as input, so every mod sand smelts to glass.
		tag(ItemTags.SMELTS_TO_GLASS).addTag(SAND);
		tag(ItemTags.STAIRS).addTag(STAIRS);
		tag(ItemTags.STONE_BUTTONS).addTag(STONE_BUTTONS);
		tag(ItemTags.WALLS).addTag(WALLS);

		// Whatever the copied normal-cobblestone common tag holds becomes usable as stone crafting
		// material and stone tool material.
		tag(ItemTags.STONE_CRAFTING_MATERIALS).addTag(Tags.Items.COBBLESTONES_NORMAL);
		tag(ItemTags.STONE_TOOL_MATERIALS).addTag(Tags.Items.COBBLESTONES_NORMAL);
	}

	/**
	 * Creates an item tag key in the undergroundbiomes namespace from the given path.
	 */
	private static TagKey<Item> ubTag(String path) {
		return TagKey.create(Registries.ITEM, ResourceLocation.fromNamespaceAndPath("undergroundbiomes", path));
	}

	// Mossy variant ids derived from the stone part of each UB ore block id
	private static List<ResourceLocation> mossyIds() {
		// Several ores share one stone, so distinct() collapses the repeated mossy ids to one
		// entry each.
		// Only vanilla-ore keys contain "_minecraft_"; modded ore keys are skipped.
		return ModBlocks.UB_ORE_BLOCKS.keySet().stream().filter(oreId -> oreId.getPath().contains("_minecraft_")).map(oreId -> {
			// Worked example: a key path "abc_minecraft_iron_ore" gives base "abc" and the id
			// undergroundbiomes:abc_mossy_cobblestone.
			String path = oreId.getPath();
			// indexOf finds the first "_minecraft_", and the filter above guarantees it is
			// present, so the substring never gets -1.
			String base = path.substring(0, path.indexOf("_minecraft_"));
			// Sedimentary bases use a different name: "sedimentary_abc_minecraft_iron_ore" gives
			// undergroundbiomes:sedimentary_abc_mossy.
			String suffix = base.startsWith("sedimentary_") ? "_mossy" : "_mossy_cobblestone";
			return ResourceLocation.fromNamespaceAndPath("undergroundbiomes", base + suffix);
		}).distinct().toList();
	}

	private void addIds(IntrinsicHolderTagsProvider.IntrinsicTagAppender<Item> appender,
			Collection<ResourceLocation> ids) {
		// Each id is added as an optional entry, so the order of the list is kept and nothing is
		// checked against the registry here.
		ids.forEach(appender::addOptional);
	}
}
