/*
 * Declares every block of the mod in one NeoForge DeferredRegister. There are twenty-four base
 * stones in three families of eight, and each has explicit stairs, slab, wall, button, sand and
 * gravel fields, plus cobblestone for the metamorphic and igneous families. Static blocks then
 * loop over lists of those stones to add style, suspicious and vanilla-ore variants, and record
 * them in id-keyed maps. Every supplier runs only when the register fires on the mod bus, so any
 * get() on another holder inside a supplier is resolved then, not at class load. Static
 * initializers run top to bottom, and registerModdedOres adds more ore variants later but must run
 * before that event fires.
 */
package dorletro.undergroundbiomes.core;

import dorletro.undergroundbiomes.common.block.FlatDripstoneBlock;
import dorletro.undergroundbiomes.common.block.FlatMonsterStoneBlock;
import dorletro.undergroundbiomes.common.block.FlatOreBlock;
import dorletro.undergroundbiomes.common.block.UBBrushableBlock;
import dorletro.undergroundbiomes.common.block.UBRedstoneOreBlock;
import dorletro.undergroundbiomes.common.block.UBSandBlock;
import dorletro.undergroundbiomes.common.block.xDrelosBlock;
import dorletro.undergroundbiomes.intermod.ModOreRegistrar;
import dorletro.undergroundbiomes.intermod.OresRegistry;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.util.valueproviders.ConstantInt;
import net.minecraft.util.valueproviders.IntProvider;
import net.minecraft.util.valueproviders.UniformInt;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.ButtonBlock;
import net.minecraft.world.level.block.ColoredFallingBlock;
import net.minecraft.world.level.block.SlabBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.StairBlock;
import net.minecraft.world.level.block.WallBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.properties.BlockSetType;
import net.minecraft.world.level.material.MapColor;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredBlock;
import net.neoforged.neoforge.registries.DeferredRegister;

/**
 * Block registrations: the base stones, their building variants, the style
 * variants derived from them and the ore variants hosted on them.
 */
public class ModBlocks {
    /**
     * Single register under the undergroundbiomes namespace. Each register(...) call below only
     * records a name and a supplier, and nothing is constructed until register(IEventBus) has
     * attached it and the block registry event fires. DeferredRegister rejects a name submitted
     * twice, so every id composed by the loops below must be unique across the whole class.
     */
    public static final DeferredRegister.Blocks BLOCKS = DeferredRegister.createBlocks("undergroundbiomes");

    /**
     * Base stones are StoneBlock, a plain Block subclass. strength(a, b) sets destroy time first
     * and explosion resistance second, so limestone takes 0.75 to break and has resistance
     * 0.48139998. requiresCorrectToolForDrops makes the block yield drops only when mined with a
     * tool the game counts as correct for it. Every derived variant built with ofFullCopy of this
     * block inherits both values.
     */
    public static final DeferredBlock<Block> SEDIMENTARY_LIMESTONE = BLOCKS.register("sedimentary_limestone", () -> new StoneBlock(BlockBehaviour.Properties.of()
            .requiresCorrectToolForDrops()
            .strength(0.75f, 0.48139998f)));

    /**
     * Chalk, shale, lignite and dolomite repeat limestone's exact strength pair, so those five
     * sedimentary stones all break at the same speed.
     */
    public static final DeferredBlock<Block> SEDIMENTARY_CHALK = BLOCKS.register("sedimentary_chalk", () -> new StoneBlock(BlockBehaviour.Properties.of()
            .requiresCorrectToolForDrops()
            .strength(0.75f, 0.48139998f)));

    public static final DeferredBlock<Block> SEDIMENTARY_SHALE = BLOCKS.register("sedimentary_shale", () -> new StoneBlock(BlockBehaviour.Properties.of()
            .requiresCorrectToolForDrops()
            .strength(0.75f, 0.48139998f)));

    /**
     * Siltstone is a little harder than limestone, at 0.9 destroy time with resistance 0.664. Its
     * stairs, slab, wall, button and style variants copy these values through ofFullCopy.
     */
    public static final DeferredBlock<Block> SEDIMENTARY_SILTSTONE = BLOCKS.register("sedimentary_siltstone", () -> new StoneBlock(BlockBehaviour.Properties.of()
            .requiresCorrectToolForDrops()
            .strength(0.9f, 0.664f)));

    public static final DeferredBlock<Block> SEDIMENTARY_LIGNITE = BLOCKS.register("sedimentary_lignite", () -> new StoneBlock(BlockBehaviour.Properties.of()
            .requiresCorrectToolForDrops()
            .strength(0.75f, 0.48139998f)));

    public static final DeferredBlock<Block> SEDIMENTARY_DOLOMITE = BLOCKS.register("sedimentary_dolomite", () -> new StoneBlock(BlockBehaviour.Properties.of()
            .requiresCorrectToolForDrops()
            .strength(0.75f, 0.48139998f)));

    /**
     * Greywacke has the highest pair in the sedimentary family, 1.5 and 1.66. Its infested variant
     * therefore breaks in 0.75, which is half of 1.5.
     */
    public static final DeferredBlock<Block> SEDIMENTARY_GREYWACKE = BLOCKS.register("sedimentary_greywacke", () -> new StoneBlock(BlockBehaviour.Properties.of()
            .requiresCorrectToolForDrops()
            .strength(1.5f, 1.66f)));

    public static final DeferredBlock<Block> SEDIMENTARY_CHERT = BLOCKS.register("sedimentary_chert", () -> new StoneBlock(BlockBehaviour.Properties.of()
            .requiresCorrectToolForDrops()
            .strength(1.35f, 1.4276f)));

    public static final DeferredBlock<Block> METAMORPHIC_GNEISS = BLOCKS.register("metamorphic_gneiss", () -> new StoneBlock(BlockBehaviour.Properties.of()
            .requiresCorrectToolForDrops()
            .strength(1.1f, 1.11f)));

    /**
     * Eclogite and igneous gabbro share the round pair 1.0 and 1.0, so their full-copy variants
     * break identically.
     */
    public static final DeferredBlock<Block> METAMORPHIC_ECLOGITE = BLOCKS.register("metamorphic_eclogite", () -> new StoneBlock(BlockBehaviour.Properties.of()
            .requiresCorrectToolForDrops()
            .strength(1.0f, 1.0f)));

    public static final DeferredBlock<Block> METAMORPHIC_MARBLE = BLOCKS.register("metamorphic_marble", () -> new StoneBlock(BlockBehaviour.Properties.of()
            .requiresCorrectToolForDrops()
            .strength(1.1f, 1.11f)));

    /**
     * Quartzite uses the same pair as igneous rhyolite, 1.3 and 1.26.
     */
    public static final DeferredBlock<Block> METAMORPHIC_QUARTZITE = BLOCKS.register("metamorphic_quartzite", () -> new StoneBlock(BlockBehaviour.Properties.of()
            .requiresCorrectToolForDrops()
            .strength(1.3f, 1.26f)));

    public static final DeferredBlock<Block> METAMORPHIC_BLUESCHIST = BLOCKS.register("metamorphic_blueschist", () -> new StoneBlock(BlockBehaviour.Properties.of()
            .requiresCorrectToolForDrops()
            .strength(0.7f, 0.54f)));

    public static final DeferredBlock<Block> METAMORPHIC_GREENSCHIST = BLOCKS.register("metamorphic_greenschist", () -> new StoneBlock(BlockBehaviour.Properties.of()
            .requiresCorrectToolForDrops()
            .strength(0.7f, 0.54f)));

    /**
     * Soapstone has the lowest strength of all 24 stones, 0.4 and 0.2. Its infested variant ends
     * at 0.2 destroy time.
     */
    public static final DeferredBlock<Block> METAMORPHIC_SOAPSTONE = BLOCKS.register("metamorphic_soapstone", () -> new StoneBlock(BlockBehaviour.Properties.of()
            .requiresCorrectToolForDrops()
            .strength(0.4f, 0.2f)));

    public static final DeferredBlock<Block> METAMORPHIC_MIGMATITE = BLOCKS.register("metamorphic_migmatite", () -> new StoneBlock(BlockBehaviour.Properties.of()
            .requiresCorrectToolForDrops()
            .strength(0.9f, 0.86f)));

    /**
     * Red granite is far stronger than any other stone here, with 3.825 destroy time and 14.2
     * resistance. Everything copied from it inherits those values: stairs, slab, wall, button,
     * cobblestone, bricks and brick building blocks, mossy cobblestone, sandstone forms and
     * overgrown forms.
     */
    public static final DeferredBlock<Block> IGNEOUS_RED_GRANITE = BLOCKS.register("igneous_red_granite", () -> new StoneBlock(BlockBehaviour.Properties.of()
            .requiresCorrectToolForDrops()
            .strength(3.825f, 14.2f)));

    /**
     * Black granite, at 1.6 and 1.39, sits well below red granite even though both are in the
     * igneous family.
     */
    public static final DeferredBlock<Block> IGNEOUS_BLACK_GRANITE = BLOCKS.register("igneous_black_granite", () -> new StoneBlock(BlockBehaviour.Properties.of()
            .requiresCorrectToolForDrops()
            .strength(1.6f, 1.39f)));

    public static final DeferredBlock<Block> IGNEOUS_RHYOLITE = BLOCKS.register("igneous_rhyolite", () -> new StoneBlock(BlockBehaviour.Properties.of()
            .requiresCorrectToolForDrops()
            .strength(1.3f, 1.26f)));

    public static final DeferredBlock<Block> IGNEOUS_ANDESITE = BLOCKS.register("igneous_andesite", () -> new StoneBlock(BlockBehaviour.Properties.of()
            .requiresCorrectToolForDrops()
            .strength(1.4f, 1.31f)));

    public static final DeferredBlock<Block> IGNEOUS_GABBRO = BLOCKS.register("igneous_gabbro", () -> new StoneBlock(BlockBehaviour.Properties.of()
            .requiresCorrectToolForDrops()
            .strength(1.0f, 1.0f)));

    /**
     * Basalt repeats andesite's pair, 1.4 and 1.31.
     */
    public static final DeferredBlock<Block> IGNEOUS_BASALT = BLOCKS.register("igneous_basalt", () -> new StoneBlock(BlockBehaviour.Properties.of()
            .requiresCorrectToolForDrops()
            .strength(1.4f, 1.31f)));

    public static final DeferredBlock<Block> IGNEOUS_KOMATIITE = BLOCKS.register("igneous_komatiite", () -> new StoneBlock(BlockBehaviour.Properties.of()
            .requiresCorrectToolForDrops()
            .strength(1.5f, 1.35f)));

    public static final DeferredBlock<Block> IGNEOUS_DACITE = BLOCKS.register("igneous_dacite", () -> new StoneBlock(BlockBehaviour.Properties.of()
            .requiresCorrectToolForDrops()
            .strength(1.2f, 1.2f)));

    // Building variants per stone: stairs, slab, wall, button, sand, gravel
    // (and cobblestone for metamorphic and igneous stones).

    public static final DeferredBlock<Block> SEDIMENTARY_LIMESTONE_STAIRS = BLOCKS.register("sedimentary_limestone_stairs", () -> new StairBlock(
            SEDIMENTARY_LIMESTONE.get().defaultBlockState(),
            BlockBehaviour.Properties.ofFullCopy(SEDIMENTARY_LIMESTONE.get())));

    /**
     * Slab, wall and button copy every property of the base stone through ofFullCopy, including
     * strength and the correct-tool requirement. The base's get() is called inside the supplier,
     * at registration time. It works because the base stone was added to BLOCKS earlier and the
     * register builds its entries in the order they were added.
     */
    public static final DeferredBlock<Block> SEDIMENTARY_LIMESTONE_SLAB = BLOCKS.register("sedimentary_limestone_slab", () -> new SlabBlock(BlockBehaviour.Properties.ofFullCopy(SEDIMENTARY_LIMESTONE.get())));

    public static final DeferredBlock<Block> SEDIMENTARY_LIMESTONE_WALL = BLOCKS.register("sedimentary_limestone_wall", () -> new WallBlock(BlockBehaviour.Properties.ofFullCopy(SEDIMENTARY_LIMESTONE.get())));

    /**
     * BlockSetType.STONE gives the button stone-type sounds and activation rules, and 20 is the
     * number of ticks it stays pressed. Every button in this class, including those made by
     * registerHardStyle, passes the same pair.
     */
    public static final DeferredBlock<Block> SEDIMENTARY_LIMESTONE_BUTTON = BLOCKS.register("sedimentary_limestone_button", () -> new ButtonBlock(BlockSetType.STONE,
            20,
            BlockBehaviour.Properties.ofFullCopy(SEDIMENTARY_LIMESTONE.get())));

    /**
     * Sand variants copy vanilla sand's properties, not the stone's, so their hardness is sand's
     * whatever rock they belong to. All 24 stones pass the same ColorRGBA value, 0xDBD3A0, to
     * UBSandBlock, while each stone's gravel has its own value.
     */
    public static final DeferredBlock<Block> SEDIMENTARY_LIMESTONE_SAND = BLOCKS.register("sedimentary_limestone_sand", () -> new UBSandBlock(new net.minecraft.util.ColorRGBA(0xDBD3A0),
            BlockBehaviour.Properties.ofFullCopy(Blocks.SAND)));

    /**
     * ColoredFallingBlock is the vanilla falling block that takes a dust colour. Gravel copies
     * vanilla gravel's properties, so it falls when unsupported and breaks like gravel regardless
     * of the stone. The matching suspicious gravel looks this block up by its id,
     * sedimentary_limestone_gravel here.
     */
    public static final DeferredBlock<Block> SEDIMENTARY_LIMESTONE_GRAVEL = BLOCKS.register("sedimentary_limestone_gravel", () -> new ColoredFallingBlock(new net.minecraft.util.ColorRGBA(
            0xFFADA090), BlockBehaviour.Properties.ofFullCopy(Blocks.GRAVEL)));

    public static final DeferredBlock<Block> SEDIMENTARY_CHALK_STAIRS = BLOCKS.register("sedimentary_chalk_stairs", () -> new StairBlock(
            SEDIMENTARY_CHALK.get().defaultBlockState(),
            BlockBehaviour.Properties.ofFullCopy(SEDIMENTARY_CHALK.get())));

    public static final DeferredBlock<Block> SEDIMENTARY_CHALK_SLAB = BLOCKS.register("sedimentary_chalk_slab", () -> new SlabBlock(BlockBehaviour.Properties.ofFullCopy(SEDIMENTARY_CHALK.get())));

    public static final DeferredBlock<Block> SEDIMENTARY_CHALK_WALL = BLOCKS.register("sedimentary_chalk_wall", () -> new WallBlock(BlockBehaviour.Properties.ofFullCopy(SEDIMENTARY_CHALK.get())));

    public static final DeferredBlock<Block> SEDIMENTARY_CHALK_BUTTON = BLOCKS.register("sedimentary_chalk_button", () -> new ButtonBlock(BlockSetType.STONE,
            20,
            BlockBehaviour.Properties.ofFullCopy(SEDIMENTARY_CHALK.get())));

    public static final DeferredBlock<Block> SEDIMENTARY_CHALK_SAND = BLOCKS.register("sedimentary_chalk_sand", () -> new UBSandBlock(new net.minecraft.util.ColorRGBA(0xDBD3A0),
            BlockBehaviour.Properties.ofFullCopy(Blocks.SAND)));

    public static final DeferredBlock<Block> SEDIMENTARY_CHALK_GRAVEL = BLOCKS.register("sedimentary_chalk_gravel", () -> new ColoredFallingBlock(new net.minecraft.util.ColorRGBA(0xFFC8C4BC),
            BlockBehaviour.Properties.ofFullCopy(Blocks.GRAVEL)));

    public static final DeferredBlock<Block> SEDIMENTARY_SHALE_STAIRS = BLOCKS.register("sedimentary_shale_stairs", () -> new StairBlock(
            SEDIMENTARY_SHALE.get().defaultBlockState(),
            BlockBehaviour.Properties.ofFullCopy(SEDIMENTARY_SHALE.get())));

    public static final DeferredBlock<Block> SEDIMENTARY_SHALE_SLAB = BLOCKS.register("sedimentary_shale_slab", () -> new SlabBlock(BlockBehaviour.Properties.ofFullCopy(SEDIMENTARY_SHALE.get())));

    public static final DeferredBlock<Block> SEDIMENTARY_SHALE_WALL = BLOCKS.register("sedimentary_shale_wall", () -> new WallBlock(BlockBehaviour.Properties.ofFullCopy(SEDIMENTARY_SHALE.get())));

    public static final DeferredBlock<Block> SEDIMENTARY_SHALE_BUTTON = BLOCKS.register("sedimentary_shale_button", () -> new ButtonBlock(BlockSetType.STONE,
            20,
            BlockBehaviour.Properties.ofFullCopy(SEDIMENTARY_SHALE.get())));

    public static final DeferredBlock<Block> SEDIMENTARY_SHALE_SAND = BLOCKS.register("sedimentary_shale_sand", () -> new UBSandBlock(new net.minecraft.util.ColorRGBA(0xDBD3A0),
            BlockBehaviour.Properties.ofFullCopy(Blocks.SAND)));

    public static final DeferredBlock<Block> SEDIMENTARY_SHALE_GRAVEL = BLOCKS.register("sedimentary_shale_gravel", () -> new ColoredFallingBlock(new net.minecraft.util.ColorRGBA(0xFF787888),
            BlockBehaviour.Properties.ofFullCopy(Blocks.GRAVEL)));

    public static final DeferredBlock<Block> SEDIMENTARY_SILTSTONE_STAIRS = BLOCKS.register("sedimentary_siltstone_stairs", () -> new StairBlock(
            SEDIMENTARY_SILTSTONE.get().defaultBlockState(),
            BlockBehaviour.Properties.ofFullCopy(SEDIMENTARY_SILTSTONE.get())));

    public static final DeferredBlock<Block> SEDIMENTARY_SILTSTONE_SLAB = BLOCKS.register("sedimentary_siltstone_slab", () -> new SlabBlock(BlockBehaviour.Properties.ofFullCopy(SEDIMENTARY_SILTSTONE.get())));

    public static final DeferredBlock<Block> SEDIMENTARY_SILTSTONE_WALL = BLOCKS.register("sedimentary_siltstone_wall", () -> new WallBlock(BlockBehaviour.Properties.ofFullCopy(SEDIMENTARY_SILTSTONE.get())));

    public static final DeferredBlock<Block> SEDIMENTARY_SILTSTONE_BUTTON = BLOCKS.register("sedimentary_siltstone_button", () -> new ButtonBlock(BlockSetType.STONE,
            20,
            BlockBehaviour.Properties.ofFullCopy(SEDIMENTARY_SILTSTONE.get())));

    public static final DeferredBlock<Block> SEDIMENTARY_SILTSTONE_SAND = BLOCKS.register("sedimentary_siltstone_sand", () -> new UBSandBlock(new net.minecraft.util.ColorRGBA(0xDBD3A0),
            BlockBehaviour.Properties.ofFullCopy(Blocks.SAND)));

    public static final DeferredBlock<Block> SEDIMENTARY_SILTSTONE_GRAVEL = BLOCKS.register("sedimentary_siltstone_gravel", () -> new ColoredFallingBlock(new net.minecraft.util.ColorRGBA(0xFF9A9080),
            BlockBehaviour.Properties.ofFullCopy(Blocks.GRAVEL)));

    public static final DeferredBlock<Block> SEDIMENTARY_LIGNITE_STAIRS = BLOCKS.register("sedimentary_lignite_stairs", () -> new StairBlock(
            SEDIMENTARY_LIGNITE.get().defaultBlockState(),
            BlockBehaviour.Properties.ofFullCopy(SEDIMENTARY_LIGNITE.get())));

    public static final DeferredBlock<Block> SEDIMENTARY_LIGNITE_SLAB = BLOCKS.register("sedimentary_lignite_slab", () -> new SlabBlock(BlockBehaviour.Properties.ofFullCopy(SEDIMENTARY_LIGNITE.get())));

    public static final DeferredBlock<Block> SEDIMENTARY_LIGNITE_WALL = BLOCKS.register("sedimentary_lignite_wall", () -> new WallBlock(BlockBehaviour.Properties.ofFullCopy(SEDIMENTARY_LIGNITE.get())));

    public static final DeferredBlock<Block> SEDIMENTARY_LIGNITE_BUTTON = BLOCKS.register("sedimentary_lignite_button", () -> new ButtonBlock(BlockSetType.STONE,
            20,
            BlockBehaviour.Properties.ofFullCopy(SEDIMENTARY_LIGNITE.get())));

    public static final DeferredBlock<Block> SEDIMENTARY_LIGNITE_SAND = BLOCKS.register("sedimentary_lignite_sand", () -> new UBSandBlock(new net.minecraft.util.ColorRGBA(0xDBD3A0),
            BlockBehaviour.Properties.ofFullCopy(Blocks.SAND)));

    public static final DeferredBlock<Block> SEDIMENTARY_LIGNITE_GRAVEL = BLOCKS.register("sedimentary_lignite_gravel", () -> new ColoredFallingBlock(new net.minecraft.util.ColorRGBA(0xFF504840),
            BlockBehaviour.Properties.ofFullCopy(Blocks.GRAVEL)));

    public static final DeferredBlock<Block> SEDIMENTARY_DOLOMITE_STAIRS = BLOCKS.register("sedimentary_dolomite_stairs", () -> new StairBlock(
            SEDIMENTARY_DOLOMITE.get().defaultBlockState(),
            BlockBehaviour.Properties.ofFullCopy(SEDIMENTARY_DOLOMITE.get())));

    public static final DeferredBlock<Block> SEDIMENTARY_DOLOMITE_SLAB = BLOCKS.register("sedimentary_dolomite_slab", () -> new SlabBlock(BlockBehaviour.Properties.ofFullCopy(SEDIMENTARY_DOLOMITE.get())));

    public static final DeferredBlock<Block> SEDIMENTARY_DOLOMITE_WALL = BLOCKS.register("sedimentary_dolomite_wall", () -> new WallBlock(BlockBehaviour.Properties.ofFullCopy(SEDIMENTARY_DOLOMITE.get())));

    public static final DeferredBlock<Block> SEDIMENTARY_DOLOMITE_BUTTON = BLOCKS.register("sedimentary_dolomite_button", () -> new ButtonBlock(BlockSetType.STONE,
            20,
            BlockBehaviour.Properties.ofFullCopy(SEDIMENTARY_DOLOMITE.get())));

    public static final DeferredBlock<Block> SEDIMENTARY_DOLOMITE_SAND = BLOCKS.register("sedimentary_dolomite_sand", () -> new UBSandBlock(new net.minecraft.util.ColorRGBA(0xDBD3A0),
            BlockBehaviour.Properties.ofFullCopy(Blocks.SAND)));

    public static final DeferredBlock<Block> SEDIMENTARY_DOLOMITE_GRAVEL = BLOCKS.register("sedimentary_dolomite_gravel", () -> new ColoredFallingBlock(new net.minecraft.util.ColorRGBA(0xFFA89878),
            BlockBehaviour.Properties.ofFullCopy(Blocks.GRAVEL)));

    public static final DeferredBlock<Block> SEDIMENTARY_GREYWACKE_STAIRS = BLOCKS.register("sedimentary_greywacke_stairs", () -> new StairBlock(
            SEDIMENTARY_GREYWACKE.get().defaultBlockState(),
            BlockBehaviour.Properties.ofFullCopy(SEDIMENTARY_GREYWACKE.get())));

    public static final DeferredBlock<Block> SEDIMENTARY_GREYWACKE_SLAB = BLOCKS.register("sedimentary_greywacke_slab", () -> new SlabBlock(BlockBehaviour.Properties.ofFullCopy(SEDIMENTARY_GREYWACKE.get())));

    public static final DeferredBlock<Block> SEDIMENTARY_GREYWACKE_WALL = BLOCKS.register("sedimentary_greywacke_wall", () -> new WallBlock(BlockBehaviour.Properties.ofFullCopy(SEDIMENTARY_GREYWACKE.get())));

    public static final DeferredBlock<Block> SEDIMENTARY_GREYWACKE_BUTTON = BLOCKS.register("sedimentary_greywacke_button", () -> new ButtonBlock(BlockSetType.STONE,
            20,
            BlockBehaviour.Properties.ofFullCopy(SEDIMENTARY_GREYWACKE.get())));

    public static final DeferredBlock<Block> SEDIMENTARY_GREYWACKE_SAND = BLOCKS.register("sedimentary_greywacke_sand", () -> new UBSandBlock(new net.minecraft.util.ColorRGBA(0xDBD3A0),
            BlockBehaviour.Properties.ofFullCopy(Blocks.SAND)));

    public static final DeferredBlock<Block> SEDIMENTARY_GREYWACKE_GRAVEL = BLOCKS.register("sedimentary_greywacke_gravel", () -> new ColoredFallingBlock(new net.minecraft.util.ColorRGBA(0xFF888070),
            BlockBehaviour.Properties.ofFullCopy(Blocks.GRAVEL)));

    public static final DeferredBlock<Block> SEDIMENTARY_CHERT_STAIRS = BLOCKS.register("sedimentary_chert_stairs", () -> new StairBlock(
            SEDIMENTARY_CHERT.get().defaultBlockState(),
            BlockBehaviour.Properties.ofFullCopy(SEDIMENTARY_CHERT.get())));

    public static final DeferredBlock<Block> SEDIMENTARY_CHERT_SLAB = BLOCKS.register("sedimentary_chert_slab", () -> new SlabBlock(BlockBehaviour.Properties.ofFullCopy(SEDIMENTARY_CHERT.get())));

    public static final DeferredBlock<Block> SEDIMENTARY_CHERT_WALL = BLOCKS.register("sedimentary_chert_wall", () -> new WallBlock(BlockBehaviour.Properties.ofFullCopy(SEDIMENTARY_CHERT.get())));

    public static final DeferredBlock<Block> SEDIMENTARY_CHERT_BUTTON = BLOCKS.register("sedimentary_chert_button", () -> new ButtonBlock(BlockSetType.STONE,
            20,
            BlockBehaviour.Properties.ofFullCopy(SEDIMENTARY_CHERT.get())));

    public static final DeferredBlock<Block> SEDIMENTARY_CHERT_SAND = BLOCKS.register("sedimentary_chert_sand", () -> new UBSandBlock(new net.minecraft.util.ColorRGBA(0xDBD3A0),
            BlockBehaviour.Properties.ofFullCopy(Blocks.SAND)));

    public static final DeferredBlock<Block> SEDIMENTARY_CHERT_GRAVEL = BLOCKS.register("sedimentary_chert_gravel", () -> new ColoredFallingBlock(new net.minecraft.util.ColorRGBA(0xFF807860),
            BlockBehaviour.Properties.ofFullCopy(Blocks.GRAVEL)));

    public static final DeferredBlock<Block> METAMORPHIC_GNEISS_STAIRS = BLOCKS.register("metamorphic_gneiss_stairs", () -> new StairBlock(
            METAMORPHIC_GNEISS.get().defaultBlockState(),
            BlockBehaviour.Properties.ofFullCopy(METAMORPHIC_GNEISS.get())));

    public static final DeferredBlock<Block> METAMORPHIC_GNEISS_SLAB = BLOCKS.register("metamorphic_gneiss_slab", () -> new SlabBlock(BlockBehaviour.Properties.ofFullCopy(METAMORPHIC_GNEISS.get())));

    public static final DeferredBlock<Block> METAMORPHIC_GNEISS_WALL = BLOCKS.register("metamorphic_gneiss_wall", () -> new WallBlock(BlockBehaviour.Properties.ofFullCopy(METAMORPHIC_GNEISS.get())));

    public static final DeferredBlock<Block> METAMORPHIC_GNEISS_BUTTON = BLOCKS.register("metamorphic_gneiss_button", () -> new ButtonBlock(BlockSetType.STONE,
            20,
            BlockBehaviour.Properties.ofFullCopy(METAMORPHIC_GNEISS.get())));

    public static final DeferredBlock<Block> METAMORPHIC_GNEISS_SAND = BLOCKS.register("metamorphic_gneiss_sand", () -> new UBSandBlock(new net.minecraft.util.ColorRGBA(0xDBD3A0),
            BlockBehaviour.Properties.ofFullCopy(Blocks.SAND)));

    public static final DeferredBlock<Block> METAMORPHIC_GNEISS_GRAVEL = BLOCKS.register("metamorphic_gneiss_gravel", () -> new ColoredFallingBlock(new net.minecraft.util.ColorRGBA(0xFF909090),
            BlockBehaviour.Properties.ofFullCopy(Blocks.GRAVEL)));

    /**
     * Cobblestone exists only for metamorphic and igneous stones, sixteen blocks in all. Each is a
     * plain Block with its stone's full properties, so gneiss cobblestone breaks exactly like
     * gneiss. These fields feed the two cobblestone lists that registerHardStyle expands. The ids
     * do not clash: the stone's own stairs are metamorphic_gneiss_stairs, while the cobblestone's
     * become metamorphic_gneiss_cobblestone_stairs.
     */
    public static final DeferredBlock<Block> METAMORPHIC_GNEISS_COBBLESTONE = BLOCKS.register("metamorphic_gneiss_cobblestone", () -> new Block(BlockBehaviour.Properties.ofFullCopy(METAMORPHIC_GNEISS.get())));

    public static final DeferredBlock<Block> METAMORPHIC_ECLOGITE_STAIRS = BLOCKS.register("metamorphic_eclogite_stairs", () -> new StairBlock(
            METAMORPHIC_ECLOGITE.get().defaultBlockState(),
            BlockBehaviour.Properties.ofFullCopy(METAMORPHIC_ECLOGITE.get())));

    public static final DeferredBlock<Block> METAMORPHIC_ECLOGITE_SLAB = BLOCKS.register("metamorphic_eclogite_slab", () -> new SlabBlock(BlockBehaviour.Properties.ofFullCopy(METAMORPHIC_ECLOGITE.get())));

    public static final DeferredBlock<Block> METAMORPHIC_ECLOGITE_WALL = BLOCKS.register("metamorphic_eclogite_wall", () -> new WallBlock(BlockBehaviour.Properties.ofFullCopy(METAMORPHIC_ECLOGITE.get())));

    public static final DeferredBlock<Block> METAMORPHIC_ECLOGITE_BUTTON = BLOCKS.register("metamorphic_eclogite_button", () -> new ButtonBlock(BlockSetType.STONE,
            20,
            BlockBehaviour.Properties.ofFullCopy(METAMORPHIC_ECLOGITE.get())));

    public static final DeferredBlock<Block> METAMORPHIC_ECLOGITE_SAND = BLOCKS.register("metamorphic_eclogite_sand", () -> new UBSandBlock(new net.minecraft.util.ColorRGBA(0xDBD3A0),
            BlockBehaviour.Properties.ofFullCopy(Blocks.SAND)));

    public static final DeferredBlock<Block> METAMORPHIC_ECLOGITE_GRAVEL = BLOCKS.register("metamorphic_eclogite_gravel", () -> new ColoredFallingBlock(new net.minecraft.util.ColorRGBA(0xFF685860),
            BlockBehaviour.Properties.ofFullCopy(Blocks.GRAVEL)));

    public static final DeferredBlock<Block> METAMORPHIC_ECLOGITE_COBBLESTONE = BLOCKS.register("metamorphic_eclogite_cobblestone", () -> new Block(BlockBehaviour.Properties.ofFullCopy(METAMORPHIC_ECLOGITE.get())));

    public static final DeferredBlock<Block> METAMORPHIC_MARBLE_STAIRS = BLOCKS.register("metamorphic_marble_stairs", () -> new StairBlock(
            METAMORPHIC_MARBLE.get().defaultBlockState(),
            BlockBehaviour.Properties.ofFullCopy(METAMORPHIC_MARBLE.get())));

    public static final DeferredBlock<Block> METAMORPHIC_MARBLE_SLAB = BLOCKS.register("metamorphic_marble_slab", () -> new SlabBlock(BlockBehaviour.Properties.ofFullCopy(METAMORPHIC_MARBLE.get())));

    public static final DeferredBlock<Block> METAMORPHIC_MARBLE_WALL = BLOCKS.register("metamorphic_marble_wall", () -> new WallBlock(BlockBehaviour.Properties.ofFullCopy(METAMORPHIC_MARBLE.get())));

    public static final DeferredBlock<Block> METAMORPHIC_MARBLE_BUTTON = BLOCKS.register("metamorphic_marble_button", () -> new ButtonBlock(BlockSetType.STONE,
            20,
            BlockBehaviour.Properties.ofFullCopy(METAMORPHIC_MARBLE.get())));

    public static final DeferredBlock<Block> METAMORPHIC_MARBLE_SAND = BLOCKS.register("metamorphic_marble_sand", () -> new UBSandBlock(new net.minecraft.util.ColorRGBA(0xDBD3A0),
            BlockBehaviour.Properties.ofFullCopy(Blocks.SAND)));

    public static final DeferredBlock<Block> METAMORPHIC_MARBLE_GRAVEL = BLOCKS.register("metamorphic_marble_gravel", () -> new ColoredFallingBlock(new net.minecraft.util.ColorRGBA(0xFFD0CCC8),
            BlockBehaviour.Properties.ofFullCopy(Blocks.GRAVEL)));

    public static final DeferredBlock<Block> METAMORPHIC_MARBLE_COBBLESTONE = BLOCKS.register("metamorphic_marble_cobblestone", () -> new Block(BlockBehaviour.Properties.ofFullCopy(METAMORPHIC_MARBLE.get())));

    public static final DeferredBlock<Block> METAMORPHIC_QUARTZITE_STAIRS = BLOCKS.register("metamorphic_quartzite_stairs", () -> new StairBlock(
            METAMORPHIC_QUARTZITE.get().defaultBlockState(),
            BlockBehaviour.Properties.ofFullCopy(METAMORPHIC_QUARTZITE.get())));

    public static final DeferredBlock<Block> METAMORPHIC_QUARTZITE_SLAB = BLOCKS.register("metamorphic_quartzite_slab", () -> new SlabBlock(BlockBehaviour.Properties.ofFullCopy(METAMORPHIC_QUARTZITE.get())));

    public static final DeferredBlock<Block> METAMORPHIC_QUARTZITE_WALL = BLOCKS.register("metamorphic_quartzite_wall", () -> new WallBlock(BlockBehaviour.Properties.ofFullCopy(METAMORPHIC_QUARTZITE.get())));

    public static final DeferredBlock<Block> METAMORPHIC_QUARTZITE_BUTTON = BLOCKS.register("metamorphic_quartzite_button", () -> new ButtonBlock(BlockSetType.STONE,
            20,
            BlockBehaviour.Properties.ofFullCopy(METAMORPHIC_QUARTZITE.get())));

    public static final DeferredBlock<Block> METAMORPHIC_QUARTZITE_SAND = BLOCKS.register("metamorphic_quartzite_sand", () -> new UBSandBlock(new net.minecraft.util.ColorRGBA(0xDBD3A0),
            BlockBehaviour.Properties.ofFullCopy(Blocks.SAND)));

    public static final DeferredBlock<Block> METAMORPHIC_QUARTZITE_GRAVEL = BLOCKS.register("metamorphic_quartzite_gravel", () -> new ColoredFallingBlock(new net.minecraft.util.ColorRGBA(0xFFC0B8A8),
            BlockBehaviour.Properties.ofFullCopy(Blocks.GRAVEL)));

    public static final DeferredBlock<Block> METAMORPHIC_QUARTZITE_COBBLESTONE = BLOCKS.register("metamorphic_quartzite_cobblestone", () -> new Block(BlockBehaviour.Properties.ofFullCopy(METAMORPHIC_QUARTZITE.get())));

    public static final DeferredBlock<Block> METAMORPHIC_BLUESCHIST_STAIRS = BLOCKS.register("metamorphic_blueschist_stairs", () -> new StairBlock(
            METAMORPHIC_BLUESCHIST.get().defaultBlockState(),
            BlockBehaviour.Properties.ofFullCopy(METAMORPHIC_BLUESCHIST.get())));

    public static final DeferredBlock<Block> METAMORPHIC_BLUESCHIST_SLAB = BLOCKS.register("metamorphic_blueschist_slab", () -> new SlabBlock(BlockBehaviour.Properties.ofFullCopy(METAMORPHIC_BLUESCHIST.get())));

    public static final DeferredBlock<Block> METAMORPHIC_BLUESCHIST_WALL = BLOCKS.register("metamorphic_blueschist_wall", () -> new WallBlock(BlockBehaviour.Properties.ofFullCopy(METAMORPHIC_BLUESCHIST.get())));

    public static final DeferredBlock<Block> METAMORPHIC_BLUESCHIST_BUTTON = BLOCKS.register("metamorphic_blueschist_button", () -> new ButtonBlock(BlockSetType.STONE,
            20,
            BlockBehaviour.Properties.ofFullCopy(METAMORPHIC_BLUESCHIST.get())));

    public static final DeferredBlock<Block> METAMORPHIC_BLUESCHIST_SAND = BLOCKS.register("metamorphic_blueschist_sand", () -> new UBSandBlock(new net.minecraft.util.ColorRGBA(0xDBD3A0),
            BlockBehaviour.Properties.ofFullCopy(Blocks.SAND)));

    public static final DeferredBlock<Block> METAMORPHIC_BLUESCHIST_GRAVEL = BLOCKS.register("metamorphic_blueschist_gravel", () -> new ColoredFallingBlock(new net.minecraft.util.ColorRGBA(0xFF6878A0),
            BlockBehaviour.Properties.ofFullCopy(Blocks.GRAVEL)));

    public static final DeferredBlock<Block> METAMORPHIC_BLUESCHIST_COBBLESTONE = BLOCKS.register("metamorphic_blueschist_cobblestone", () -> new Block(BlockBehaviour.Properties.ofFullCopy(METAMORPHIC_BLUESCHIST.get())));

    public static final DeferredBlock<Block> METAMORPHIC_GREENSCHIST_STAIRS = BLOCKS.register("metamorphic_greenschist_stairs", () -> new StairBlock(
            METAMORPHIC_GREENSCHIST.get().defaultBlockState(),
            BlockBehaviour.Properties.ofFullCopy(METAMORPHIC_GREENSCHIST.get())));

    public static final DeferredBlock<Block> METAMORPHIC_GREENSCHIST_SLAB = BLOCKS.register("metamorphic_greenschist_slab", () -> new SlabBlock(BlockBehaviour.Properties.ofFullCopy(METAMORPHIC_GREENSCHIST.get())));

    public static final DeferredBlock<Block> METAMORPHIC_GREENSCHIST_WALL = BLOCKS.register("metamorphic_greenschist_wall", () -> new WallBlock(BlockBehaviour.Properties.ofFullCopy(METAMORPHIC_GREENSCHIST.get())));

    public static final DeferredBlock<Block> METAMORPHIC_GREENSCHIST_BUTTON = BLOCKS.register("metamorphic_greenschist_button", () -> new ButtonBlock(BlockSetType.STONE,
            20,
            BlockBehaviour.Properties.ofFullCopy(METAMORPHIC_GREENSCHIST.get())));

    public static final DeferredBlock<Block> METAMORPHIC_GREENSCHIST_SAND = BLOCKS.register("metamorphic_greenschist_sand", () -> new UBSandBlock(new net.minecraft.util.ColorRGBA(0xDBD3A0),
            BlockBehaviour.Properties.ofFullCopy(Blocks.SAND)));

    public static final DeferredBlock<Block> METAMORPHIC_GREENSCHIST_GRAVEL = BLOCKS.register("metamorphic_greenschist_gravel", () -> new ColoredFallingBlock(new net.minecraft.util.ColorRGBA(0xFF708060),
            BlockBehaviour.Properties.ofFullCopy(Blocks.GRAVEL)));

    public static final DeferredBlock<Block> METAMORPHIC_GREENSCHIST_COBBLESTONE = BLOCKS.register("metamorphic_greenschist_cobblestone", () -> new Block(BlockBehaviour.Properties.ofFullCopy(METAMORPHIC_GREENSCHIST.get())));

    public static final DeferredBlock<Block> METAMORPHIC_SOAPSTONE_STAIRS = BLOCKS.register("metamorphic_soapstone_stairs", () -> new StairBlock(
            METAMORPHIC_SOAPSTONE.get().defaultBlockState(),
            BlockBehaviour.Properties.ofFullCopy(METAMORPHIC_SOAPSTONE.get())));

    public static final DeferredBlock<Block> METAMORPHIC_SOAPSTONE_SLAB = BLOCKS.register("metamorphic_soapstone_slab", () -> new SlabBlock(BlockBehaviour.Properties.ofFullCopy(METAMORPHIC_SOAPSTONE.get())));

    public static final DeferredBlock<Block> METAMORPHIC_SOAPSTONE_WALL = BLOCKS.register("metamorphic_soapstone_wall", () -> new WallBlock(BlockBehaviour.Properties.ofFullCopy(METAMORPHIC_SOAPSTONE.get())));

    public static final DeferredBlock<Block> METAMORPHIC_SOAPSTONE_BUTTON = BLOCKS.register("metamorphic_soapstone_button", () -> new ButtonBlock(BlockSetType.STONE,
            20,
            BlockBehaviour.Properties.ofFullCopy(METAMORPHIC_SOAPSTONE.get())));

    public static final DeferredBlock<Block> METAMORPHIC_SOAPSTONE_SAND = BLOCKS.register("metamorphic_soapstone_sand", () -> new UBSandBlock(new net.minecraft.util.ColorRGBA(0xDBD3A0),
            BlockBehaviour.Properties.ofFullCopy(Blocks.SAND)));

    public static final DeferredBlock<Block> METAMORPHIC_SOAPSTONE_GRAVEL = BLOCKS.register("metamorphic_soapstone_gravel", () -> new ColoredFallingBlock(new net.minecraft.util.ColorRGBA(0xFFA89888),
            BlockBehaviour.Properties.ofFullCopy(Blocks.GRAVEL)));

    public static final DeferredBlock<Block> METAMORPHIC_SOAPSTONE_COBBLESTONE = BLOCKS.register("metamorphic_soapstone_cobblestone", () -> new Block(BlockBehaviour.Properties.ofFullCopy(METAMORPHIC_SOAPSTONE.get())));

    public static final DeferredBlock<Block> METAMORPHIC_MIGMATITE_STAIRS = BLOCKS.register("metamorphic_migmatite_stairs", () -> new StairBlock(
            METAMORPHIC_MIGMATITE.get().defaultBlockState(),
            BlockBehaviour.Properties.ofFullCopy(METAMORPHIC_MIGMATITE.get())));

    public static final DeferredBlock<Block> METAMORPHIC_MIGMATITE_SLAB = BLOCKS.register("metamorphic_migmatite_slab", () -> new SlabBlock(BlockBehaviour.Properties.ofFullCopy(METAMORPHIC_MIGMATITE.get())));

    public static final DeferredBlock<Block> METAMORPHIC_MIGMATITE_WALL = BLOCKS.register("metamorphic_migmatite_wall", () -> new WallBlock(BlockBehaviour.Properties.ofFullCopy(METAMORPHIC_MIGMATITE.get())));

    public static final DeferredBlock<Block> METAMORPHIC_MIGMATITE_BUTTON = BLOCKS.register("metamorphic_migmatite_button", () -> new ButtonBlock(BlockSetType.STONE,
            20,
            BlockBehaviour.Properties.ofFullCopy(METAMORPHIC_MIGMATITE.get())));

    public static final DeferredBlock<Block> METAMORPHIC_MIGMATITE_SAND = BLOCKS.register("metamorphic_migmatite_sand", () -> new UBSandBlock(new net.minecraft.util.ColorRGBA(0xDBD3A0),
            BlockBehaviour.Properties.ofFullCopy(Blocks.SAND)));

    public static final DeferredBlock<Block> METAMORPHIC_MIGMATITE_GRAVEL = BLOCKS.register("metamorphic_migmatite_gravel", () -> new ColoredFallingBlock(new net.minecraft.util.ColorRGBA(0xFFA08070),
            BlockBehaviour.Properties.ofFullCopy(Blocks.GRAVEL)));

    public static final DeferredBlock<Block> METAMORPHIC_MIGMATITE_COBBLESTONE = BLOCKS.register("metamorphic_migmatite_cobblestone", () -> new Block(BlockBehaviour.Properties.ofFullCopy(METAMORPHIC_MIGMATITE.get())));

    public static final DeferredBlock<Block> IGNEOUS_RED_GRANITE_STAIRS = BLOCKS.register("igneous_red_granite_stairs", () -> new StairBlock(
            IGNEOUS_RED_GRANITE.get().defaultBlockState(),
            BlockBehaviour.Properties.ofFullCopy(IGNEOUS_RED_GRANITE.get())));

    public static final DeferredBlock<Block> IGNEOUS_RED_GRANITE_SLAB = BLOCKS.register("igneous_red_granite_slab", () -> new SlabBlock(BlockBehaviour.Properties.ofFullCopy(IGNEOUS_RED_GRANITE.get())));

    public static final DeferredBlock<Block> IGNEOUS_RED_GRANITE_WALL = BLOCKS.register("igneous_red_granite_wall", () -> new WallBlock(BlockBehaviour.Properties.ofFullCopy(IGNEOUS_RED_GRANITE.get())));

    public static final DeferredBlock<Block> IGNEOUS_RED_GRANITE_BUTTON = BLOCKS.register("igneous_red_granite_button", () -> new ButtonBlock(BlockSetType.STONE,
            20,
            BlockBehaviour.Properties.ofFullCopy(IGNEOUS_RED_GRANITE.get())));

    public static final DeferredBlock<Block> IGNEOUS_RED_GRANITE_SAND = BLOCKS.register("igneous_red_granite_sand", () -> new UBSandBlock(new net.minecraft.util.ColorRGBA(0xDBD3A0),
            BlockBehaviour.Properties.ofFullCopy(Blocks.SAND)));

    public static final DeferredBlock<Block> IGNEOUS_RED_GRANITE_GRAVEL = BLOCKS.register("igneous_red_granite_gravel", () -> new ColoredFallingBlock(new net.minecraft.util.ColorRGBA(0xFFA07060),
            BlockBehaviour.Properties.ofFullCopy(Blocks.GRAVEL)));

    public static final DeferredBlock<Block> IGNEOUS_RED_GRANITE_COBBLESTONE = BLOCKS.register("igneous_red_granite_cobblestone", () -> new Block(BlockBehaviour.Properties.ofFullCopy(IGNEOUS_RED_GRANITE.get())));

    public static final DeferredBlock<Block> IGNEOUS_BLACK_GRANITE_STAIRS = BLOCKS.register("igneous_black_granite_stairs", () -> new StairBlock(
            IGNEOUS_BLACK_GRANITE.get().defaultBlockState(),
            BlockBehaviour.Properties.ofFullCopy(IGNEOUS_BLACK_GRANITE.get())));

    public static final DeferredBlock<Block> IGNEOUS_BLACK_GRANITE_SLAB = BLOCKS.register("igneous_black_granite_slab", () -> new SlabBlock(BlockBehaviour.Properties.ofFullCopy(IGNEOUS_BLACK_GRANITE.get())));

    public static final DeferredBlock<Block> IGNEOUS_BLACK_GRANITE_WALL = BLOCKS.register("igneous_black_granite_wall", () -> new WallBlock(BlockBehaviour.Properties.ofFullCopy(IGNEOUS_BLACK_GRANITE.get())));

    public static final DeferredBlock<Block> IGNEOUS_BLACK_GRANITE_BUTTON = BLOCKS.register("igneous_black_granite_button", () -> new ButtonBlock(BlockSetType.STONE,
            20,
            BlockBehaviour.Properties.ofFullCopy(IGNEOUS_BLACK_GRANITE.get())));

    public static final DeferredBlock<Block> IGNEOUS_BLACK_GRANITE_SAND = BLOCKS.register("igneous_black_granite_sand", () -> new UBSandBlock(new net.minecraft.util.ColorRGBA(0xDBD3A0),
            BlockBehaviour.Properties.ofFullCopy(Blocks.SAND)));

    public static final DeferredBlock<Block> IGNEOUS_BLACK_GRANITE_GRAVEL = BLOCKS.register("igneous_black_granite_gravel", () -> new ColoredFallingBlock(new net.minecraft.util.ColorRGBA(0xFF606060),
            BlockBehaviour.Properties.ofFullCopy(Blocks.GRAVEL)));

    public static final DeferredBlock<Block> IGNEOUS_BLACK_GRANITE_COBBLESTONE = BLOCKS.register("igneous_black_granite_cobblestone", () -> new Block(BlockBehaviour.Properties.ofFullCopy(IGNEOUS_BLACK_GRANITE.get())));

    public static final DeferredBlock<Block> IGNEOUS_RHYOLITE_STAIRS = BLOCKS.register("igneous_rhyolite_stairs", () -> new StairBlock(
            IGNEOUS_RHYOLITE.get().defaultBlockState(),
            BlockBehaviour.Properties.ofFullCopy(IGNEOUS_RHYOLITE.get())));

    public static final DeferredBlock<Block> IGNEOUS_RHYOLITE_SLAB = BLOCKS.register("igneous_rhyolite_slab", () -> new SlabBlock(BlockBehaviour.Properties.ofFullCopy(IGNEOUS_RHYOLITE.get())));

    public static final DeferredBlock<Block> IGNEOUS_RHYOLITE_WALL = BLOCKS.register("igneous_rhyolite_wall", () -> new WallBlock(BlockBehaviour.Properties.ofFullCopy(IGNEOUS_RHYOLITE.get())));

    public static final DeferredBlock<Block> IGNEOUS_RHYOLITE_BUTTON = BLOCKS.register("igneous_rhyolite_button", () -> new ButtonBlock(BlockSetType.STONE,
            20,
            BlockBehaviour.Properties.ofFullCopy(IGNEOUS_RHYOLITE.get())));

    public static final DeferredBlock<Block> IGNEOUS_RHYOLITE_SAND = BLOCKS.register("igneous_rhyolite_sand", () -> new UBSandBlock(new net.minecraft.util.ColorRGBA(0xDBD3A0),
            BlockBehaviour.Properties.ofFullCopy(Blocks.SAND)));

    public static final DeferredBlock<Block> IGNEOUS_RHYOLITE_GRAVEL = BLOCKS.register("igneous_rhyolite_gravel", () -> new ColoredFallingBlock(new net.minecraft.util.ColorRGBA(0xFFA09080),
            BlockBehaviour.Properties.ofFullCopy(Blocks.GRAVEL)));

    public static final DeferredBlock<Block> IGNEOUS_RHYOLITE_COBBLESTONE = BLOCKS.register("igneous_rhyolite_cobblestone", () -> new Block(BlockBehaviour.Properties.ofFullCopy(IGNEOUS_RHYOLITE.get())));

    public static final DeferredBlock<Block> IGNEOUS_ANDESITE_STAIRS = BLOCKS.register("igneous_andesite_stairs", () -> new StairBlock(
            IGNEOUS_ANDESITE.get().defaultBlockState(),
            BlockBehaviour.Properties.ofFullCopy(IGNEOUS_ANDESITE.get())));

    public static final DeferredBlock<Block> IGNEOUS_ANDESITE_SLAB = BLOCKS.register("igneous_andesite_slab", () -> new SlabBlock(BlockBehaviour.Properties.ofFullCopy(IGNEOUS_ANDESITE.get())));

    public static final DeferredBlock<Block> IGNEOUS_ANDESITE_WALL = BLOCKS.register("igneous_andesite_wall", () -> new WallBlock(BlockBehaviour.Properties.ofFullCopy(IGNEOUS_ANDESITE.get())));

    public static final DeferredBlock<Block> IGNEOUS_ANDESITE_BUTTON = BLOCKS.register("igneous_andesite_button", () -> new ButtonBlock(BlockSetType.STONE,
            20,
            BlockBehaviour.Properties.ofFullCopy(IGNEOUS_ANDESITE.get())));

    public static final DeferredBlock<Block> IGNEOUS_ANDESITE_SAND = BLOCKS.register("igneous_andesite_sand", () -> new UBSandBlock(new net.minecraft.util.ColorRGBA(0xDBD3A0),
            BlockBehaviour.Properties.ofFullCopy(Blocks.SAND)));

    public static final DeferredBlock<Block> IGNEOUS_ANDESITE_GRAVEL = BLOCKS.register("igneous_andesite_gravel", () -> new ColoredFallingBlock(new net.minecraft.util.ColorRGBA(0xFF888880),
            BlockBehaviour.Properties.ofFullCopy(Blocks.GRAVEL)));

    public static final DeferredBlock<Block> IGNEOUS_ANDESITE_COBBLESTONE = BLOCKS.register("igneous_andesite_cobblestone", () -> new Block(BlockBehaviour.Properties.ofFullCopy(IGNEOUS_ANDESITE.get())));

    public static final DeferredBlock<Block> IGNEOUS_GABBRO_STAIRS = BLOCKS.register("igneous_gabbro_stairs", () -> new StairBlock(
            IGNEOUS_GABBRO.get().defaultBlockState(),
            BlockBehaviour.Properties.ofFullCopy(IGNEOUS_GABBRO.get())));

    public static final DeferredBlock<Block> IGNEOUS_GABBRO_SLAB = BLOCKS.register("igneous_gabbro_slab", () -> new SlabBlock(BlockBehaviour.Properties.ofFullCopy(IGNEOUS_GABBRO.get())));

    public static final DeferredBlock<Block> IGNEOUS_GABBRO_WALL = BLOCKS.register("igneous_gabbro_wall", () -> new WallBlock(BlockBehaviour.Properties.ofFullCopy(IGNEOUS_GABBRO.get())));

    public static final DeferredBlock<Block> IGNEOUS_GABBRO_BUTTON = BLOCKS.register("igneous_gabbro_button", () -> new ButtonBlock(BlockSetType.STONE,
            20,
            BlockBehaviour.Properties.ofFullCopy(IGNEOUS_GABBRO.get())));

    public static final DeferredBlock<Block> IGNEOUS_GABBRO_SAND = BLOCKS.register("igneous_gabbro_sand", () -> new UBSandBlock(new net.minecraft.util.ColorRGBA(0xDBD3A0),
            BlockBehaviour.Properties.ofFullCopy(Blocks.SAND)));

    public static final DeferredBlock<Block> IGNEOUS_GABBRO_GRAVEL = BLOCKS.register("igneous_gabbro_gravel", () -> new ColoredFallingBlock(new net.minecraft.util.ColorRGBA(0xFF585860),
            BlockBehaviour.Properties.ofFullCopy(Blocks.GRAVEL)));

    public static final DeferredBlock<Block> IGNEOUS_GABBRO_COBBLESTONE = BLOCKS.register("igneous_gabbro_cobblestone", () -> new Block(BlockBehaviour.Properties.ofFullCopy(IGNEOUS_GABBRO.get())));

    public static final DeferredBlock<Block> IGNEOUS_BASALT_STAIRS = BLOCKS.register("igneous_basalt_stairs", () -> new StairBlock(
            IGNEOUS_BASALT.get().defaultBlockState(),
            BlockBehaviour.Properties.ofFullCopy(IGNEOUS_BASALT.get())));

    public static final DeferredBlock<Block> IGNEOUS_BASALT_SLAB = BLOCKS.register("igneous_basalt_slab", () -> new SlabBlock(BlockBehaviour.Properties.ofFullCopy(IGNEOUS_BASALT.get())));

    public static final DeferredBlock<Block> IGNEOUS_BASALT_WALL = BLOCKS.register("igneous_basalt_wall", () -> new WallBlock(BlockBehaviour.Properties.ofFullCopy(IGNEOUS_BASALT.get())));

    public static final DeferredBlock<Block> IGNEOUS_BASALT_BUTTON = BLOCKS.register("igneous_basalt_button", () -> new ButtonBlock(BlockSetType.STONE,
            20,
            BlockBehaviour.Properties.ofFullCopy(IGNEOUS_BASALT.get())));

    public static final DeferredBlock<Block> IGNEOUS_BASALT_SAND = BLOCKS.register("igneous_basalt_sand", () -> new UBSandBlock(new net.minecraft.util.ColorRGBA(0xDBD3A0),
            BlockBehaviour.Properties.ofFullCopy(Blocks.SAND)));

    public static final DeferredBlock<Block> IGNEOUS_BASALT_GRAVEL = BLOCKS.register("igneous_basalt_gravel", () -> new ColoredFallingBlock(new net.minecraft.util.ColorRGBA(0xFF505060),
            BlockBehaviour.Properties.ofFullCopy(Blocks.GRAVEL)));

    public static final DeferredBlock<Block> IGNEOUS_BASALT_COBBLESTONE = BLOCKS.register("igneous_basalt_cobblestone", () -> new Block(BlockBehaviour.Properties.ofFullCopy(IGNEOUS_BASALT.get())));

    public static final DeferredBlock<Block> IGNEOUS_KOMATIITE_STAIRS = BLOCKS.register("igneous_komatiite_stairs", () -> new StairBlock(
            IGNEOUS_KOMATIITE.get().defaultBlockState(),
            BlockBehaviour.Properties.ofFullCopy(IGNEOUS_KOMATIITE.get())));

    public static final DeferredBlock<Block> IGNEOUS_KOMATIITE_SLAB = BLOCKS.register("igneous_komatiite_slab", () -> new SlabBlock(BlockBehaviour.Properties.ofFullCopy(IGNEOUS_KOMATIITE.get())));

    public static final DeferredBlock<Block> IGNEOUS_KOMATIITE_WALL = BLOCKS.register("igneous_komatiite_wall", () -> new WallBlock(BlockBehaviour.Properties.ofFullCopy(IGNEOUS_KOMATIITE.get())));

    public static final DeferredBlock<Block> IGNEOUS_KOMATIITE_BUTTON = BLOCKS.register("igneous_komatiite_button", () -> new ButtonBlock(BlockSetType.STONE,
            20,
            BlockBehaviour.Properties.ofFullCopy(IGNEOUS_KOMATIITE.get())));

    public static final DeferredBlock<Block> IGNEOUS_KOMATIITE_SAND = BLOCKS.register("igneous_komatiite_sand", () -> new UBSandBlock(new net.minecraft.util.ColorRGBA(0xDBD3A0),
            BlockBehaviour.Properties.ofFullCopy(Blocks.SAND)));

    public static final DeferredBlock<Block> IGNEOUS_KOMATIITE_GRAVEL = BLOCKS.register("igneous_komatiite_gravel", () -> new ColoredFallingBlock(new net.minecraft.util.ColorRGBA(0xFF607060),
            BlockBehaviour.Properties.ofFullCopy(Blocks.GRAVEL)));

    public static final DeferredBlock<Block> IGNEOUS_KOMATIITE_COBBLESTONE = BLOCKS.register("igneous_komatiite_cobblestone", () -> new Block(BlockBehaviour.Properties.ofFullCopy(IGNEOUS_KOMATIITE.get())));

    public static final DeferredBlock<Block> IGNEOUS_DACITE_STAIRS = BLOCKS.register("igneous_dacite_stairs", () -> new StairBlock(
            IGNEOUS_DACITE.get().defaultBlockState(),
            BlockBehaviour.Properties.ofFullCopy(IGNEOUS_DACITE.get())));

    public static final DeferredBlock<Block> IGNEOUS_DACITE_SLAB = BLOCKS.register("igneous_dacite_slab", () -> new SlabBlock(BlockBehaviour.Properties.ofFullCopy(IGNEOUS_DACITE.get())));

    public static final DeferredBlock<Block> IGNEOUS_DACITE_WALL = BLOCKS.register("igneous_dacite_wall", () -> new WallBlock(BlockBehaviour.Properties.ofFullCopy(IGNEOUS_DACITE.get())));

    public static final DeferredBlock<Block> IGNEOUS_DACITE_BUTTON = BLOCKS.register("igneous_dacite_button", () -> new ButtonBlock(BlockSetType.STONE,
            20,
            BlockBehaviour.Properties.ofFullCopy(IGNEOUS_DACITE.get())));

    public static final DeferredBlock<Block> IGNEOUS_DACITE_SAND = BLOCKS.register("igneous_dacite_sand", () -> new UBSandBlock(new net.minecraft.util.ColorRGBA(0xDBD3A0),
            BlockBehaviour.Properties.ofFullCopy(Blocks.SAND)));

    public static final DeferredBlock<Block> IGNEOUS_DACITE_GRAVEL = BLOCKS.register("igneous_dacite_gravel", () -> new ColoredFallingBlock(new net.minecraft.util.ColorRGBA(0xFF889080),
            BlockBehaviour.Properties.ofFullCopy(Blocks.GRAVEL)));

    public static final DeferredBlock<Block> IGNEOUS_DACITE_COBBLESTONE = BLOCKS.register("igneous_dacite_cobblestone", () -> new Block(BlockBehaviour.Properties.ofFullCopy(IGNEOUS_DACITE.get())));

    /**
     * Belongs to no family list and no loop in this class. lightLevel returns 12 for every state,
     * and noOcclusion lets neighbouring faces render through it. Its strength is 1.5 with
     * resistance 6.0, and its properties are set directly rather than copied from another block.
     */
    public static final DeferredBlock<Block> XDRELOS_EASTER_EGG = BLOCKS.register("xdrelos_easter_egg", () -> new xDrelosBlock(BlockBehaviour.Properties.of()
            .mapColor(MapColor.STONE)
            .requiresCorrectToolForDrops()
            .strength(1.5f, 6.0f)
            .sound(SoundType.STONE)
            .noOcclusion()
            .lightLevel(s -> 12)));

    // Base stones and cobblestones grouped by family.
    private static final java.util.List<DeferredBlock<Block>> SEDIMENTARY_BASE_STONES = java.util.List.of(
            SEDIMENTARY_LIMESTONE, SEDIMENTARY_CHALK, SEDIMENTARY_SHALE, SEDIMENTARY_SILTSTONE,
            SEDIMENTARY_LIGNITE, SEDIMENTARY_DOLOMITE, SEDIMENTARY_GREYWACKE, SEDIMENTARY_CHERT);

    /**
     * The order of each family list sets the order in which the loops register variants and insert
     * them into LEGACY_STYLE_BLOCKS and HARD_STYLE_BLOCKS. List.of makes the lists immutable.
     */
    private static final java.util.List<DeferredBlock<Block>> METAMORPHIC_BASE_STONES = java.util.List.of(
            METAMORPHIC_GNEISS, METAMORPHIC_ECLOGITE, METAMORPHIC_MARBLE, METAMORPHIC_QUARTZITE,
            METAMORPHIC_BLUESCHIST, METAMORPHIC_GREENSCHIST, METAMORPHIC_SOAPSTONE, METAMORPHIC_MIGMATITE);

    /**
     * The igneous and metamorphic lists drive bricks, mossy cobblestone and the hard styles. The
     * sedimentary list is used only for the _mossy suffix. Styles that apply to every stone go
     * through allBaseStones instead of these fields.
     */
    private static final java.util.List<DeferredBlock<Block>> IGNEOUS_BASE_STONES = java.util.List.of(
            IGNEOUS_RED_GRANITE, IGNEOUS_BLACK_GRANITE, IGNEOUS_RHYOLITE, IGNEOUS_ANDESITE,
            IGNEOUS_GABBRO, IGNEOUS_BASALT, IGNEOUS_KOMATIITE, IGNEOUS_DACITE);

    /**
     * The loops read only each entry's own id, so the cobblestone lists need not line up with the
     * base lists by position. Their order affects registration order only.
     */
    private static final java.util.List<DeferredBlock<Block>> IGNEOUS_COBBLESTONE_BLOCKS = java.util.List.of(
            IGNEOUS_RED_GRANITE_COBBLESTONE, IGNEOUS_BLACK_GRANITE_COBBLESTONE, IGNEOUS_RHYOLITE_COBBLESTONE, IGNEOUS_ANDESITE_COBBLESTONE,
            IGNEOUS_GABBRO_COBBLESTONE, IGNEOUS_BASALT_COBBLESTONE, IGNEOUS_KOMATIITE_COBBLESTONE, IGNEOUS_DACITE_COBBLESTONE);

    /**
     * All eight entries must be non-null holders, because registerHardStyle calls getId() on each.
     * The static fields above satisfy that, because they are initialized before this field in text
     * order.
     */
    private static final java.util.List<DeferredBlock<Block>> METAMORPHIC_COBBLESTONE_BLOCKS = java.util.List.of(
            METAMORPHIC_GNEISS_COBBLESTONE, METAMORPHIC_ECLOGITE_COBBLESTONE, METAMORPHIC_MARBLE_COBBLESTONE, METAMORPHIC_QUARTZITE_COBBLESTONE,
            METAMORPHIC_BLUESCHIST_COBBLESTONE, METAMORPHIC_GREENSCHIST_COBBLESTONE, METAMORPHIC_SOAPSTONE_COBBLESTONE, METAMORPHIC_MIGMATITE_COBBLESTONE);

    // LinkedHashMap keeps registration order.

    /** Id-keyed (undergroundbiomes:<path>) simple style variants and suspicious blocks. */
    public static final Map<ResourceLocation, DeferredBlock<Block>> LEGACY_STYLE_BLOCKS = new LinkedHashMap<>();

    /** Same keying; slabs, stairs, walls and buttons of cobblestones and bricks. */
    public static final Map<ResourceLocation, DeferredBlock<Block>> HARD_STYLE_BLOCKS = new LinkedHashMap<>();

    /** Same keying; ore variants on the base stones, ids e.g.
     *  {@code undergroundbiomes:sedimentary_limestone_minecraft_coal_ore}. */
    public static final Map<ResourceLocation, DeferredBlock<FlatOreBlock>> UB_ORE_BLOCKS = new LinkedHashMap<>();

    /**
     * Filled by registerSuspiciousStyle with sand then gravel for each stone in allBaseStones
     * order, 48 entries in all. The same holders are also stored in LEGACY_STYLE_BLOCKS, so code
     * that walks both collections meets each suspicious block twice.
     */
    public static final java.util.List<DeferredBlock<Block>> SUSPICIOUS_BLOCKS = new java.util.ArrayList<>();

    static {
        // Java runs static initializers in text order, so this block starts after every field
        // above has been set and the three maps and the suspicious list already exist. The two
        // _brick calls come first because the bricksOf calls below find bricks by looking up ids
        // these calls put into LEGACY_STYLE_BLOCKS. Each call registers one brick per stone, eight
        // per family.
        registerSimpleStyle(IGNEOUS_BASE_STONES, "_brick");
        registerSimpleStyle(METAMORPHIC_BASE_STONES, "_brick");
        // With withButton true, each cobblestone gets a slab, stairs, wall and button. That is
        // four ids per parent, 32 for this family and 64 for both families together.
        registerHardStyle(IGNEOUS_COBBLESTONE_BLOCKS, true);
        registerHardStyle(METAMORPHIC_COBBLESTONE_BLOCKS, true);
        // Bricks get slabs, stairs and walls, but no buttons.
        registerHardStyle(bricksOf(IGNEOUS_BASE_STONES), false);
        // Both bricksOf calls depend on the brick registrations at the top of this block. If those
        // calls moved below, every lookup would return null and registerHardStyle would throw a
        // NullPointerException at parent.getId() while the class initializes. Bricks get three
        // building blocks each, 48 in total.
        registerHardStyle(bricksOf(METAMORPHIC_BASE_STONES), false);
        // Infested stone is made for all 24 stones with a custom factory. It builds a
        // FlatMonsterStoneBlock with the base's full properties and then replaces only the destroy
        // time with half the base's default. Limestone's 0.75 becomes 0.375 and red granite's
        // 3.825 becomes 1.9125, while explosion resistance stays the base's.
        registerSimpleStyle(allBaseStones(), "_infested_stone",
                p -> new FlatMonsterStoneBlock(BlockBehaviour.Properties.ofFullCopy(p.get())
                        .destroyTime(p.get().defaultDestroyTime() * 0.5f)));
        // Mossy cobblestone variants copy the base stone, not its cobblestone block, so they take
        // the stone's strength. Sedimentary stones have no cobblestone field and receive a plain
        // _mossy variant further down instead.
        registerSimpleStyle(IGNEOUS_BASE_STONES, "_mossy_cobblestone");
        registerSimpleStyle(METAMORPHIC_BASE_STONES, "_mossy_cobblestone");
        registerSimpleStyle(SEDIMENTARY_BASE_STONES, "_mossy");
        // _clay, the four sandstone forms and both overgrown forms are plain Block copies of the
        // base stone, so each one breaks like the stone itself. Seven suffixes over 24 stones
        // register 168 blocks. Each call gets a fresh list from allBaseStones, so no list is
        // shared between calls.
        registerSimpleStyle(allBaseStones(), "_clay");
        registerSimpleStyle(allBaseStones(), "_sandstone");
        registerSimpleStyle(allBaseStones(), "_sandstone_cut");
        registerSimpleStyle(allBaseStones(), "_sandstone_smooth");
        registerSimpleStyle(allBaseStones(), "_sandstone_chiseled");
        registerSimpleStyle(allBaseStones(), "_overgrown");
        registerSimpleStyle(allBaseStones(), "_overgrown_snowed");
        // Suspicious sand and gravel wrapping each stone's sand and gravel variant.
        registerSuspiciousStyle(allBaseStones());
        // Dripstone variants for limestone, dolomite, chalk and marble.
        registerSimpleStyle(java.util.List.of(SEDIMENTARY_LIMESTONE, SEDIMENTARY_DOLOMITE,
                SEDIMENTARY_CHALK, METAMORPHIC_MARBLE), "_dripstone",
                p -> new FlatDripstoneBlock(BlockBehaviour.Properties.ofFullCopy(p.get())
                        .noOcclusion().dynamicShape()));
    }

    // Vanilla ore variants on every base stone; redstone variants glow while lit.
    static {
        // A local record that is visible only inside this static block. It bundles the ore path,
        // the colour string passed to the block, and the provider passed as the first constructor
        // argument. The colour is null for every ore except copper.
        record OreSpec(String name, String color, IntProvider xp) {}

        // Eight ores. UniformInt.of(a, b) draws an integer from a to b inclusive, so coal's
        // provider yields 0 to 2 and diamond's 3 to 7. ConstantInt.of(0) always yields 0, and
        // iron, copper and gold use it. Each provider instance is shared by all 24 variants of its
        // ore.
        OreSpec[] vanillaOres = {
                new OreSpec("coal_ore", null, UniformInt.of(0, 2)),
                new OreSpec("iron_ore", null, ConstantInt.of(0)),
                new OreSpec("copper_ore", "#B87333", ConstantInt.of(0)),
                new OreSpec("lapis_ore", null, UniformInt.of(2, 5)),
                new OreSpec("redstone_ore", null, UniformInt.of(1, 5)),
                new OreSpec("gold_ore", null, ConstantInt.of(0)),
                new OreSpec("diamond_ore", null, UniformInt.of(3, 7)),
                new OreSpec("emerald_ore", null, UniformInt.of(3, 7)),
        };
        // The same 24 paths are listed again in BASE_STONE_PATHS and in allBaseStones. A stone
        // added to only one of the three would get its vanilla ore variants, modded ore variants
        // and style variants out of step with the others.
        String[] stoneNames = {
                "sedimentary_limestone", "sedimentary_chalk", "sedimentary_shale", "sedimentary_siltstone",
                "sedimentary_lignite", "sedimentary_dolomite", "sedimentary_greywacke", "sedimentary_chert",
                "metamorphic_gneiss", "metamorphic_eclogite", "metamorphic_marble", "metamorphic_quartzite",
                "metamorphic_blueschist", "metamorphic_greenschist", "metamorphic_soapstone", "metamorphic_migmatite",
                "igneous_red_granite", "igneous_black_granite", "igneous_rhyolite", "igneous_andesite",
                "igneous_gabbro", "igneous_basalt", "igneous_komatiite", "igneous_dacite"
        };
        // The outer loop runs over ores and the inner loop over stones. UB_ORE_BLOCKS therefore
        // receives all 24 coal variants first, then 24 iron variants, and so on, 192 entries in
        // the order of the two arrays.
        for (OreSpec ore : vanillaOres) {
            String oreName = ore.name();
            String color = ore.color();
            // The values are copied into per-iteration locals so each supplier lambda captures its
            // own ore's provider and colour. The suppliers run long after this loop ends, when the
            // register fires.
            IntProvider xp = ore.xp();
            for (String stone : stoneNames) {
                // Example: stone sedimentary_limestone and ore coal_ore give
                // sedimentary_limestone_minecraft_coal_ore. That string is both the registered
                // name and the path of the map key.
                String id = stone + "_minecraft_" + oreName;
                ResourceLocation loc = ResourceLocation.fromNamespaceAndPath("undergroundbiomes", id);
                // Redstone is the one ore chosen by name for UBRedstoneOreBlock. Its light
                // function reads the LIT state property and returns 9 when lit and 0 otherwise.
                // Both branches copy vanilla stone's properties rather than the host stone's, so
                // every vanilla ore variant breaks like plain stone whichever rock it sits in.
                // Both branches then add the correct-tool requirement.
                DeferredBlock<FlatOreBlock> block =
                        "redstone_ore".equals(oreName)
                                ? BLOCKS.register(id, () -> new UBRedstoneOreBlock(xp,
                                        BlockBehaviour.Properties.ofFullCopy(Blocks.STONE)
                                                .requiresCorrectToolForDrops()
                                                .lightLevel(s -> s.getValue(UBRedstoneOreBlock.LIT) ? 9 : 0),
                                        color))
                                : BLOCKS.register(id, () -> new FlatOreBlock(xp,
                                        BlockBehaviour.Properties.ofFullCopy(Blocks.STONE).requiresCorrectToolForDrops(),
                                        color));
                // The key is the namespace plus the registered name. registerModdedOres checks
                // this map before registering, so none of these 192 names is submitted to BLOCKS a
                // second time.
                UB_ORE_BLOCKS.put(loc, block);
            }
        }
    }

    /** Paths of the base stones; each hosts the modded ore variants. */
    public static final java.util.Set<String> BASE_STONE_PATHS = java.util.Set.of(
            "sedimentary_limestone", "sedimentary_chalk", "sedimentary_shale", "sedimentary_siltstone",
            "sedimentary_lignite", "sedimentary_dolomite", "sedimentary_greywacke", "sedimentary_chert",
            "metamorphic_gneiss", "metamorphic_eclogite", "metamorphic_marble", "metamorphic_quartzite",
            "metamorphic_blueschist", "metamorphic_greenschist", "metamorphic_soapstone", "metamorphic_migmatite",
            "igneous_red_granite", "igneous_black_granite", "igneous_rhyolite", "igneous_andesite",
            "igneous_gabbro", "igneous_basalt", "igneous_komatiite", "igneous_dacite");

    /**
     * Builds a new immutable list of the 24 base holders on each call, in sedimentary,
     * metamorphic, igneous order. Every call in this class comes from a static block that runs
     * after all base fields are set, so no entry can be null.
     */
    private static java.util.List<DeferredBlock<Block>> allBaseStones() {
        return java.util.List.of(
                SEDIMENTARY_LIMESTONE, SEDIMENTARY_CHALK, SEDIMENTARY_SHALE, SEDIMENTARY_SILTSTONE,
                SEDIMENTARY_LIGNITE, SEDIMENTARY_DOLOMITE, SEDIMENTARY_GREYWACKE, SEDIMENTARY_CHERT,
                METAMORPHIC_GNEISS, METAMORPHIC_ECLOGITE, METAMORPHIC_MARBLE, METAMORPHIC_QUARTZITE,
                METAMORPHIC_BLUESCHIST, METAMORPHIC_GREENSCHIST, METAMORPHIC_SOAPSTONE, METAMORPHIC_MIGMATITE,
                IGNEOUS_RED_GRANITE, IGNEOUS_BLACK_GRANITE, IGNEOUS_RHYOLITE, IGNEOUS_ANDESITE,
                IGNEOUS_GABBRO, IGNEOUS_BASALT, IGNEOUS_KOMATIITE, IGNEOUS_DACITE);
    }

    /**
     * Default factory for a plain Block that copies every property of the base. The factory only
     * runs when the supplier is invoked at registration, not during this call.
     */
    private static void registerSimpleStyle(java.util.List<DeferredBlock<Block>> bases, String suffix) {
        registerSimpleStyle(bases, suffix, p -> new Block(BlockBehaviour.Properties.ofFullCopy(p.get())));
    }

    /**
     * The id is the base's registered path plus the suffix, so igneous_basalt with _brick gives
     * igneous_basalt_brick. The factory receives the base holder and is applied only inside the
     * supplier, so it may safely call get() on it. A suffix that produces an id already in BLOCKS
     * makes the register reject it while the class is still initializing.
     */
    private static void registerSimpleStyle(java.util.List<DeferredBlock<Block>> bases, String suffix,
                                            java.util.function.Function<DeferredBlock<Block>, Block> factory) {
        for (DeferredBlock<Block> base : bases) {
            // getId() is available before the block exists, because a DeferredBlock carries its id
            // from the moment it is registered.
            String id = base.getId().getPath() + suffix;
            // The supplier captures base and factory, and nothing is constructed here. The
            // returned holder stays unresolved until the registry event has run.
            DeferredBlock<Block> block = BLOCKS.register(id, () -> factory.apply(base));
            // The entry is stored under the same id that was registered, so later lookups by path
            // plus suffix, such as bricksOf, find it.
            LEGACY_STYLE_BLOCKS.put(ResourceLocation.fromNamespaceAndPath("undergroundbiomes", id), block);
        }
    }

    /** Brick variants of the given stones, looked up by id in LEGACY_STYLE_BLOCKS. */
    private static java.util.List<DeferredBlock<Block>> bricksOf(java.util.List<DeferredBlock<Block>> bases) {
        // Maps each base to the holder stored under its _brick id. A base without a brick entry
        // maps to null, and Stream.toList keeps null elements, so the gap reaches
        // registerHardStyle instead of failing here.
        return bases.stream()
                .map(p -> LEGACY_STYLE_BLOCKS.get(ResourceLocation.fromNamespaceAndPath("undergroundbiomes",
                        p.getId().getPath() + "_brick")))
                .toList();
    }

    /**
     * For each base, registers a suspicious sand and a suspicious gravel block, two per stone and
     * 48 for the full list. Both are recorded in LEGACY_STYLE_BLOCKS and in SUSPICIOUS_BLOCKS.
     */
    private static void registerSuspiciousStyle(java.util.List<DeferredBlock<Block>> bases) {
        for (DeferredBlock<Block> base : bases) {
            // Suspicious sand wraps the stone's sand variant, gravel the gravel one;
            // vanilla sand/gravel stand in when the variant is not registered.
            String basePath = base.getId().getPath();
            // Example: base sedimentary_chalk gives the id sedimentary_chalk_suspicious_sand.
            String sandId = basePath + "_suspicious_sand";
            // The id being wrapped is the stone's sand variant, for example
            // sedimentary_chalk_sand, which matches the explicit sand fields declared above.
            ResourceLocation sandLoc = ResourceLocation.fromNamespaceAndPath("undergroundbiomes", basePath + "_sand");
            // The registry lookup sits inside the supplier, so it reads the block registry when
            // the suspicious block is constructed, not now at class initialization when no block
            // of this mod has been created yet. The brushing sounds are vanilla's sand pair, and
            // the properties are copied from vanilla suspicious sand.
            java.util.function.Supplier<Block> sandSupplier = () -> new UBBrushableBlock(
                    BuiltInRegistries.BLOCK.getOptional(sandLoc).orElse(Blocks.SAND),
                    SoundEvents.BRUSH_SAND, SoundEvents.BRUSH_SAND_COMPLETED,
                    BlockBehaviour.Properties.ofFullCopy(Blocks.SUSPICIOUS_SAND));
            // The supplier is registered under the composed id. The holder it returns is the one
            // both collections below keep.
            DeferredBlock<Block> suspSand = BLOCKS.register(sandId, sandSupplier);
            LEGACY_STYLE_BLOCKS.put(ResourceLocation.fromNamespaceAndPath("undergroundbiomes", sandId), suspSand);
            // The same holder now sits in two collections: the id-keyed legacy map and this plain
            // list.
            SUSPICIOUS_BLOCKS.add(suspSand);

            String gravelId = basePath + "_suspicious_gravel";
            // Mirrors the sand half with the stone's gravel variant, for example
            // metamorphic_marble_gravel. It uses vanilla gravel as the fallback, gravel brushing
            // sounds and vanilla suspicious gravel's properties.
            ResourceLocation gravelLoc = ResourceLocation.fromNamespaceAndPath("undergroundbiomes", basePath + "_gravel");
            java.util.function.Supplier<Block> gravelSupplier = () -> new UBBrushableBlock(
                    BuiltInRegistries.BLOCK.getOptional(gravelLoc).orElse(Blocks.GRAVEL),
                    SoundEvents.BRUSH_GRAVEL, SoundEvents.BRUSH_GRAVEL_COMPLETED,
                    BlockBehaviour.Properties.ofFullCopy(Blocks.SUSPICIOUS_GRAVEL));
            // The gravel holder is registered after the sand holder, so SUSPICIOUS_BLOCKS
            // alternates sand and gravel per stone.
            DeferredBlock<Block> suspGravel = BLOCKS.register(gravelId, gravelSupplier);
            LEGACY_STYLE_BLOCKS.put(ResourceLocation.fromNamespaceAndPath("undergroundbiomes", gravelId), suspGravel);
            SUSPICIOUS_BLOCKS.add(suspGravel);
        }
    }

    // Slab, stairs and wall (and optionally button) variants copying each parent's properties.
    private static void registerHardStyle(java.util.List<DeferredBlock<Block>> parents, boolean withButton) {
        // Each parent yields ids made of its path plus _slab, _stairs, _wall and, when withButton
        // is true, _button. For example, igneous_dacite_brick yields igneous_dacite_brick_slab. A
        // null parent, which bricksOf can return, fails at getId() before anything is registered
        // for it.
        for (DeferredBlock<Block> parent : parents) {
            String base = parent.getId().getPath();
            String slabId = base + "_slab";
            String stairsId = base + "_stairs";
            String wallId = base + "_wall";
            // Each registration goes straight into HARD_STYLE_BLOCKS, in slab, stairs, wall,
            // button order per parent. Every block copies the parent's full properties, so a red
            // granite brick wall inherits red granite's 3.825 destroy time.
            HARD_STYLE_BLOCKS.put(ResourceLocation.fromNamespaceAndPath("undergroundbiomes", slabId),
                    BLOCKS.register(slabId, () -> new SlabBlock(BlockBehaviour.Properties.ofFullCopy(parent.get()))));
            // StairBlock needs the parent's default state. It is read inside the supplier, once
            // the parent block has been constructed.
            HARD_STYLE_BLOCKS.put(ResourceLocation.fromNamespaceAndPath("undergroundbiomes", stairsId),
                    BLOCKS.register(stairsId, () -> new StairBlock(parent.get().defaultBlockState(),
                            BlockBehaviour.Properties.ofFullCopy(parent.get()))));
            HARD_STYLE_BLOCKS.put(ResourceLocation.fromNamespaceAndPath("undergroundbiomes", wallId),
                    BLOCKS.register(wallId, () -> new WallBlock(BlockBehaviour.Properties.ofFullCopy(parent.get()))));
            // Only the cobblestone calls pass true, so bricks never get a _button id.
            if (withButton) {
                String buttonId = base + "_button";
                HARD_STYLE_BLOCKS.put(ResourceLocation.fromNamespaceAndPath("undergroundbiomes", buttonId),
                        BLOCKS.register(buttonId, () -> new ButtonBlock(BlockSetType.STONE, 20,
                                BlockBehaviour.Properties.ofFullCopy(parent.get()))));
            }
        }
    }

    /**
     * Attaches BLOCKS to the mod event bus so every recorded supplier runs when the block registry
     * event fires. Anything added to BLOCKS must be added before that event, including what
     * registerModdedOres adds.
     */
    public static void register(IEventBus modEventBus) {
        BLOCKS.register(modEventBus);
    }

    /**
     * Used only by the modded-ore suppliers, to report the light level given to each source ore's
     * variants.
     */
    private static final org.slf4j.Logger LOG = com.mojang.logging.LogUtils.getLogger();
    /** Base ores whose light level has already been logged. */
    private static final java.util.Set<ResourceLocation> LIGHT_LOGGED =
            java.util.concurrent.ConcurrentHashMap.newKeySet();

    /**
     * Returns the light emission of the source ore's default state when the block registry
     * contains its id, and 0 otherwise. Only the default state is read. For example,
     * minecraft:redstone_ore gives 0, because its default state is unlit, and an id with no
     * registered block also gives 0.
     */
    private static int sourceLightEmission(ResourceLocation baseOre) {
        return BuiltInRegistries.BLOCK.containsKey(baseOre)
                ? BuiltInRegistries.BLOCK.get(baseOre)
                        .defaultBlockState().getLightEmission()
                : 0;
    }

    /**
     * Registers a {@link FlatOreBlock} variant on every base stone for each modded ore
     * returned by {@link ModOreRegistrar#moddedOresForRegistration}, skipping ids that
     * are already registered.
     */
    public static void registerModdedOres() {
        // NeoForge's config directory path is handed to ModOreRegistrar, and the ores it returns
        // are the ones that get variants.
        java.util.List<ModOreRegistrar.ModdedOre> moddedOres =
                ModOreRegistrar.moddedOresForRegistration(
                        net.neoforged.fml.loading.FMLPaths.CONFIGDIR.get());
        // Every listed ore gets one candidate variant on each of the 24 stones. BASE_STONE_PATHS
        // is built with Set.of, whose iteration order is unspecified, so the stone order within
        // one ore's run of entries in UB_ORE_BLOCKS is not fixed by the order the paths are
        // written in.
        for (ModOreRegistrar.ModdedOre mo : moddedOres) {
            for (String stone : BASE_STONE_PATHS) {
                // The host stone id is rebuilt from the path under the mod namespace, for example
                // undergroundbiomes:igneous_basalt, so that it can be passed to
                // OresRegistry.derivedOrePath.
                ResourceLocation hostStone = ResourceLocation.fromNamespaceAndPath("undergroundbiomes", stone);
                // The path comes from OresRegistry.derivedOrePath for this host stone and source
                // ore, so this method and any other caller of that helper agree on ids.
                String id = OresRegistry.derivedOrePath(hostStone, mo.baseOre());
                ResourceLocation loc = ResourceLocation.fromNamespaceAndPath("undergroundbiomes", id);
                // Skips any id already in UB_ORE_BLOCKS, so the same name is never submitted to
                // BLOCKS twice. That covers names from the vanilla-ore loop, from an earlier entry
                // in the ore list that derives to the same path, and from an earlier call of this
                // method.
                if (UB_ORE_BLOCKS.containsKey(loc)) continue;
                // A configured light level >= 0 wins; otherwise the source ore's
                // light emission is used.
                int configLight = mo.lightValue();
                // The source ore id is copied into a local so the supplier captures this ore's
                // value. The light decision itself is deferred to construction time, when the
                // source ore can be looked up in the registry.
                ResourceLocation baseOre = mo.baseOre();
                DeferredBlock<FlatOreBlock> block = BLOCKS.register(id, () -> {
                    BlockBehaviour.Properties props = BlockBehaviour.Properties
                            .ofFullCopy(Blocks.STONE).requiresCorrectToolForDrops();
                    // Example: configLight 7 gives 7 without consulting the source ore.
                    // configLight -1 with a source emitting 15 gives 15. configLight 0 gives 0
                    // even when the source glows.
                    int light = configLight >= 0 ? configLight : sourceLightEmission(baseOre);
                    // At 0 no light function is added, so the variant keeps the light setting
                    // copied from vanilla stone.
                    if (light > 0) {
                        // light is effectively final, so the lambda returns the same level for
                        // every block state.
                        props = props.lightLevel(s -> light);
                        // Set.add returns true only the first time a value is inserted, so each
                        // source ore is logged once however many stones it is placed on. The set
                        // is concurrent, so add stays atomic if suppliers run on more than one
                        // thread.
                        if (LIGHT_LOGGED.add(baseOre)) {
                            LOG.info("[UB] ore variants of {} emit light level {}", baseOre, light);
                        }
                    }
                    // Modded variants always get ConstantInt.of(0) as provider and a null colour,
                    // unlike the copper entry in the vanilla table.
                    return new FlatOreBlock(ConstantInt.of(0), props, null);
                });
                // The new holder is keyed by the derived id, so the containsKey check skips this
                // name on a later call or for a repeated ore.
                UB_ORE_BLOCKS.put(loc, block);
            }
        }
    }

    /** Plain block used for the base stones. */
    private static class StoneBlock extends Block {
        /**
         * Passes the properties straight to Block. The class adds no behaviour of its own and is
         * private to this registry class.
         */
        StoneBlock(BlockBehaviour.Properties properties) {
            super(properties);
        }
    }
}
