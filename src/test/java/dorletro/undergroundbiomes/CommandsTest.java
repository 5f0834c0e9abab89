/*
 * Types /ubtest and /ubtags commands as the host's player through host.run, which returns the
 * output lines, and checks either the first line or the closing summary line. runAt first puts the
 * player in creative at the centre of block (x, 100, 0), with yaw and pitch 0. /ubtest builds in
 * the world, so each /ubtest test uses its own x (1000 and 2000) to keep its build apart.
 */
package dorletro.undergroundbiomes;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import example.ExampleHost;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.ChestBlockEntity;
import net.minecraft.world.level.block.entity.SignBlockEntity;

import org.junit.jupiter.api.Test;

/** The /ubtest and /ubtags commands typed by the operator player (J6–J9). */
class CommandsTest {
    private final ExampleHost host = TestHost.get();

    /**
     * Resets the game mode on each call, because a successful /ubtest ore leaves the player in
     * survival.
     */
    private List<String> runAt(int x, String command) {
        host.player.setGameMode(GameType.CREATIVE);
        host.player.moveTo(x + 0.5, 100, 0.5, 0, 0);
        return host.run(command);
    }

    @Test
    void ubtestOreBuildsTheArenaOnceInEmptySpace() { // J6
        // The first run must succeed in empty space; the arena is then expected to switch the
        // player to survival and have obsidian under the player's feet at y 99.
        assertTrue(runAt(1000, "/ubtest ore").get(0).startsWith("UBTest arena built"));
        assertEquals(GameType.SURVIVAL, host.player.gameMode());
        assertEquals(Blocks.OBSIDIAN, host.level.getBlockState(new BlockPos(1000, 99, 0)).getBlock());
        List<String> filled = new ArrayList<>();
        for (int i = 0; i < 13 * 4 * 19; i++) {
            BlockPos pos = new BlockPos(990 + i % 13, 99 + i / 13 % 4, -3 + i / 52);
            if (host.level.getBlockEntity(pos) instanceof ChestBlockEntity chest) {
                filled.add(BuiltInRegistries.ITEM.getKey(chest.getItem(2).getItem()).toString());
            } else if (host.level.getBlockEntity(pos) instanceof SignBlockEntity sign) {
                filled.add(sign.getFrontText().getMessage(0, false).getString());
            }
        }
        assertTrue(filled.containsAll(List.of("minecraft:diamond_pickaxe", "minecraft")), filled.toString());
        // Without runAt the player is still in survival, so the command refuses.
        assertTrue(host.run("/ubtest ore").get(0).startsWith("Switch to creative first"));
        // runAt restores creative at the same spot, so the refusal now comes from the arena
        // already occupying the space.
        assertTrue(runAt(1000, "/ubtest ore").get(0).startsWith("The area around you isn't empty"));
    }

    @Test
    void ubtestVariantBuildsThreeWalls() { // J7
        assertTrue(runAt(2000, "/ubtest variant").get(0).startsWith("UBTest variant wall built — 3 walls"));
        // The repeat at the same x is refused because the first walls now fill the space in front.
        assertTrue(runAt(2000, "/ubtest variant").get(0).startsWith("The space in front of you isn't empty"));
    }

    @Test
    void ubtagsOreReportsEachSourceOre() { // J8
        List<String> all = host.run("/ubtags ore");
        // The unfiltered report checks 10 source ores, and the "coal" filter below narrows this to
        // 1.
        assertTrue(all.get(all.size() - 1).startsWith("ubtags: 10 source ores checked"), all.toString());
        List<String> coal = host.run("/ubtags ore coal");
        // Every mapping line (those with "→") must start with minecraft:coal_ore, so no other ore
        // slips through the filter.
        assertTrue(coal.stream().allMatch(l -> !l.contains("→") || l.startsWith("minecraft:coal_ore")), coal.toString());
        assertTrue(coal.get(coal.size() - 1).startsWith("ubtags: 1 source ores checked"), coal.toString());
    }

    @Test
    void ubtagsVariantReportsEachVanillaCounterpart() { // J9
        List<String> sand = host.run("/ubtags variant sand");
        assertTrue(sand.stream().anyMatch(l -> l.contains("⇐  minecraft:sand")), sand.toString());
        assertTrue(sand.stream().noneMatch(l -> l.contains("⇐  minecraft:gravel")), sand.toString());
        List<String> all = host.run("/ubtags variant");
        // The unfiltered report must check more UB blocks than the sand-only one, and that one
        // must check at least one.
        assertTrue(checked(all) > checked(sand) && checked(sand) > 0, all + " " + sand);
    }

    /**
     * Takes the number between "ubtags variant: " and " UB blocks" on the last line, so a summary
     * "ubtags variant: 42 UB blocks ..." gives 42; any other format fails with an exception.
     */
    private static int checked(List<String> report) {
        String last = report.get(report.size() - 1);
        return Integer.parseInt(last.substring("ubtags variant: ".length(), last.indexOf(" UB blocks")));
    }
}
