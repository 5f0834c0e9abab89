/*
 * Feeds four command branches (bare, with range, restrata, restrata with range) into one execute
 * method. That method looks up the generator manager for the source's dimension and stops with a
 * failure, changing nothing, when there is none. Otherwise it walks the square chunk by chunk,
 * calling doProcess and then, if asked, reStrata on each chunk.
 */
package dorletro.undergroundbiomes.world;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.IntegerArgumentType;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.neoforged.neoforge.event.RegisterCommandsEvent;

/**
 * {@code /ubify [chunk_range]} runs {@link WorldGenManager#doProcess} over a square of chunks
 * centred on the command source's chunk. {@code /ubify restrata [chunk_range]} additionally runs
 * {@link WorldGenManager#reStrata} on each of those chunks.
 */
public final class UbifyCommand {

	private UbifyCommand() {
	}

	public static void onRegisterCommands(RegisterCommandsEvent event) {
		register(event.getDispatcher());
	}

	/**
	 * The argument type limits the range to 0–32, and leaving it out means 0, so only the source's
	 * own chunk is processed.
	 */
	private static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
		dispatcher.register(Commands.literal("ubify")
				.requires(src -> src.hasPermission(2))
				.executes(ctx -> execute(ctx.getSource(), 0, false))
				.then(Commands.argument("chunk_range", IntegerArgumentType.integer(0, 32))
						.executes(ctx -> execute(ctx.getSource(),
								IntegerArgumentType.getInteger(ctx, "chunk_range"), false)))
				.then(Commands.literal("restrata")
						.executes(ctx -> execute(ctx.getSource(), 0, true))
						.then(Commands.argument("chunk_range", IntegerArgumentType.integer(0, 32))
								.executes(ctx -> execute(ctx.getSource(),
										IntegerArgumentType.getInteger(ctx, "chunk_range"), true)))));
	}

	private static int execute(CommandSourceStack source, int range, boolean reStrata) {
		ServerLevel level = source.getLevel();
		BlockPos pos = BlockPos.containing(source.getPosition());
		// Shifting right by 4 divides by 16 rounding toward negative infinity, so block x = -1
		// lands in chunk -1, not chunk 0.
		int centerX = pos.getX() >> 4;
		int centerZ = pos.getZ() >> 4;

		WorldGenManager manager = WorldGenManager.managerForDimension(level.dimension().location());
		if (manager == null) {
			source.sendFailure(Component.literal("No UB world generator is active for dimension "
					+ level.dimension().location() + "."));
			return 0;
		}

		// Example: range 2 gives a 5x5 square of 25 chunks, and range 32 gives 65x65, which is
		// 4225 chunks.
		int diameter = range * 2 + 1;
		int total = diameter * diameter;
		for (int dx = -range; dx <= range; dx++) {
			for (int dz = -range; dz <= range; dz++) {
				manager.doProcess(level, centerX + dx, centerZ + dz, true);
				// Within each chunk, reStrata runs only after doProcess has run on that same
				// chunk.
				if (reStrata) manager.reStrata(level, centerX + dx, centerZ + dz, true);
			}
		}

		String action = reStrata ? "UBified + re-strata'd" : "UBified";
		source.sendSuccess(() -> Component.literal(String.format(
						"%s %d chunk%s (%dx%d) centred on [%d, %d].",
						action, total, total == 1 ? "" : "s", diameter, diameter, centerX, centerZ)),
				true);
		// The chunk count becomes the command's result; the failure path returns 0.
		return total;
	}
}
