/*
 * Generates the mod's recipes during data generation. A few fixed recipes turn mod materials into
 * vanilla sand, gravel, mossy cobblestone, cobblestone and bone meal, using the tag keys from
 * UBItemTagsProvider as ingredients. Then, for each base stone block of each stone type, it builds
 * variant recipes. The result items are found in the item registry under names made from the base
 * block's path plus a suffix. Any variant that is not registered is skipped, so one method serves
 * stones with different sets of variants.
 */
package dorletro.undergroundbiomes.datagen;

import dorletro.undergroundbiomes.api.enums.UBStoneType;
import dorletro.undergroundbiomes.core.ModItems;
import dorletro.undergroundbiomes.intermod.StonesRegistry;

import java.util.concurrent.CompletableFuture;

import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.data.PackOutput;
import net.minecraft.data.recipes.RecipeCategory;
import net.minecraft.data.recipes.RecipeOutput;
import net.minecraft.data.recipes.RecipeProvider;
import net.minecraft.data.recipes.ShapedRecipeBuilder;
import net.minecraft.data.recipes.ShapelessRecipeBuilder;
import net.minecraft.data.recipes.SimpleCookingRecipeBuilder;
import net.minecraft.data.recipes.SingleItemRecipeBuilder;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.block.Block;
import net.neoforged.neoforge.common.Tags;
import net.neoforged.neoforge.registries.DeferredHolder;

/**
 * Crafting, stonecutting and smelting recipes (slabs, stairs, walls, …) for UB stone variants.
 */
public class UBRecipeProvider extends RecipeProvider {

	public UBRecipeProvider(PackOutput output, CompletableFuture<HolderLookup.Provider> lookup) {
		super(output, lookup);
	}

	@Override
	protected void buildRecipes(RecipeOutput output) {
		// Explicit ids are needed wherever the result is a vanilla item: save(output) with no id
		// names the recipe after its result, and that would clash with vanilla's own recipe for
		// the same item.
		ShapelessRecipeBuilder.shapeless(RecipeCategory.MISC, Items.BONE_MEAL, 3)
				.requires(ModItems.AMMONITE_FOSSIL.get())
				.unlockedBy("has_fossil", has(ModItems.AMMONITE_FOSSIL.get()))
				.save(output, ubId("bone_fossil_bone_meal"));

		// Two items from the mod sand tag, side by side, give two vanilla sand; any mix of tagged
		// items matches.
		ShapedRecipeBuilder.shaped(RecipeCategory.BUILDING_BLOCKS, Items.SAND, 2)
				.define('#', UBItemTagsProvider.SAND)
				.pattern("##")
				.unlockedBy("has_ub_sand", has(UBItemTagsProvider.SAND))
				.save(output, ubId("vanilla_sand"));

		ShapedRecipeBuilder.shaped(RecipeCategory.BUILDING_BLOCKS, Items.GRAVEL, 2)
				.define('#', UBItemTagsProvider.GRAVEL)
				.pattern("##")
				.unlockedBy("has_ub_gravel", has(UBItemTagsProvider.GRAVEL))
				.save(output, ubId("vanilla_gravel"));

		// One item from the mossy tag gives one vanilla mossy cobblestone.
		ShapelessRecipeBuilder.shapeless(RecipeCategory.BUILDING_BLOCKS, Items.MOSSY_COBBLESTONE)
				.requires(UBItemTagsProvider.MOSSY)
				.unlockedBy("has_ub_mossy", has(UBItemTagsProvider.MOSSY))
				.save(output, ubId("vanilla_moss_stone"));

		// A 2x2 square of anything in the normal-cobblestone common tag gives four vanilla
		// cobblestone.
		ShapedRecipeBuilder.shaped(RecipeCategory.BUILDING_BLOCKS, Items.COBBLESTONE, 4)
				.define('#', Tags.Items.COBBLESTONES_NORMAL)
				.pattern("##")
				.pattern("##")
				.unlockedBy("has_ub_cobblestone", has(Tags.Items.COBBLESTONES_NORMAL))
				.save(output, ubId("vanilla_cobblestone"));

		// Each base stone block of each stone type gets its own variant recipes; the lookups
		// inside happen while the recipes are being built.
		for (UBStoneType type : UBStoneType.values()) {
			for (DeferredHolder<Block, Block> holder : StonesRegistry.INSTANCE.baseStoneBlocks(type)) {
				Block base = holder.get();
				Item baseItem = base.asItem();
				// Blocks with no item form return AIR, and a recipe cannot use AIR as an
				// ingredient or unlock item, so those bases are skipped.
				if (baseItem == Items.AIR) {
					continue;
				}
				// The block's registry path is the stem for every variant name, for example
				// "<path>_slab" or "<path>_cobblestone_wall".
				String baseName = holder.getId().getPath();
				addStoneVariantRecipes(output, baseName, baseItem);
			}
		}
	}

	/**
	 * Each variant is looked up by name and gets recipes only when found. Crafting recipes saved
	 * without an id are named after their result item, in this namespace. Stonecutting and
	 * smelting recipes for the same result get explicit "_from_..." ids so the two do not collide.
	 */
	private void addStoneVariantRecipes(RecipeOutput output, String baseName, Item baseItem) {
		String unlock = "has_" + baseName;
		var stoneIn = Ingredient.of(baseItem);

		// Three stones in a row craft six slabs, and the stonecutter turns one stone into two
		// slabs, which is why the count 2 is passed there.
		Item slab = registryItem(baseName + "_slab");
		if (slab != null) {
			ShapedRecipeBuilder.shaped(RecipeCategory.BUILDING_BLOCKS, slab, 6)
					.define('#', baseItem)
					.pattern("###")
					.unlockedBy(unlock, has(baseItem))
					.save(output);
			SingleItemRecipeBuilder.stonecutting(stoneIn, RecipeCategory.BUILDING_BLOCKS, slab, 2)
					.unlockedBy(unlock, has(baseItem))
					.save(output, ubId(baseName + "_slab_from_stonecutting"));
		}

		// The stair shape uses six stones for four stairs, while the stonecutter gives one stair
		// per stone.
		Item stairs = registryItem(baseName + "_stairs");
		if (stairs != null) {
			ShapedRecipeBuilder.shaped(RecipeCategory.BUILDING_BLOCKS, stairs, 4)
					.define('#', baseItem)
					.pattern("#  ")
					.pattern("## ")
					.pattern("###")
					.unlockedBy(unlock, has(baseItem))
					.save(output);
			SingleItemRecipeBuilder.stonecutting(stoneIn, RecipeCategory.BUILDING_BLOCKS, stairs)
					.unlockedBy(unlock, has(baseItem))
					.save(output, ubId(baseName + "_stairs_from_stonecutting"));
		}

		Item wall = registryItem(baseName + "_wall");
		if (wall != null) {
			// Two rows of three stones craft six walls; the stonecutter gives one wall per stone.
			ShapedRecipeBuilder.shaped(RecipeCategory.DECORATIONS, wall, 6)
					.define('#', baseItem)
					.pattern("###")
					.pattern("###")
					.unlockedBy(unlock, has(baseItem))
					.save(output);
			SingleItemRecipeBuilder.stonecutting(stoneIn, RecipeCategory.DECORATIONS, wall)
					.unlockedBy(unlock, has(baseItem))
					.save(output, ubId(baseName + "_wall_from_stonecutting"));
		}

		// One stone gives one button, with no shape.
		Item button = registryItem(baseName + "_button");
		if (button != null) {
			ShapelessRecipeBuilder.shapeless(RecipeCategory.REDSTONE, button)
					.requires(baseItem)
					.unlockedBy(unlock, has(baseItem))
					.save(output);
		}

		// Runs for every base without a guard, and all of them yield the vanilla stone pressure
		// plate, so each needs its own id or they would overwrite each other and vanilla's recipe.
		ShapedRecipeBuilder.shaped(RecipeCategory.REDSTONE, Items.STONE_PRESSURE_PLATE)
				.define('#', baseItem)
				.pattern("##")
				.unlockedBy(unlock, has(baseItem))
				.save(output, ubId(baseName + "_stone_pressure_plate"));

		Item cobble = registryItem(baseName + "_cobblestone");
		if (cobble != null) {
			String cobbleUnlock = "has_" + baseName + "_cobblestone";
			var cobbleIn = Ingredient.of(cobble);
			// Smelting cobblestone back into the base stone gives 0.1 experience and takes 200
			// ticks, which is 10 seconds at 20 ticks per second.
			SimpleCookingRecipeBuilder.smelting(cobbleIn, RecipeCategory.BUILDING_BLOCKS, baseItem, 0.1f, 200)
					.unlockedBy(cobbleUnlock, has(cobble))
					.save(output, ubId(baseName + "_from_cobblestone_smelting"));
			SingleItemRecipeBuilder.stonecutting(cobbleIn, RecipeCategory.BUILDING_BLOCKS, baseItem)
					.unlockedBy(cobbleUnlock, has(cobble))
					.save(output, ubId(baseName + "_from_cobblestone_stonecutting"));
		}

		Item brick = registryItem(baseName + "_brick");
		if (brick != null) {
			ShapedRecipeBuilder.shaped(RecipeCategory.BUILDING_BLOCKS, brick, 4)
					.define('#', baseItem)
					.pattern("##")
					.pattern("##")
					.unlockedBy(unlock, has(baseItem))
					.save(output);
			SingleItemRecipeBuilder.stonecutting(stoneIn, RecipeCategory.BUILDING_BLOCKS, brick)
					.unlockedBy(unlock, has(baseItem))
					.save(output, ubId(baseName + "_brick_from_stonecutting"));
		}

		Item mossyCobble = registryItem(baseName + "_mossy_cobblestone");
		// Both the mossy and the plain cobblestone must exist, because the plain one is the
		// ingredient.
		if (mossyCobble != null && cobble != null) {
			String cobbleUnlockMossy = "has_" + baseName + "_cobblestone";
			// The vine and moss block recipes share the same result, so each gets a distinct
			// explicit id.
			ShapelessRecipeBuilder.shapeless(RecipeCategory.BUILDING_BLOCKS, mossyCobble)
					.requires(cobble)
					.requires(Items.VINE)
					.unlockedBy(cobbleUnlockMossy, has(cobble))
					.save(output, ubId(baseName + "_mossy_cobblestone_from_vine"));
			ShapelessRecipeBuilder.shapeless(RecipeCategory.BUILDING_BLOCKS, mossyCobble)
					.requires(cobble)
					.requires(Items.MOSS_BLOCK)
					.unlockedBy(cobbleUnlockMossy, has(cobble))
					.save(output, ubId(baseName + "_mossy_cobblestone_from_moss_block"));
		}

		// This "_mossy" variant is made from the base stone itself, not from cobblestone;
		// UBItemTagsProvider builds the same "<base>_mossy" ids for sedimentary bases.
		Item mossySed = registryItem(baseName + "_mossy");
		if (mossySed != null) {
			ShapelessRecipeBuilder.shapeless(RecipeCategory.BUILDING_BLOCKS, mossySed)
					.requires(baseItem)
					.requires(Items.VINE)
					.unlockedBy(unlock, has(baseItem))
					.save(output, ubId(baseName + "_mossy_from_vine"));
			ShapelessRecipeBuilder.shapeless(RecipeCategory.BUILDING_BLOCKS, mossySed)
					.requires(baseItem)
					.requires(Items.MOSS_BLOCK)
					.unlockedBy(unlock, has(baseItem))
					.save(output, ubId(baseName + "_mossy_from_moss_block"));
		}

		// The cobblestone gets the same slab, stairs, wall and button recipes as the base stone,
		// with the cobblestone as input and its own unlock condition.
		if (cobble != null) {
			String cobbleUnlock = "has_" + baseName + "_cobblestone";
			var cobbleStoneIn = Ingredient.of(cobble);
			Item cobbleSlab = registryItem(baseName + "_cobblestone_slab");
			if (cobbleSlab != null) {
				ShapedRecipeBuilder.shaped(RecipeCategory.BUILDING_BLOCKS, cobbleSlab, 6)
						.define('#', cobble)
						.pattern("###")
						.unlockedBy(cobbleUnlock, has(cobble))
						.save(output);
				SingleItemRecipeBuilder.stonecutting(cobbleStoneIn, RecipeCategory.BUILDING_BLOCKS, cobbleSlab, 2)
						.unlockedBy(cobbleUnlock, has(cobble))
						.save(output, ubId(baseName + "_cobblestone_slab_from_stonecutting"));
			}
			Item cobbleStairs = registryItem(baseName + "_cobblestone_stairs");
			if (cobbleStairs != null) {
				ShapedRecipeBuilder.shaped(RecipeCategory.BUILDING_BLOCKS, cobbleStairs, 4)
						.define('#', cobble)
						.pattern("#  ")
						.pattern("## ")
						.pattern("###")
						.unlockedBy(cobbleUnlock, has(cobble))
						.save(output);
				SingleItemRecipeBuilder.stonecutting(cobbleStoneIn, RecipeCategory.BUILDING_BLOCKS, cobbleStairs)
						.unlockedBy(cobbleUnlock, has(cobble))
						.save(output, ubId(baseName + "_cobblestone_stairs_from_stonecutting"));
			}
			Item cobbleWall = registryItem(baseName + "_cobblestone_wall");
			if (cobbleWall != null) {
				ShapedRecipeBuilder.shaped(RecipeCategory.DECORATIONS, cobbleWall, 6)
						.define('#', cobble)
						.pattern("###")
						.pattern("###")
						.unlockedBy(cobbleUnlock, has(cobble))
						.save(output);
				SingleItemRecipeBuilder.stonecutting(cobbleStoneIn, RecipeCategory.DECORATIONS, cobbleWall)
						.unlockedBy(cobbleUnlock, has(cobble))
						.save(output, ubId(baseName + "_cobblestone_wall_from_stonecutting"));
			}
			Item cobbleButton = registryItem(baseName + "_cobblestone_button");
			if (cobbleButton != null) {
				ShapelessRecipeBuilder.shapeless(RecipeCategory.REDSTONE, cobbleButton)
						.requires(cobble)
						.unlockedBy(cobbleUnlock, has(cobble))
						.save(output);
			}
		}

		// The brick gets slab, stairs and wall recipes in the same way, but no button.
		if (brick != null) {
			String brickUnlock = "has_" + baseName + "_brick";
			var brickStoneIn = Ingredient.of(brick);
			Item brickSlab = registryItem(baseName + "_brick_slab");
			if (brickSlab != null) {
				ShapedRecipeBuilder.shaped(RecipeCategory.BUILDING_BLOCKS, brickSlab, 6)
						.define('#', brick)
						.pattern("###")
						.unlockedBy(brickUnlock, has(brick))
						.save(output);
				SingleItemRecipeBuilder.stonecutting(brickStoneIn, RecipeCategory.BUILDING_BLOCKS, brickSlab, 2)
						.unlockedBy(brickUnlock, has(brick))
						.save(output, ubId(baseName + "_brick_slab_from_stonecutting"));
			}
			Item brickStairs = registryItem(baseName + "_brick_stairs");
			if (brickStairs != null) {
				ShapedRecipeBuilder.shaped(RecipeCategory.BUILDING_BLOCKS, brickStairs, 4)
						.define('#', brick)
						.pattern("#  ")
						.pattern("## ")
						.pattern("###")
						.unlockedBy(brickUnlock, has(brick))
						.save(output);
				SingleItemRecipeBuilder.stonecutting(brickStoneIn, RecipeCategory.BUILDING_BLOCKS, brickStairs)
						.unlockedBy(brickUnlock, has(brick))
						.save(output, ubId(baseName + "_brick_stairs_from_stonecutting"));
			}
			Item brickWall = registryItem(baseName + "_brick_wall");
			if (brickWall != null) {
				ShapedRecipeBuilder.shaped(RecipeCategory.DECORATIONS, brickWall, 6)
						.define('#', brick)
						.pattern("###")
						.pattern("###")
						.unlockedBy(brickUnlock, has(brick))
						.save(output);
				SingleItemRecipeBuilder.stonecutting(brickStoneIn, RecipeCategory.DECORATIONS, brickWall)
						.unlockedBy(brickUnlock, has(brick))
						.save(output, ubId(baseName + "_brick_wall_from_stonecutting"));
			}
		}

		// Sandstone variants hang off "<base>_sandstone": the cut form comes from a 2x2 square
		// (four out) or from the stonecutter (one out), and the smooth form from smelting.
		Item sandstoneBlock = registryItem(baseName + "_sandstone");
		if (sandstoneBlock != null) {
			var sandstoneIn = Ingredient.of(sandstoneBlock);
			Item cutBlock = registryItem(baseName + "_sandstone_cut");
			if (cutBlock != null) {
				ShapedRecipeBuilder.shaped(RecipeCategory.BUILDING_BLOCKS, cutBlock, 4)
						.define('#', sandstoneBlock)
						.pattern("##")
						.pattern("##")
						.unlockedBy("has_" + baseName + "_sandstone", has(sandstoneBlock))
						.save(output);
				SingleItemRecipeBuilder.stonecutting(sandstoneIn, RecipeCategory.BUILDING_BLOCKS, cutBlock)
						.unlockedBy("has_" + baseName + "_sandstone", has(sandstoneBlock))
						.save(output, ubId(baseName + "_sandstone_cut_from_stonecutting"));
			}
			Item smoothBlock = registryItem(baseName + "_sandstone_smooth");
			if (smoothBlock != null) {
				SimpleCookingRecipeBuilder.smelting(sandstoneIn, RecipeCategory.BUILDING_BLOCKS, smoothBlock, 0.1f, 200)
						.unlockedBy("has_" + baseName + "_sandstone", has(sandstoneBlock))
						.save(output, ubId(baseName + "_sandstone_smooth_from_smelting"));
			}
		}
	}

	// Null when no item with this path is registered
	private static Item registryItem(String path) {
		// Lookups always use the undergroundbiomes namespace, so a variant registered under
		// another namespace is not found and gets no recipe.
		ResourceLocation id = ResourceLocation.fromNamespaceAndPath("undergroundbiomes", path);
		return BuiltInRegistries.ITEM.getOptional(id).orElse(null);
	}

	private static String ubId(String path) {
		// Returns a plain "namespace:path" string, which save() turns into the recipe id.
		return "undergroundbiomes:" + path;
	}
}
