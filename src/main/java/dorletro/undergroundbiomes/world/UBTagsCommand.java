/*
 * Registers an op-only /ubtags command whose ore and variant subcommands compare tag sets between
 * a source block and its Underground Biomes counterpart, reporting the differences in chat. Both
 * runners follow one path: build the pairs, skip ids that are not registered, gather block and
 * item tags with blockTags and itemTags, subtract them with minus, then narrow the result to c:
 * and minecraft: tags with conventionOnly. Each pair prints as detail lines through line when a
 * filter is given, or as one red line when it has a gap, and a tally line closes the report.
 */
package dorletro.undergroundbiomes.world;

import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.context.CommandContext;

import dorletro.undergroundbiomes.core.ModBlocks;
import dorletro.undergroundbiomes.core.StoneVariants;
import dorletro.undergroundbiomes.intermod.OresRegistry;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.stream.Collectors;

import net.minecraft.ChatFormatting;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Block;
import net.neoforged.neoforge.event.RegisterCommandsEvent;

/**
 * {@code /ubtags ore [filter]} — for each base ore known to
 * {@link dorletro.undergroundbiomes.intermod.OresRegistry}, diffs the base ore's
 * tags against the matching UB block's tags. Only missing {@code c:} and {@code minecraft:}
 * tags count as gaps; with a filter, the full missing/extra lists are shown.
 * Permission level 2 (op).
 *
 * <p>{@code /ubtags variant [filter]} — for each UB block with a known vanilla counterpart
 * ({@link StoneVariants#vanillaCounterpart}), diffs that vanilla's tags against the UB block's
 * tags.
 */
public final class UBTagsCommand {
    private UBTagsCommand() {}

    /**
     * Each subcommand runs either bare, with a null filter, or with a greedy string argument that
     * takes the rest of the input, spaces included. The requires check covers the whole tree, so
     * sources below level 2 can use neither subcommand.
     */
    public static void onRegisterCommands(RegisterCommandsEvent event) {
        event.getDispatcher().register(
            Commands.literal("ubtags").requires(s -> s.hasPermission(2))
                .then(Commands.literal("ore")
                    .executes(ctx -> runOre(ctx, null))
                    .then(Commands.argument("filter", StringArgumentType.greedyString())
                        .executes(ctx -> runOre(ctx, StringArgumentType.getString(ctx, "filter")))))
                .then(Commands.literal("variant")
                    .executes(ctx -> runVariant(ctx, null))
                    .then(Commands.argument("filter", StringArgumentType.greedyString())
                        .executes(ctx -> runVariant(ctx, StringArgumentType.getString(ctx, "filter"))))));
    }

    private static int runOre(CommandContext<CommandSourceStack> ctx, String filter) {
        CommandSourceStack src = ctx.getSource();

        // one representative UB variant per base ore; the first definition wins
        TreeMap<ResourceLocation, ResourceLocation> repVariant = new TreeMap<>(
            Comparator.comparing(ResourceLocation::toString));
        // The map's comparator orders base ores by their full "namespace:path" string, so the
        // report is alphabetical. Because of putIfAbsent, later definitions for the same base ore
        // are ignored.
        for (OresRegistry.FlatOreDefinition d : OresRegistry.INSTANCE.definitions()) {
            repVariant.putIfAbsent(d.baseOreId(), d.futureOreId());
        }
        // With no definitions the command fails, sends no tally line and returns 0.
        if (repVariant.isEmpty()) {
            src.sendFailure(Component.literal("No UB ore definitions are loaded."));
            return 0;
        }

        // Any filter switches on detail mode, even one that matches nothing, in which case only
        // the tally line appears.
        boolean detail = filter != null;
        int checked = 0, withGaps = 0;

        for (var e : repVariant.entrySet()) {
            ResourceLocation baseOre = e.getKey();
            // The filter is a plain substring test on the full id, so "iron" matches both
            // "minecraft:iron_ore" and "minecraft:deepslate_iron_ore".
            if (filter != null && !baseOre.toString().contains(filter)) continue;

            // Only the path of the future ore id is kept and the namespace is forced to
            // undergroundbiomes, so "x:granite_iron_ore" becomes
            // "undergroundbiomes:granite_iron_ore".
            ResourceLocation ubId = ResourceLocation.fromNamespaceAndPath(
                "undergroundbiomes", e.getValue().getPath());
            // Pairs with either block unregistered are skipped without being counted, and this
            // guard is what lets blockTags and itemTags look the ids up directly.
            if (!BuiltInRegistries.BLOCK.containsKey(baseOre) || !BuiltInRegistries.BLOCK.containsKey(ubId)) {
                continue;
            }
            checked++;

            Set<ResourceLocation> srcBlock = blockTags(baseOre);
            Set<ResourceLocation> ubBlock  = blockTags(ubId);
            Set<ResourceLocation> srcItem  = itemTags(baseOre);
            Set<ResourceLocation> ubItem   = itemTags(ubId);

            // only c: and minecraft: tags count as gaps; other namespaces appear in detail mode only
            List<ResourceLocation> missBlock = conventionOnly(minus(srcBlock, ubBlock));
            List<ResourceLocation> missItem  = conventionOnly(minus(srcItem, ubItem));
            // One convention tag missing on either the block side or the item side marks the pair.
            // For example, a base ore tagged c:ores/iron whose UB block lacks it counts once
            // toward withGaps.
            boolean gap = !missBlock.isEmpty() || !missItem.isEmpty();
            if (gap) withGaps++;

            // Detail lines list the unnarrowed differences, so they also show tags outside c: and
            // minecraft:. Extra tags are informational and never affect gap.
            if (detail) {
                src.sendSuccess(() -> Component.literal(baseOre + "  →  " + ubId)
                    .withStyle(gap ? ChatFormatting.YELLOW : ChatFormatting.GREEN), false);
                line(src, "  missing block", minus(srcBlock, ubBlock), ChatFormatting.RED);
                line(src, "  missing item ", minus(srcItem, ubItem), ChatFormatting.RED);
                line(src, "  extra block  ", minus(ubBlock, srcBlock), ChatFormatting.GRAY);
                line(src, "  extra item   ", minus(ubItem, srcItem), ChatFormatting.GRAY);
            } else {
                if (gap) {
                    // Missing block tags come first, then any item tags not already listed, so an
                    // id missing as both a block tag and an item tag prints once.
                    List<ResourceLocation> all = new ArrayList<>(missBlock);
                    for (ResourceLocation r : missItem) if (!all.contains(r)) all.add(r);
                    src.sendSuccess(() -> Component.literal("✗ " + baseOre.getPath()
                            + " (" + baseOre.getNamespace() + ") missing: "
                            + all.stream().map(ResourceLocation::toString).collect(Collectors.joining(", ")))
                        .withStyle(ChatFormatting.RED), false);
                }
            }
        }

        // These effectively final copies are needed because the message is built inside a supplier
        // lambda.
        final int fChecked = checked, fGaps = withGaps;
        src.sendSuccess(() -> Component.literal(
            "ubtags: " + fChecked + " source ores checked, "
            + (fGaps == 0 ? "all convention tags present ✓" : fGaps + " with c:/minecraft: gaps"))
            .withStyle(fGaps == 0 ? ChatFormatting.GREEN : ChatFormatting.GOLD), false);
        // The result is 1 when every checked pair is complete and 0 otherwise, so command blocks
        // and chained commands can branch on it.
        return fGaps == 0 ? 1 : 0;
    }

    private static int runVariant(CommandContext<CommandSourceStack> ctx, String filter) {
        CommandSourceStack src = ctx.getSource();

        // All blocks from the mod's deferred register are taken and sorted by full id string so
        // the output order is stable.
        List<ResourceLocation> ubIds = ModBlocks.BLOCKS.getEntries().stream()
            .map(h -> h.getId())
            .sorted(Comparator.comparing(ResourceLocation::toString))
            .toList();

        boolean detail = filter != null;
        int checked = 0, withGaps = 0;

        for (ResourceLocation ubId : ubIds) {
            ResourceLocation vanilla = StoneVariants.vanillaCounterpart(ubId.getPath());
            // Blocks without a counterpart, or whose counterpart is not registered, are skipped
            // and not counted.
            if (vanilla == null || !BuiltInRegistries.BLOCK.containsKey(vanilla)) continue;
            // The filter matches either path but neither namespace.
            if (filter != null && !ubId.getPath().contains(filter)
                              && !vanilla.getPath().contains(filter)) continue;
            checked++;

            Set<ResourceLocation> vBlock = blockTags(vanilla);
            Set<ResourceLocation> uBlock = blockTags(ubId);
            Set<ResourceLocation> vItem  = itemTags(vanilla);
            Set<ResourceLocation> uItem  = itemTags(ubId);

            List<ResourceLocation> missBlock = conventionOnly(minus(vBlock, uBlock));
            List<ResourceLocation> missItem  = conventionOnly(minus(vItem, uItem));
            boolean gap = !missBlock.isEmpty() || !missItem.isEmpty();
            if (gap) withGaps++;

            if (detail) {
                // The header always prints "minecraft:" before the counterpart's path, whatever
                // namespace the counterpart id has.
                src.sendSuccess(() -> Component.literal(ubId.getPath() + "  ⇐  minecraft:" + vanilla.getPath())
                    .withStyle(gap ? ChatFormatting.YELLOW : ChatFormatting.GREEN), false);
                // Variant detail prints missing block tags, missing item tags and extra block
                // tags.
                line(src, "  missing block", minus(vBlock, uBlock), ChatFormatting.RED);
                line(src, "  missing item ", minus(vItem, uItem), ChatFormatting.RED);
                line(src, "  extra block  ", minus(uBlock, vBlock), ChatFormatting.GRAY);
            } else if (gap) {
                List<ResourceLocation> all = new ArrayList<>(missBlock);
                for (ResourceLocation r : missItem) if (!all.contains(r)) all.add(r);
                src.sendSuccess(() -> Component.literal("✗ " + ubId.getPath()
                        + " (vs " + vanilla.getPath() + ") missing: "
                        + all.stream().map(ResourceLocation::toString).collect(Collectors.joining(", ")))
                    .withStyle(ChatFormatting.RED), false);
            }
        }

        final int fChecked = checked, fGaps = withGaps;
        src.sendSuccess(() -> Component.literal(
            "ubtags variant: " + fChecked + " UB blocks vs vanilla, "
            + (fGaps == 0 ? "all convention tags present ✓" : fGaps + " with c:/minecraft: gaps"))
            .withStyle(fGaps == 0 ? ChatFormatting.GREEN : ChatFormatting.GOLD), false);
        return fGaps == 0 ? 1 : 0;
    }

    private static void line(CommandSourceStack src, String label, Set<ResourceLocation> tags, ChatFormatting color) {
        // Empty sets print nothing, so complete pairs in detail mode show only their header.
        if (tags.isEmpty()) return;
        // Each call sends one chat message with the ids sorted by their string form.
        String joined = tags.stream().map(ResourceLocation::toString).sorted().collect(Collectors.joining(", "));
        src.sendSuccess(() -> Component.literal(label + ": " + joined).withStyle(color), false);
    }

    private static Set<ResourceLocation> minus(Set<ResourceLocation> a, Set<ResourceLocation> b) {
        TreeSet<ResourceLocation> out = new TreeSet<>(Comparator.comparing(ResourceLocation::toString));
        // Returns the tags of a that are absent from b, sorted by string form, and leaves both
        // inputs unchanged. For example, {c:ores, c:ores/iron} minus {c:ores} gives {c:ores/iron}.
        for (ResourceLocation r : a) if (!b.contains(r)) out.add(r);
        return out;
    }

    /** Keeps only tags in the {@code c} and {@code minecraft} namespaces. */
    private static List<ResourceLocation> conventionOnly(Set<ResourceLocation> tags) {
        // The list keeps the input's iteration order, which is already sorted when the input comes
        // from minus, and an empty input gives an empty list.
        List<ResourceLocation> out = new ArrayList<>();
        for (ResourceLocation r : tags) {
            if ("c".equals(r.getNamespace()) || "minecraft".equals(r.getNamespace())) out.add(r);
        }
        return out;
    }

    private static Set<ResourceLocation> blockTags(ResourceLocation id) {
        // Callers check containsKey first, so this lookup gets the registered block rather than a
        // fallback entry.
        Block block = BuiltInRegistries.BLOCK.get(id);
        // Tags come from the block's registry holder, so the result reflects whatever tags are
        // bound when the command runs, collected in natural ResourceLocation order.
        return block.builtInRegistryHolder().tags()
            .map(tag -> tag.location())
            .collect(Collectors.toCollection(TreeSet::new));
    }

    private static Set<ResourceLocation> itemTags(ResourceLocation blockId) {
        Item item = BuiltInRegistries.BLOCK.get(blockId).asItem();
        // A block with no item form yields air, and its item tags count as empty. Every item tag
        // on the other side of the pair then counts as missing or extra.
        if (item == Items.AIR) return Set.of();
        return item.builtInRegistryHolder().tags()
            .map(tag -> tag.location())
            .collect(Collectors.toCollection(TreeSet::new));
    }
}
