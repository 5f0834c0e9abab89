/*
 * Checks the stone replacement the world generator applies to freshly generated chunks, and the
 * /ubify command that re-applies it around the player. Chunks are generated on first read through
 * host.level, so each test reads or writes blocks in its own chunks to avoid meeting results left
 * by the others. Several tests place a vanilla or foreign block first, call
 * WorldGenManager.doProcess on that chunk, and compare the result with the UB stone found nearby.
 * Config switches are flipped through TestHost.withConfig, and the biome is set back to plains in
 * a finally block.
 */
package dorletro.undergroundbiomes;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import dorletro.undergroundbiomes.world.ModAttachments;
import dorletro.undergroundbiomes.world.WorldGenManager;

import example.ExampleHost;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.Half;

import org.junit.jupiter.api.Test;

/** World generation of new chunks (J4) and /ubify (J5). */
class WorldGenTest {
    /**
     * The shared host is the one started by TestHost.get, so chunks that other tests generated
     * stay in this level.
     */
    private final ExampleHost host = TestHost.get();

    /**
     * Registry key of the block as a string, such as "minecraft:stone", so results can be compared
     * by prefix and suffix.
     */
    static String id(BlockState state) {
        return BuiltInRegistries.BLOCK.getKey(state.getBlock()).toString();
    }

    @Test
    void newChunksGetStrataOresAndVariants() { // J4
        ServerLevel level = host.level;
        Set<String> stones = new HashSet<>();
        int ores = 0;
        for (int cx = 20; cx < 23; cx++) {
            for (int y = -63; y < 63; y++) {
                for (int x = 0; x < 16; x++) {
                    String id = id(level.getBlockState(new BlockPos(cx * 16 + x, y, 320 + x)));
                    assertFalse(List.of("minecraft:stone", "minecraft:granite", "minecraft:diorite",
                            "minecraft:andesite").contains(id), id);
                    // Ores are told apart from stones by "_minecraft_" plus the "_ore" suffix;
                    // every other UB block counts as a stone.
                    if (id.contains("_minecraft_") && id.endsWith("_ore")) ores++;
                    else if (id.startsWith("undergroundbiomes:")) stones.add(id);
                }
            }
        }
        assertTrue(ores > 0);
        // At least two different stones across the sample shows the strata depend on position.
        assertTrue(stones.size() > 1, "strata vary by position: " + stones);
        ChunkPos chunk = new ChunkPos(20, 20);
        for (int i : new int[] {0, 8, 9, 10, 17}) { // cobblestone, gravel, sand, clay, coal ore
            assertTrue(id(level.getBlockState(ServerLevel.featurePos(chunk, i))).startsWith("undergroundbiomes:"));
        }
        // y = 63 in chunk (20, 20) is expected to be a surface block, where the overgrown stone
        // variant appears.
        assertTrue(id(level.getBlockState(new BlockPos(320, 63, 320))).contains("_overgrown"));
        // Processing leaves the stamp attachment on the chunk, and after that doProcess returns
        // false for the same chunk.
        assertFalse(level.getChunk(20, 20).getData(ModAttachments.UBIFY_STAMP).isEmpty());
        assertFalse(WorldGenManager.managerForDimension(Level.OVERWORLD.location()).doProcess(level, 20, 20, false));
    }

    @Test
    void replaceSwitchesAndExcludedBiomesKeepVanillaBlocks() throws Throwable { // J4, J18
        // The biome is set before chunk 40,40 is first read, so that chunk generates as desert.
        host.level.setBiome(ResourceLocation.parse("minecraft:desert"));
        try {
            // Gravel replacement is switched off and sand is excluded in the desert; clay at index
            // 10 has no such switch and must still be replaced.
            TestHost.withConfig(c -> c.replace("ReplaceGravel = true", "ReplaceGravel = false")
                    .replace("ReplaceSandExcludedBiomes = \"\"", "ReplaceSandExcludedBiomes = \"minecraft:desert\""), () -> {
                ChunkPos chunk = new ChunkPos(40, 40);
                assertEquals(Blocks.GRAVEL, host.level.getBlockState(ServerLevel.featurePos(chunk, 8)).getBlock());
                assertEquals(Blocks.SAND, host.level.getBlockState(ServerLevel.featurePos(chunk, 9)).getBlock());
                assertTrue(id(host.level.getBlockState(ServerLevel.featurePos(chunk, 10))).startsWith("undergroundbiomes:"));
            });
        } finally {
            // Restored in finally so a failing assertion does not leave later tests generating
            // desert chunks.
            host.level.setBiome(ResourceLocation.parse("minecraft:plains"));
        }
    }

    @Test
    void variantsKeepPropertiesAndNothingAboveTheGenerationHeightChanges() throws Throwable { // J4, J18
        // The stairs are placed after generation and then processed, so the variant can only come
        // from the replacer swapping this one block.
        BlockPos stairs = ServerLevel.featurePos(new ChunkPos(50, 50), 4);
        // Flag 2 sends the change to clients without updating neighbours, so no neighbour logic
        // alters the stairs before processing.
        host.level.setBlock(stairs, Blocks.STONE_STAIRS.defaultBlockState()
                .setValue(BlockStateProperties.HORIZONTAL_FACING, Direction.EAST)
                .setValue(BlockStateProperties.HALF, Half.TOP), 2);
        WorldGenManager.managerForDimension(Level.OVERWORLD.location()).doProcess(host.level, 50, 50, true);
        BlockState variant = host.level.getBlockState(stairs);
        assertTrue(id(variant).endsWith("_stairs") && id(variant).startsWith("undergroundbiomes:"));
        // Facing and half must carry over unchanged to the variant state.
        assertEquals(Direction.EAST, variant.getValue(BlockStateProperties.HORIZONTAL_FACING));
        assertEquals(Half.TOP, variant.getValue(BlockStateProperties.HALF));

        // Chunk -800,-800 is generated only inside withConfig, so it gets height 0: grass at y 63
        // stays, while stone at y -30 is replaced.
        TestHost.withConfig(c -> c.replace("GenerationHeight = 320", "GenerationHeight = 0"), () -> {
            assertEquals(Blocks.GRASS_BLOCK, host.level.getBlockState(new BlockPos(-800, 63, -800)).getBlock());
            assertTrue(id(host.level.getBlockState(new BlockPos(-800, -30, -800))).startsWith("undergroundbiomes:"));
        });
    }

    @Test
    void gtceuOresAreSwappedIntoTheirHostStone() { // J14
        // The stone two blocks below is read before the ore is placed and serves as the expected
        // host stone.
        BlockPos pos = ServerLevel.featurePos(new ChunkPos(30, 30), 18);
        BlockState stone = host.level.getBlockState(pos.below().below());
        host.level.setBlock(pos, BuiltInRegistries.BLOCK.get(ResourceLocation.parse("gtceu:chromium_ore"))
                .defaultBlockState(), 2);
        WorldGenManager.managerForDimension(Level.OVERWORLD.location()).doProcess(host.level, 30, 30, true);
        // For example, a host stone undergroundbiomes:igneous_basalt would give
        // undergroundbiomes:igneous_basalt_gtceu_chromium_ore.
        assertEquals(id(stone) + "_gtceu_chromium_ore", id(host.level.getBlockState(pos)));
    }

    @Test
    void ubifyProcessesAndRestratasChunksAroundThePlayer() { // J5
        // x = 8.5, z = 8.5 puts the player in chunk 0,0, so radius 1 covers chunks -1 to 1 on each
        // axis, which is 9 chunks.
        host.player.moveTo(8.5, 100, 8.5, 0, 0);
        assertTrue(host.run("/ubify 1").get(0).startsWith("UBified 9 chunks (3x3)"));
        BlockPos pos = new BlockPos(4, 30, 4);
        BlockState stone = host.level.getBlockState(pos.below());
        // A chalk gold ore is placed over whatever stone is below it, so restrata has to move it
        // into that stone.
        host.level.setBlock(pos, BuiltInRegistries.BLOCK.get(ResourceLocation.parse(
                "undergroundbiomes:sedimentary_chalk_minecraft_gold_ore")).defaultBlockState(), 2);
        assertTrue(host.run("/ubify restrata 1").get(0).startsWith("UBified + re-strata'd 9 chunks"));
        // The check only runs when the stone below is not chalk, the case where the ore's id has
        // to change.
        if (!id(stone).equals("undergroundbiomes:sedimentary_chalk")) {
            assertEquals(id(stone) + "_minecraft_gold_ore", id(host.level.getBlockState(pos)));
        }
        // The reply for radius 40 has to mention 32.
        assertTrue(host.run("/ubify 40").get(0).contains("32"));
        // A new Nether level with permission 4 and no entity; no UB generator is registered for
        // that dimension, so the command must say so.
        var source = new net.minecraft.commands.CommandSourceStack(new ServerLevel(host.server, Level.NETHER, 1),
                host.player.position(), null, 4);
        host.server.getCommands().performPrefixedCommand(source, "ubify");
        assertTrue(source.getFeedback().get(0).startsWith("No UB world generator is active for dimension minecraft:the_nether"));
    }
}
