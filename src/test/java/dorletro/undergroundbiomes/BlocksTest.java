/*
 * Exercises three UB block behaviours directly on the host's server level: a dripstone column
 * hanging from a ceiling and collapsing, a redstone ore variant lighting up and going out, and
 * infested stone spawning a silverfish. All three tests share host.level, so each works at its own
 * x (3000, 3010, 3020) at y 150. They fetch blocks through block(), which looks up a path in the
 * undergroundbiomes namespace.
 */
package dorletro.undergroundbiomes;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import dorletro.undergroundbiomes.common.block.UBRedstoneOreBlock;

import example.ExampleHost;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.DripstoneThickness;

import org.junit.jupiter.api.Test;

/** Block behaviour the host calls: dripstone placement, redstone ore light, infested stone (J19). */
class BlocksTest {
    private final ExampleHost host = TestHost.get();

    /**
     * Builds the id from the fixed namespace and the given path, so "metamorphic_marble_dripstone"
     * looks up undergroundbiomes:metamorphic_marble_dripstone in the block registry.
     */
    static Block block(String path) {
        return BuiltInRegistries.BLOCK.get(ResourceLocation.fromNamespaceAndPath("undergroundbiomes", path));
    }

    @Test
    void flatDripstoneHangsFromACeilingWithVanillaThicknesses() {
        ServerLevel level = host.level;
        BlockPos ceiling = new BlockPos(3000, 150, 0);
        // Flag 3 is vanilla's update-all, so neighbours are notified and clients updated; the
        // dripstone placed below relies on these updates.
        level.setBlock(ceiling, Blocks.STONE.defaultBlockState(), 3);
        Block dripstone = block("metamorphic_marble_dripstone");
        // Each context targets the block under the previous one and faces DOWN, so the first piece
        // rests on the stone and the next two on the dripstone above.
        for (int i = 1; i <= 3; i++) {
            BlockPos pos = ceiling.below(i);
            BlockState placed = dripstone.getStateForPlacement(new BlockPlaceContext(level, pos, Direction.DOWN));
            assertEquals(Direction.DOWN, placed.getValue(BlockStateProperties.VERTICAL_DIRECTION));
            // The block is set before the next iteration so that neighbour updates reshape the
            // pieces above as the column grows; this gives BASE, FRUSTUM, TIP from top to bottom
            // for a length of three.
            level.setBlock(pos, placed, 3);
        }
        assertEquals(DripstoneThickness.BASE, level.getBlockState(ceiling.below(1)).getValue(BlockStateProperties.DRIPSTONE_THICKNESS));
        assertEquals(DripstoneThickness.FRUSTUM, level.getBlockState(ceiling.below(2)).getValue(BlockStateProperties.DRIPSTONE_THICKNESS));
        assertEquals(DripstoneThickness.TIP, level.getBlockState(ceiling.below(3)).getValue(BlockStateProperties.DRIPSTONE_THICKNESS));
        // no support above or below: nothing is placed
        assertEquals(null, dripstone.getStateForPlacement(new BlockPlaceContext(level, new BlockPos(3000, 200, 0), Direction.DOWN)));
        // the ceiling is broken: the whole hanging column breaks with it
        level.setBlock(ceiling, Blocks.AIR.defaultBlockState(), 3);
        // The ceiling was removed with flag 3, so the loss of support must spread down through all
        // three pieces; the message names the failing depth.
        for (int i = 1; i <= 3; i++) {
            assertTrue(level.getBlockState(ceiling.below(i)).isAir(), "below " + i);
        }
    }

    @Test
    void redstoneOreVariantLightsWhenAttackedAndGoesOut() {
        ServerLevel level = host.level;
        BlockPos pos = new BlockPos(3010, 150, 0);
        // The basalt variant of vanilla redstone ore starts unlit in its default state.
        level.setBlock(pos, block("igneous_basalt_minecraft_redstone_ore").defaultBlockState(), 3);
        // Attacking as host.player is the trigger that sets LIT, as with vanilla redstone ore.
        level.getBlockState(pos).attack(level, pos, host.player);
        BlockState lit = level.getBlockState(pos);
        assertTrue(lit.getValue(UBRedstoneOreBlock.LIT));
        assertEquals(9, lit.getLightEmission());
        // The lit state must tick randomly, because a single randomTick is what turns it off again
        // on the next line.
        assertTrue(lit.isRandomlyTicking());
        lit.randomTick(level, pos, level.getRandom());
        assertFalse(level.getBlockState(pos).getValue(UBRedstoneOreBlock.LIT));
    }

    @Test
    void infestedStoneReleasesASilverfishUnlessSilkTouched() {
        ServerLevel level = host.level;
        BlockPos pos = new BlockPos(3020, 150, 0);
        BlockState infested = block("igneous_basalt_infested_stone").defaultBlockState();
        ItemStack silk = new ItemStack(Items.DIAMOND_PICKAXE);
        // Silk Touch is looked up in the level's enchantment registry and applied at level 1.
        silk.enchant(level.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(Enchantments.SILK_TOUCH), 1);
        infested.spawnAfterBreak(level, pos, silk, true);
        // spawnAfterBreak with Silk Touch must spawn nothing, while the bare pickaxe on the next
        // call spawns exactly one silverfish.
        assertEquals(0, silverfish(level));
        infested.spawnAfterBreak(level, pos, new ItemStack(Items.DIAMOND_PICKAXE), true);
        assertEquals(1, silverfish(level));
    }

    /**
     * Counts silverfish across the whole level, not near pos, so the expected 0 and 1 only hold if
     * no other silverfish exist in host.level.
     */
    private static long silverfish(ServerLevel level) {
        return level.getAllEntities().stream().filter(e -> e.getType() == EntityType.SILVERFISH).count();
    }
}
