/*
 * Covers the rules and error paths that other tests rely on: how the ore config directory is read,
 * how the silk-touch switch changes generated loot, which biome sets the stone replacer refuses,
 * and how commands answer sources that lack permission or are not players. The loot and command
 * checks use the shared host from TestHost.get, while the ore config check reads a fresh temporary
 * directory of its own.
 */
package dorletro.undergroundbiomes;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import dorletro.undergroundbiomes.api.UBBiome;
import dorletro.undergroundbiomes.api.UndergroundBiomeSet;
import dorletro.undergroundbiomes.common.RuntimeServerData;
import dorletro.undergroundbiomes.intermod.ModOreRegistrar;
import dorletro.undergroundbiomes.world.TraditionalStoneReplacer;

import example.ExampleHost;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.List;
import java.util.Optional;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.PackLocationInfo;
import net.minecraft.server.packs.PackType;
import net.minecraft.server.packs.repository.PackSource;

import org.junit.jupiter.api.Test;

/** Rules and error paths the jobs rest on: ore configs, loot switch, biome sets, command guards. */
class RulesTest {
    /**
     * Unused by most tests here, but building it makes sure the host and registries exist before
     * any test runs.
     */
    private final ExampleHost host = TestHost.get();

    @Test
    void oreConfigSkipsBadFilesAndEntriesAndClampsLight() throws IOException {
        Path config = Files.createTempDirectory("ubcfg");
        // A directory with no undergroundbiomes/ores folder at all yields an empty list and does
        // not fail.
        assertTrue(ModOreRegistrar.moddedOresForRegistration(config).isEmpty());
        Path ores = Files.createDirectories(config.resolve("undergroundbiomes/ores"));
        // Three entries: lightValue 20 must be clamped to 15, the entry without baseOre is
        // dropped, and the last has no light value at all.
        Files.writeString(ores.resolve("a.json"), "[{\"baseOre\": \"m:a_ore\", \"lightValue\": 20},"
                + " {\"overlay\": \"m:block/x\"}, {\"baseOre\": \"m:b_ore\"}]");
        // A file that is not valid JSON is skipped, and the good entries from a.json are still
        // returned.
        Files.writeString(ores.resolve("b.json"), "{not json");
        List<ModOreRegistrar.ModdedOre> read = ModOreRegistrar.moddedOresForRegistration(config);
        // Order follows the entries in a.json; a missing lightValue is read as -1.
        assertEquals(List.of(new ModOreRegistrar.ModdedOre(ResourceLocation.parse("m:a_ore"), 15),
                new ModOreRegistrar.ModdedOre(ResourceLocation.parse("m:b_ore"), -1)), read);
    }

    @Test
    void silkTouchSwitchDecidesWhetherLootDropsTheVariant() throws Throwable {
        // With the switch off, the loot table generated for a variant must hand off to the source
        // ore's loot table and carry no silk_touch condition.
        TestHost.withConfig(c -> c.replace("SilkTouchUBVariant = true", "SilkTouchUBVariant = false"), () -> {
            // Builds the runtime data pack directly, so its content reflects the config loaded at
            // that moment inside withConfig.
            RuntimeServerData pack = new RuntimeServerData(new PackLocationInfo("test",
                    Component.literal("test"), PackSource.BUILT_IN, Optional.empty()));
            // The optional's get throws if the pack has no such table; try-with-resources closes
            // the stream.
            try (InputStream in = pack.getResource(PackType.SERVER_DATA, ResourceLocation.parse(
                    "undergroundbiomes:loot_table/blocks/sedimentary_limestone_othermod_tin_ore.json")).get()) {
                String loot = new String(in.readAllBytes(), StandardCharsets.UTF_8);
                assertTrue(loot.contains("othermod:blocks/tin_ore"), loot);
                assertFalse(loot.contains("silk_touch"), loot);
            }
        });
    }

    @Test
    void biomeSetsTooSmallOrWithABadTwentiethIdAreRefused() {
        UBBiome[] all = new UndergroundBiomeSet().allowedBiomes();
        // A set with a single biome is refused when the replacer is built, with
        // IllegalStateException.
        assertThrows(IllegalStateException.class, () -> new TraditionalStoneReplacer(1, 3, set(all[0])));
        UBBiome[] badTwentieth = Arrays.copyOf(all, 21);
        // Keeps 21 entries, but the one at index 20 gets id 0 and a null third argument; any
        // RuntimeException from the constructor counts.
        badTwentieth[20] = new UBBiome(0, all[20].filler, null);
        assertThrows(RuntimeException.class, () -> new TraditionalStoneReplacer(1, 3, set(badTwentieth)));
    }

    /**
     * Anonymous subclass that returns the given array, so a test controls exactly which biomes the
     * replacer receives.
     */
    private static UndergroundBiomeSet set(UBBiome... biomes) {
        return new UndergroundBiomeSet() {
            @Override
            public UBBiome[] allowedBiomes() {
                return biomes;
            }
        };
    }

    @Test
    void commandsRefuseUnprivilegedSourcesAndNonPlayers() {
        // Permission level 0, acting as the host's player.
        CommandSourceStack guest = new CommandSourceStack(host.level, host.player.position(), host.player, 0);
        host.server.getCommands().performPrefixedCommand(guest, "ubify");
        host.server.getCommands().performPrefixedCommand(guest, "ubtags ore");
        // Each refused command adds exactly one line, and neither line may be a success reply.
        assertEquals(2, guest.getFeedback().size());
        assertTrue(guest.getFeedback().stream().noneMatch(l -> l.startsWith("UBified") || l.startsWith("ubtags")));
        CommandSourceStack console = host.server.createCommandSourceStack();
        // The console has no player entity, so /ubtest must refuse it with exactly this one line.
        host.server.getCommands().performPrefixedCommand(console, "ubtest ore");
        assertEquals(List.of("/ubtest must be run by a player"), console.getFeedback());
        // An ore id that matches nothing still gets a reply, reporting zero source ores checked.
        assertTrue(host.run("/ubtags ore nosuchore").get(0).startsWith("ubtags: 0 source ores checked"));
    }
}
