// Stand-in for net.minecraft.world.level.block.Blocks.
package net.minecraft.world.level.block;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.util.ColorRGBA;
import net.minecraft.util.valueproviders.ConstantInt;
import net.minecraft.util.valueproviders.UniformInt;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.level.block.state.BlockBehaviour.Properties;
import net.minecraft.world.level.block.state.properties.BlockSetType;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.level.material.MapColor;

/** The vanilla blocks the project uses, registered under {@code minecraft:} when this class loads. */
public final class Blocks {
    /**
     * Only the blocks listed in this class are registered, whereas vanilla registers every block
     * of the game.
     */
    public static final Block AIR = register("air", new Block(Properties.of().air().noCollission()));
    public static final Block STONE = register("stone", new Block(stone()));
    public static final Block GRANITE = register("granite", new Block(stone()));
    public static final Block DIORITE = register("diorite", new Block(stone()));
    public static final Block ANDESITE = register("andesite", new Block(stone()));
    public static final Block GRASS_BLOCK = register("grass_block", new GrassBlock(Properties.of().mapColor(MapColor.GRASS)
            .strength(0.6f).randomTicks().sound(SoundType.GRASS)));
    public static final Block BEDROCK = register("bedrock", new Block(Properties.of().strength(-1f, 3600000f)));
    public static final Block WATER = register("water", new LiquidBlock(Fluids.WATER, Properties.of().mapColor(MapColor.WATER)
            .noCollission().strength(100f)));
    public static final Block COAL_ORE = register("coal_ore", new DropExperienceBlock(UniformInt.of(0, 2), ore()));
    public static final Block IRON_ORE = register("iron_ore", new DropExperienceBlock(ConstantInt.of(0), ore()));
    public static final Block COPPER_ORE = register("copper_ore", new DropExperienceBlock(ConstantInt.of(0), ore()));
    public static final Block LAPIS_ORE = register("lapis_ore", new DropExperienceBlock(UniformInt.of(2, 5), ore()));
    public static final Block REDSTONE_ORE = register("redstone_ore", new RedStoneOreBlock(ore().randomTicks()
            .lightLevel(s -> s.getValue(RedStoneOreBlock.LIT) ? 9 : 0)));
    public static final Block GOLD_ORE = register("gold_ore", new DropExperienceBlock(ConstantInt.of(0), ore()));
    public static final Block DIAMOND_ORE = register("diamond_ore", new DropExperienceBlock(UniformInt.of(3, 7), ore()));
    public static final Block EMERALD_ORE = register("emerald_ore", new DropExperienceBlock(UniformInt.of(3, 7), ore()));
    public static final Block COBBLESTONE = register("cobblestone", new Block(stone().strength(2f, 6f)));
    public static final Block MOSSY_COBBLESTONE = register("mossy_cobblestone", new Block(stone().strength(2f, 6f)));
    public static final Block STONE_BRICKS = register("stone_bricks", new Block(stone()));
    public static final Block STONE_SLAB = register("stone_slab", new SlabBlock(stone().strength(2f, 6f)));
    public static final Block STONE_STAIRS = register("stone_stairs", new StairBlock(STONE.defaultBlockState(), Properties.ofFullCopy(STONE)));
    public static final Block COBBLESTONE_WALL = register("cobblestone_wall", new WallBlock(Properties.ofFullCopy(COBBLESTONE)));
    public static final Block STONE_BRICK_WALL = register("stone_brick_wall", new WallBlock(Properties.ofFullCopy(STONE_BRICKS)));
    public static final Block STONE_BUTTON = register("stone_button", new ButtonBlock(BlockSetType.STONE, 20,
            Properties.of().noCollission().strength(0.5f)));
    /**
     * A plain Block in this stub, whereas vanilla uses a pressure-plate class with a powered
     * property.
     */
    public static final Block STONE_PRESSURE_PLATE = register("stone_pressure_plate", new Block(Properties.of().mapColor(MapColor.STONE)
            .noCollission().strength(0.5f).requiresCorrectToolForDrops()));
    public static final Block INFESTED_STONE = register("infested_stone", new InfestedBlock(STONE, Properties.of().mapColor(MapColor.CLAY)
            .strength(0.75f, 0f)));
    public static final Block GRAVEL = register("gravel", new ColoredFallingBlock(new ColorRGBA(-8356741), Properties.of()
            .mapColor(MapColor.STONE).strength(0.6f).sound(SoundType.GRAVEL)));
    public static final Block SAND = register("sand", new ColoredFallingBlock(new ColorRGBA(14406560), Properties.of()
            .mapColor(MapColor.SAND).strength(0.5f).sound(SoundType.SAND)));
    public static final Block CLAY = register("clay", new Block(Properties.of().mapColor(MapColor.CLAY).strength(0.6f).sound(SoundType.GRAVEL)));
    public static final Block SUSPICIOUS_SAND = register("suspicious_sand", new BrushableBlock(SAND, SoundEvents.BRUSH_SAND,
            SoundEvents.BRUSH_SAND_COMPLETED, Properties.of().mapColor(MapColor.SAND).strength(0.25f).sound(SoundType.SAND)));
    public static final Block SUSPICIOUS_GRAVEL = register("suspicious_gravel", new BrushableBlock(GRAVEL, SoundEvents.BRUSH_GRAVEL,
            SoundEvents.BRUSH_GRAVEL_COMPLETED, Properties.of().mapColor(MapColor.STONE).strength(0.25f).sound(SoundType.GRAVEL)));
    public static final Block SANDSTONE = register("sandstone", new Block(sandstone()));
    public static final Block CHISELED_SANDSTONE = register("chiseled_sandstone", new Block(sandstone()));
    public static final Block CUT_SANDSTONE = register("cut_sandstone", new Block(sandstone()));
    public static final Block SMOOTH_SANDSTONE = register("smooth_sandstone", new Block(sandstone().strength(2f, 6f)));
    public static final Block POINTED_DRIPSTONE = register("pointed_dripstone", new PointedDripstoneBlock(Properties.of()
            .mapColor(MapColor.TERRACOTTA_BROWN).noOcclusion().sound(SoundType.POINTED_DRIPSTONE).randomTicks()
            .strength(1.5f, 3f).dynamicShape()));
    public static final Block OBSIDIAN = register("obsidian", new Block(Properties.of().mapColor(MapColor.COLOR_BLACK)
            .requiresCorrectToolForDrops().strength(50f, 1200f)));
    public static final Block COAL_BLOCK = register("coal_block", new Block(Properties.of().mapColor(MapColor.COLOR_BLACK)
            .requiresCorrectToolForDrops().strength(5f, 6f)));
    public static final Block MOSS_BLOCK = register("moss_block", new Block(Properties.of().mapColor(MapColor.PLANT).strength(0.1f)));
    /**
     * A plain Block in this stub, so it has none of the side properties of vanilla's VineBlock.
     */
    public static final Block VINE = register("vine", new Block(Properties.of().mapColor(MapColor.PLANT).noCollission()
            .randomTicks().strength(0.2f).sound(SoundType.GRASS)));
    public static final Block CHEST = register("chest", new ChestBlock(Properties.of().mapColor(MapColor.WOOD).strength(2.5f)
            .sound(SoundType.WOOD)));
    public static final Block FURNACE = register("furnace", new FurnaceBlock(RecipeType.SMELTING, Properties.of()
            .mapColor(MapColor.STONE).requiresCorrectToolForDrops().strength(3.5f)));
    /**
     * Built as a FurnaceBlock with the blasting recipe type, whereas vanilla has a separate
     * blast-furnace block class.
     */
    public static final Block BLAST_FURNACE = register("blast_furnace", new FurnaceBlock(RecipeType.BLASTING, Properties.of()
            .mapColor(MapColor.STONE).requiresCorrectToolForDrops().strength(3.5f)));
    /**
     * A plain Block in this stub, whereas vanilla's stonecutter has its own block class with a
     * facing property.
     */
    public static final Block STONECUTTER = register("stonecutter", new Block(Properties.of().mapColor(MapColor.STONE)
            .requiresCorrectToolForDrops().strength(3.5f)));
    /**
     * Takes no wood type, unlike vanilla's StandingSignBlock constructor.
     */
    public static final Block OAK_SIGN = register("oak_sign", new StandingSignBlock(Properties.of().mapColor(MapColor.WOOD)
            .noCollission().strength(1f).sound(SoundType.WOOD)));

    private Blocks() {
    }

    private static Properties stone() {
        return Properties.of().mapColor(MapColor.STONE).requiresCorrectToolForDrops().strength(1.5f, 6f);
    }

    private static Properties ore() {
        return Properties.of().mapColor(MapColor.STONE).requiresCorrectToolForDrops().strength(3f, 3f);
    }

    private static Properties sandstone() {
        return Properties.of().mapColor(MapColor.SAND).requiresCorrectToolForDrops().strength(0.8f);
    }

    private static Block register(String path, Block block) {
        return Registry.register(BuiltInRegistries.BLOCK, ResourceLocation.withDefaultNamespace(path), block);
    }
}
