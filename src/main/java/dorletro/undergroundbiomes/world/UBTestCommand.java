package dorletro.undergroundbiomes.world;

import com.mojang.brigadier.context.CommandContext;

import dorletro.undergroundbiomes.intermod.OresRegistry;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.function.Function;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.Holder;
import net.minecraft.core.Vec3i;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.AbstractFurnaceBlockEntity;
import net.minecraft.world.level.block.entity.ChestBlockEntity;
import net.minecraft.world.level.block.entity.SignBlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.neoforged.neoforge.event.RegisterCommandsEvent;

/**
 * Test commands for creative players.
 *
 * <p>{@code /ubtest ore} builds an ore arena around the player: one row per source mod, each
 * column holding the base ore with its UB variants in two showcase stones stacked on top, a sign
 * naming the mod, and behind the player a chest of pickaxes, fuelled furnaces and a stonecutter.
 * The player is then switched to survival.</p>
 *
 * <p>{@code /ubtest variant} builds three walls (sedimentary, igneous, metamorphic) of UB stone
 * variants in front of the player, with a middle row of the matching vanilla blocks.</p>
 */
public final class UBTestCommand {

	/** Two shipped stones: one directly above the base ore, one above that. */
	private static final String[] SHOWCASE_STONES = {"sedimentary_limestone", "igneous_andesite"};

	private UBTestCommand() {
	}

	/**
	 * Registered under permission level 2, so only operator-level sources see or run either
	 * subcommand.
	 */
	public static void onRegisterCommands(RegisterCommandsEvent event) {
		event.getDispatcher().register(Commands.literal("ubtest")
				.requires(s -> s.hasPermission(2))
				.then(Commands.literal("ore").executes(UBTestCommand::run))
				.then(Commands.literal("variant").executes(UBTestCommand::runVariant)));
	}

	/** Base ore + its UB counterparts in the two showcase stones (any may be null). */
	private record Sample(BlockState original, BlockState withLimestone, BlockState withAndesite) {
	}

	/**
	 * Builds the ore arena. Returns 1 on success and 0 on every refusal, and nothing is placed
	 * until the whole volume has been checked.
	 */
	private static int run(CommandContext<CommandSourceStack> ctx) {
		CommandSourceStack src = ctx.getSource();
		ServerPlayer player = src.getPlayer();
		if (player == null) {
			src.sendFailure(Component.literal("/ubtest must be run by a player"));
			return 0;
		}
		// Creative is required up front because the command ends by switching the player to
		// survival.
		if (!player.isCreative()) {
			src.sendFailure(Component.literal("Switch to creative first — /ubtest builds a large arena."));
			return 0;
		}
		ServerLevel level = src.getLevel();

		// Rows = mods; columns = ores per mod.
		Map<String, List<Sample>> byMod = collectByMod();
		if (byMod.isEmpty()) {
			src.sendFailure(Component.literal("No ores are configured/loaded to test."));
			return 0;
		}

		Direction facing = player.getDirection();
		Vec3i fwd = facing.getNormal();
		Vec3i right = facing.getClockWise().getNormal();
		BlockPos base = player.blockPosition();

		// Example: 3 mods with at most 5 ores each gives fEnd = 8 and rEnd = 6, so the scanned box
		// is 11 deep by 8 wide by 4 high.
		int nMods = byMod.size();
		int maxOres = byMod.values().stream().mapToInt(List::size).max().orElse(0);
		int fEnd = 3 + maxOres;          // far edge of the arena; sign sits at f=2
		// Mod rows sit at r = 0, 2, 4 and so on, so the last row is at 2*(nMods-1); rEnd adds one
		// more spare column beyond it.
		int rEnd = nMods * 2;            // far side; one empty row between mod rows

		// Reject non-empty space around the player.
		for (int f = -2; f <= fEnd; f++) {
			// The scan covers the floor layer y=-1 as well as y=0..2, so the obsidian placed later
			// never overwrites existing blocks.
			for (int r = -1; r <= rEnd; r++) {
				for (int y = -1; y <= 2; y++) {
					// These two cells are skipped because the player stands there; the check tests
					// for air, so any solid block the player occupies would still fail it.
					if (f == 0 && r == 0 && (y == 0 || y == 1)) continue; // the player's own feet/head space
					if (!level.getBlockState(at(base, fwd, right, f, r, y)).isAir()) {
						src.sendFailure(Component.literal(
								"The area around you isn't empty — run this in open/void space (nothing was changed)."));
						return 0;
					}
				}
			}
		}

		// Obsidian floor (y=-1) under everything.
		for (int f = -2; f <= fEnd; f++) {
			for (int r = -1; r <= rEnd; r++) {
				// UPDATE_CLIENTS sends the change to clients without neighbour updates, so the new
				// blocks do not trigger physics on each other while the arena is built.
				level.setBlock(at(base, fwd, right, f, r, -1), Blocks.OBSIDIAN.defaultBlockState(), Block.UPDATE_CLIENTS);
			}
		}

		int mi = 0;
		for (Map.Entry<String, List<Sample>> mod : byMod.entrySet()) {
			// The first mod row runs through the player's own column at r=0, ahead of the player,
			// starting at f=2.
			int rRow = mi * 2;
			// Sign at the front of each row naming the mod + sample count.
			placeSign(level, at(base, fwd, right, 2, rRow, 0), facing, mod.getKey(), mod.getValue().size());
			int oi = 0;
			for (Sample s : mod.getValue()) {
				// Ores start at f=3, one block past the sign at f=2, which is why fEnd is 3 +
				// maxOres.
				int f = 3 + oi;
				setIfPresent(level, at(base, fwd, right, f, rRow, 0), s.original());
				setIfPresent(level, at(base, fwd, right, f, rRow, 1), s.withLimestone());
				setIfPresent(level, at(base, fwd, right, f, rRow, 2), s.withAndesite());
				oi++;
			}
			mi++;
		}

		// Tools + fuel behind the player on the obsidian floor.
		BlockPos chestPos = at(base, fwd, right, -2, 0, 0);
		// The chest must be placed before fillChest, which looks up its block entity and does
		// nothing if none is found.
		level.setBlock(chestPos, Blocks.CHEST.defaultBlockState(), Block.UPDATE_CLIENTS);
		fillChest(level, chestPos);
		placeFurnace(level, at(base, fwd, right, -2, 1, 0), Blocks.FURNACE.defaultBlockState());
		placeFurnace(level, at(base, fwd, right, -2, 2, 0), Blocks.BLAST_FURNACE.defaultBlockState());
		// The kit row at f=-2 uses r=-1..2, all inside the scanned and floored area.
		level.setBlock(at(base, fwd, right, -2, -1, 0), Blocks.STONECUTTER.defaultBlockState(), Block.UPDATE_CLIENTS);

		// This runs only after everything is placed, so a refused build leaves the player in
		// creative.
		player.setGameMode(GameType.SURVIVAL);
		String order = String.join(", ", byMod.keySet());
		src.sendSuccess(() -> Component.literal("UBTest arena built — " + nMods + " rows (front→back): "
				+ order + ". Survival: mine away."), true);
		return 1;
	}

	/** A test "column": vanilla block plus a UB variant derived from the stone name (null = none). */
	private record Col(String vanilla, Function<String, String> ub) {
	}

	/** Vanilla blocks and their UB variant names, in wall-column order. */
	private static final List<Col> VARIANT_COLS = List.of(
			new Col("sandstone",    f -> f + "_sandstone"),
			new Col("chiseled_sandstone", f -> f + "_sandstone_chiseled"),
			new Col("cut_sandstone",  f -> f + "_sandstone_cut"),
			new Col("smooth_sandstone", f -> f + "_sandstone_smooth"),
			new Col("suspicious_sand",  f -> f + "_suspicious_sand"),
			new Col("sand",         f -> f + "_sand"),
			new Col("clay",         f -> f + "_clay"),
			new Col("stone",        f -> f),
			new Col("cobblestone",  f -> f.startsWith("sedimentary_") ? null : f + "_cobblestone"),
			new Col("mossy_cobblestone", f -> f.startsWith("sedimentary_") ? f + "_mossy" : f + "_mossy_cobblestone"),
			new Col("gravel",       f -> f + "_gravel"),
			new Col("suspicious_gravel", f -> f + "_suspicious_gravel"));

	/** Stone rows per type wall: sedimentary, igneous, metamorphic. */
	private static final String[][] VARIANT_TYPES = {
			{"sedimentary_limestone", "sedimentary_chalk", "sedimentary_shale", "sedimentary_siltstone",
					"sedimentary_lignite", "sedimentary_dolomite", "sedimentary_greywacke", "sedimentary_chert"},
			{"igneous_red_granite", "igneous_black_granite", "igneous_rhyolite", "igneous_andesite",
					"igneous_gabbro", "igneous_basalt", "igneous_komatiite", "igneous_dacite"},
			{"metamorphic_gneiss", "metamorphic_eclogite", "metamorphic_marble", "metamorphic_quartzite",
					"metamorphic_blueschist", "metamorphic_greenschist", "metamorphic_soapstone", "metamorphic_migmatite"}
	};

	/** Empty columns between neighbouring type walls. */
	private static final int VARIANT_COL_GAP = 2;

	private static int runVariant(CommandContext<CommandSourceStack> ctx) {
		CommandSourceStack src = ctx.getSource();
		ServerPlayer player = src.getPlayer();
		if (player == null) {
			src.sendFailure(Component.literal("/ubtest variant must be run by a player"));
			return 0;
		}
		if (!player.isCreative()) {
			src.sendFailure(Component.literal("Switch to creative first — /ubtest variant builds a large wall."));
			return 0;
		}
		ServerLevel level = src.getLevel();
		Direction facing = player.getDirection();
		Vec3i fwd = facing.getNormal();
		Vec3i right = facing.getClockWise().getNormal();
		BlockPos base = player.blockPosition();

		int fDist = 3;                       // wall plane distance, clear of the player
		int gap = VARIANT_COL_GAP;
		int nCol = VARIANT_COLS.size();
		int nType = VARIANT_TYPES.length;
		int nStone = VARIANT_TYPES[0].length;
		// Example: 8 stones plus 1 vanilla row gives 9 rows, and midRow = 4, so four stone rows
		// sit below the vanilla row and four above.
		int nRow = nStone + 1;               // + one middle row of pure vanilla, for comparison
		int midRow = nRow / 2;
		// Example: 3 walls of 12 columns with gaps of 2 gives 36 + 4 = 40. The scan runs r = 0..40
		// inclusive, one column past the last wall column at 39.
		int rSpan = nType * nCol + (nType - 1) * gap;    // extent of the walls to the right

		// clearance scan over the wall area
		for (int r = 0; r <= rSpan; r++)
			for (int y = 0; y <= nRow; y++)
				if (!level.getBlockState(at(base, fwd, right, fDist, r, y)).isAir()) {
					// Only the wall plane at fDist is checked. Scan rows y=0..nRow match the
					// obsidian base plus the nRow blocks above it.
					src.sendFailure(Component.literal("The space in front of you isn't empty — face open/void space (nothing was changed)."));
					return 0;
				}

		for (int t = 0; t < nType; t++) {
			// Each wall starts nCol + gap columns after the previous one, leaving gap empty
			// columns between walls.
			int rBase = t * (nCol + gap);
			String[] stones = VARIANT_TYPES[t];
			for (int c = 0; c < nCol; c++) {
				Col col = VARIANT_COLS.get(c);
				int r = rBase + c;
				// obsidian base under the wall column
				level.setBlock(at(base, fwd, right, fDist, r, 0), Blocks.OBSIDIAN.defaultBlockState(), Block.UPDATE_CLIENTS);
				for (int ri = 0; ri < nRow; ri++) {
					BlockState state;
					if (ri == midRow) {
						state = blockState(ResourceLocation.withDefaultNamespace(col.vanilla()));
					} else {
						// Rows above the middle shift down one index because the vanilla row takes
						// no entry from the stones array.
						String stone = stones[ri < midRow ? ri : ri - 1];
						String ub = col.ub().apply(stone);
						// A null name means the variant does not exist for this stone, as with
						// sedimentary cobblestone, and the cell is left empty.
						state = ub == null ? null
								: blockState(ResourceLocation.fromNamespaceAndPath("undergroundbiomes", ub));
					}
					setIfPresent(level, at(base, fwd, right, fDist, r, 1 + ri), state);
				}
			}
		}

		src.sendSuccess(() -> Component.literal("UBTest variant wall built — 3 walls (sedimentary | igneous "
				+ "| metamorphic), middle row = vanilla. Columns: sandstone/chiseled/cut/smooth, suspicious sand, "
				+ "sand, clay, plain, cobblestone, mossy, gravel, suspicious gravel."), true);
		return 1;
	}

	/**
	 * Groups the registered ore definitions by the namespace of their base ore ("minecraft" sorted
	 * first). Each entry carries the base block plus a UB variant for each showcase stone.
	 */
	private static Map<String, List<Sample>> collectByMod() {
		// LinkedHashMap keeps the registry's definition order, so ores within each mod row keep
		// that order.
		Map<ResourceLocation, List<ResourceLocation>> bySource =
				new LinkedHashMap<>();
		for (var d : OresRegistry.INSTANCE.definitions())
			bySource.computeIfAbsent(d.baseOreId(), k -> new ArrayList<>()).add(d.futureOreId());
		Map<String, List<Sample>> byMod = new TreeMap<>(
				Comparator.comparing(ns -> "minecraft".equals(ns) ? "" : ns));
		for (var e : bySource.entrySet()) {
			Sample s = new Sample(blockState(e.getKey()),
					ubVariant(SHOWCASE_STONES[0], e.getKey(), e.getValue()),
					ubVariant(SHOWCASE_STONES[1], e.getKey(), e.getValue()));
			byMod.computeIfAbsent(e.getKey().getNamespace(), k -> new ArrayList<>()).add(s);
		}
		return byMod;
	}

	private static void setIfPresent(ServerLevel level, BlockPos pos, BlockState state) {
		if (state != null) level.setBlock(pos, state, Block.UPDATE_CLIENTS);
	}

	/** An oak sign rotated to face back at the player, with the mod name + sample count. */
	private static void placeSign(ServerLevel level, BlockPos pos, Direction facing, String mod, int count) {
		float yaw = facing.getOpposite().toYRot();   // point the sign at the player
		// Converts yaw into one of the 16 sign steps, rounding to the nearest. Example: yaw 90
		// gives floor(4.5) = 4, and & 15 wraps 16 back to 0.
		int rotation = (int) Math.floor(yaw * 16.0F / 360.0F + 0.5) & 15;
		level.setBlock(pos, Blocks.OAK_SIGN.defaultBlockState()
				.setValue(BlockStateProperties.ROTATION_16, rotation), Block.UPDATE_CLIENTS);
		if (level.getBlockEntity(pos) instanceof SignBlockEntity sign) {
			var text = sign.getFrontText()
					.setMessage(0, Component.literal(mod))
					.setMessage(1, Component.literal("(" + count + " ores)"));
			// The second argument marks this as the front face, matching the text taken from
			// getFrontText.
			sign.setText(text, true);
		}
	}

	/** Loads a chest with the test kit: tiered pickaxes (plain + silk) and a fortune III pair. */
	private static void fillChest(ServerLevel level, BlockPos chestPos) {
		if (!(level.getBlockEntity(chestPos) instanceof ChestBlockEntity chest)) return;
		var ench = level.registryAccess().lookupOrThrow(Registries.ENCHANTMENT);
		Holder<Enchantment> silk = ench.getOrThrow(Enchantments.SILK_TOUCH);
		Holder<Enchantment> fortune = ench.getOrThrow(Enchantments.FORTUNE);
		int s = 0;
		chest.setItem(s++, new ItemStack(Items.STONE_PICKAXE));
		chest.setItem(s++, new ItemStack(Items.IRON_PICKAXE));
		chest.setItem(s++, new ItemStack(Items.DIAMOND_PICKAXE));
		chest.setItem(s++, enchanted(Items.STONE_PICKAXE, silk, 1));
		chest.setItem(s++, enchanted(Items.IRON_PICKAXE, silk, 1));
		chest.setItem(s++, enchanted(Items.DIAMOND_PICKAXE, silk, 1));
		chest.setItem(s++, enchanted(Items.IRON_PICKAXE, fortune, 3));
		chest.setItem(s, enchanted(Items.DIAMOND_PICKAXE, fortune, 3));
	}

	/** The block {@code f} forward / {@code r} right (positive = the player's right) of {@code y} up. */
	private static BlockPos at(BlockPos base, Vec3i fwd, Vec3i right, int f, int r, int y) {
		// Only the X and Z axes are rotated by facing. Horizontal facings have a zero Y normal, so
		// y is applied directly.
		return new BlockPos(
				base.getX() + fwd.getX() * f + right.getX() * r,
				base.getY() + y,
				base.getZ() + fwd.getZ() * f + right.getZ() * r);
	}

	/** Places a furnace-family block stocked with fuel (input slot untouched). */
	private static void placeFurnace(ServerLevel level, BlockPos pos, BlockState state) {
		level.setBlock(pos, state, Block.UPDATE_CLIENTS);
		if (level.getBlockEntity(pos) instanceof AbstractFurnaceBlockEntity furnace)
			furnace.setItem(1, new ItemStack(Items.COAL_BLOCK, 64));
	}

	private static ItemStack enchanted(Item item, Holder<Enchantment> ench, int lvl) {
		ItemStack st = new ItemStack(item);
		st.enchant(ench, lvl);
		return st;
	}

	private static BlockState blockState(ResourceLocation id) {
		// Returns null for unknown ids, so blocks from mods that aren't loaded are skipped by
		// setIfPresent instead of failing.
		return BuiltInRegistries.BLOCK.containsKey(id) ? BuiltInRegistries.BLOCK.get(id).defaultBlockState() : null;
	}

	/**
	 * The UB variant of {@code baseOre} for {@code stone} (path from {@link OresRegistry#derivedOrePath}),
	 * else the first registered variant, else null.
	 */
	private static BlockState ubVariant(String stone, ResourceLocation baseOre, List<ResourceLocation> variants) {
		ResourceLocation want = ResourceLocation.fromNamespaceAndPath("undergroundbiomes",
				OresRegistry.derivedOrePath(
						ResourceLocation.fromNamespaceAndPath("undergroundbiomes", stone), baseOre));
		// The fallback is used when the showcase stone has no registered variant for this ore, so
		// the same block may fill both upper cells.
		if (variants.contains(want)) return blockState(want);
		return variants.isEmpty() ? null : blockState(variants.get(0));
	}
}
