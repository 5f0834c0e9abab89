/*
 * Declares every item in the undergroundbiomes namespace on one NeoForge deferred item register,
 * and attaches that register to the mod event bus. Most entries are BlockItems whose suppliers
 * fetch a block holder from ModBlocks only when the supplier runs, so items are built during the
 * registry event and not during class loading. Three static blocks walk block maps held by
 * ModBlocks and add one BlockItem per map key, using only the key's path as the item name. All of
 * these register calls run during class initialization, which Java finishes before
 * register(IEventBus) runs its body. So every entry is queued before the register subscribes to
 * the bus. Fossil holders are also gathered into a fixed list, and legacy-style item holders into
 * an ordered map, for lookup elsewhere.
 */
package dorletro.undergroundbiomes.core;

import dorletro.undergroundbiomes.common.block.FlatOreBlock;
import dorletro.undergroundbiomes.common.item.FossilItem;
import dorletro.undergroundbiomes.common.item.ItemLigniteCoal;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.level.block.Block;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredBlock;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

/**
 * Holds only static state, and the order of its static initializers matters because Java runs
 * field initializers and static blocks strictly top to bottom.
 */
public class ModItems {
    /**
     * The single register for the namespace undergroundbiomes. Each register(name, supplier) call
     * below queues one entry, and the name becomes the path of the item id, so
     * "sedimentary_limestone" becomes undergroundbiomes:sedimentary_limestone. These names are the
     * persistent ids that worlds, models, recipes and loot data refer to, so changing a string
     * breaks those references, while the Java field name can change freely.
     */
    public static final DeferredRegister.Items ITEMS = DeferredRegister.createItems("undergroundbiomes");

    /**
     * The supplier calls ModBlocks.SEDIMENTARY_LIMESTONE.get() inside the lambda, not at field
     * initialization. A block holder is not bound until blocks are registered, so an eager get()
     * here would fail while this class loads. The lambda runs later, when the item registry is
     * filled, and builds one BlockItem that places that block. Every block item in this file uses
     * the same deferred form.
     */
    public static final DeferredHolder<Item, Item> SEDIMENTARY_LIMESTONE = ITEMS.register("sedimentary_limestone", () -> new BlockItem(ModBlocks.SEDIMENTARY_LIMESTONE.get(), new Item.Properties()));
    /**
     * Each base stone line pairs a registry name with the ModBlocks holder of matching name. The
     * item is tied to whatever holder is passed, not to the string, so a line whose name and
     * holder disagree still compiles and yields an item that places the other block.
     */
    public static final DeferredHolder<Item, Item> SEDIMENTARY_CHALK = ITEMS.register("sedimentary_chalk", () -> new BlockItem(ModBlocks.SEDIMENTARY_CHALK.get(), new Item.Properties()));
    public static final DeferredHolder<Item, Item> SEDIMENTARY_SHALE = ITEMS.register("sedimentary_shale", () -> new BlockItem(ModBlocks.SEDIMENTARY_SHALE.get(), new Item.Properties()));
    public static final DeferredHolder<Item, Item> SEDIMENTARY_SILTSTONE = ITEMS.register("sedimentary_siltstone", () -> new BlockItem(ModBlocks.SEDIMENTARY_SILTSTONE.get(), new Item.Properties()));
    /**
     * This item places the lignite stone block. LIGNITE_COAL further down is a separate item with
     * its own class and has no link to this block in this file.
     */
    public static final DeferredHolder<Item, Item> SEDIMENTARY_LIGNITE = ITEMS.register("sedimentary_lignite", () -> new BlockItem(ModBlocks.SEDIMENTARY_LIGNITE.get(), new Item.Properties()));
    public static final DeferredHolder<Item, Item> SEDIMENTARY_DOLOMITE = ITEMS.register("sedimentary_dolomite", () -> new BlockItem(ModBlocks.SEDIMENTARY_DOLOMITE.get(), new Item.Properties()));
    public static final DeferredHolder<Item, Item> SEDIMENTARY_GREYWACKE = ITEMS.register("sedimentary_greywacke", () -> new BlockItem(ModBlocks.SEDIMENTARY_GREYWACKE.get(), new Item.Properties()));
    public static final DeferredHolder<Item, Item> SEDIMENTARY_CHERT = ITEMS.register("sedimentary_chert", () -> new BlockItem(ModBlocks.SEDIMENTARY_CHERT.get(), new Item.Properties()));
    /**
     * The eight sedimentary base stones end above. Eight metamorphic and then eight igneous base
     * stones follow in the same one-line form, giving 24 base stone items in all.
     */
    public static final DeferredHolder<Item, Item> METAMORPHIC_GNEISS = ITEMS.register("metamorphic_gneiss", () -> new BlockItem(ModBlocks.METAMORPHIC_GNEISS.get(), new Item.Properties()));
    public static final DeferredHolder<Item, Item> METAMORPHIC_ECLOGITE = ITEMS.register("metamorphic_eclogite", () -> new BlockItem(ModBlocks.METAMORPHIC_ECLOGITE.get(), new Item.Properties()));
    public static final DeferredHolder<Item, Item> METAMORPHIC_MARBLE = ITEMS.register("metamorphic_marble", () -> new BlockItem(ModBlocks.METAMORPHIC_MARBLE.get(), new Item.Properties()));
    public static final DeferredHolder<Item, Item> METAMORPHIC_QUARTZITE = ITEMS.register("metamorphic_quartzite", () -> new BlockItem(ModBlocks.METAMORPHIC_QUARTZITE.get(), new Item.Properties()));
    public static final DeferredHolder<Item, Item> METAMORPHIC_BLUESCHIST = ITEMS.register("metamorphic_blueschist", () -> new BlockItem(ModBlocks.METAMORPHIC_BLUESCHIST.get(), new Item.Properties()));
    public static final DeferredHolder<Item, Item> METAMORPHIC_GREENSCHIST = ITEMS.register("metamorphic_greenschist", () -> new BlockItem(ModBlocks.METAMORPHIC_GREENSCHIST.get(), new Item.Properties()));
    public static final DeferredHolder<Item, Item> METAMORPHIC_SOAPSTONE = ITEMS.register("metamorphic_soapstone", () -> new BlockItem(ModBlocks.METAMORPHIC_SOAPSTONE.get(), new Item.Properties()));
    public static final DeferredHolder<Item, Item> METAMORPHIC_MIGMATITE = ITEMS.register("metamorphic_migmatite", () -> new BlockItem(ModBlocks.METAMORPHIC_MIGMATITE.get(), new Item.Properties()));
    /**
     * Igneous base stones. Their holders are read from ModBlocks by identical field names, so
     * ModBlocks must declare a holder for each of these eight names or this class does not
     * compile.
     */
    public static final DeferredHolder<Item, Item> IGNEOUS_RED_GRANITE = ITEMS.register("igneous_red_granite", () -> new BlockItem(ModBlocks.IGNEOUS_RED_GRANITE.get(), new Item.Properties()));
    public static final DeferredHolder<Item, Item> IGNEOUS_BLACK_GRANITE = ITEMS.register("igneous_black_granite", () -> new BlockItem(ModBlocks.IGNEOUS_BLACK_GRANITE.get(), new Item.Properties()));
    public static final DeferredHolder<Item, Item> IGNEOUS_RHYOLITE = ITEMS.register("igneous_rhyolite", () -> new BlockItem(ModBlocks.IGNEOUS_RHYOLITE.get(), new Item.Properties()));
    public static final DeferredHolder<Item, Item> IGNEOUS_ANDESITE = ITEMS.register("igneous_andesite", () -> new BlockItem(ModBlocks.IGNEOUS_ANDESITE.get(), new Item.Properties()));
    public static final DeferredHolder<Item, Item> IGNEOUS_GABBRO = ITEMS.register("igneous_gabbro", () -> new BlockItem(ModBlocks.IGNEOUS_GABBRO.get(), new Item.Properties()));
    public static final DeferredHolder<Item, Item> IGNEOUS_BASALT = ITEMS.register("igneous_basalt", () -> new BlockItem(ModBlocks.IGNEOUS_BASALT.get(), new Item.Properties()));
    public static final DeferredHolder<Item, Item> IGNEOUS_KOMATIITE = ITEMS.register("igneous_komatiite", () -> new BlockItem(ModBlocks.IGNEOUS_KOMATIITE.get(), new Item.Properties()));
    /**
     * This is the last fixed base stone. Stone blocks kept in ModBlocks maps get their items from
     * the static blocks at the end of the class instead of from fields here.
     */
    public static final DeferredHolder<Item, Item> IGNEOUS_DACITE = ITEMS.register("igneous_dacite", () -> new BlockItem(ModBlocks.IGNEOUS_DACITE.get(), new Item.Properties()));

    // Decorative sub-block items
    public static final DeferredHolder<Item, Item> SEDIMENTARY_LIMESTONE_STAIRS = ITEMS.register("sedimentary_limestone_stairs", () -> new BlockItem(ModBlocks.SEDIMENTARY_LIMESTONE_STAIRS.get(), new Item.Properties()));
    /**
     * Each sedimentary stone gets six derived items in a fixed order: stairs, slab, wall, button,
     * sand, gravel. That gives 8 × 6 = 48 entries, from limestone stairs through chert gravel.
     * This group has no cobblestone item, unlike the metamorphic and igneous groups below.
     */
    public static final DeferredHolder<Item, Item> SEDIMENTARY_LIMESTONE_SLAB = ITEMS.register("sedimentary_limestone_slab", () -> new BlockItem(ModBlocks.SEDIMENTARY_LIMESTONE_SLAB.get(), new Item.Properties()));
    public static final DeferredHolder<Item, Item> SEDIMENTARY_LIMESTONE_WALL = ITEMS.register("sedimentary_limestone_wall", () -> new BlockItem(ModBlocks.SEDIMENTARY_LIMESTONE_WALL.get(), new Item.Properties()));
    /**
     * The button item only places the button block. Like every block item here it uses default
     * Item.Properties, so any special behavior comes from the block in ModBlocks and not from this
     * entry.
     */
    public static final DeferredHolder<Item, Item> SEDIMENTARY_LIMESTONE_BUTTON = ITEMS.register("sedimentary_limestone_button", () -> new BlockItem(ModBlocks.SEDIMENTARY_LIMESTONE_BUTTON.get(), new Item.Properties()));
    /**
     * Sand and gravel items wrap their blocks the same way as the shaped variants. Falling, tool
     * or sound behavior belongs to the ModBlocks block, because a BlockItem only places it.
     */
    public static final DeferredHolder<Item, Item> SEDIMENTARY_LIMESTONE_SAND = ITEMS.register("sedimentary_limestone_sand", () -> new BlockItem(ModBlocks.SEDIMENTARY_LIMESTONE_SAND.get(), new Item.Properties()));
    public static final DeferredHolder<Item, Item> SEDIMENTARY_LIMESTONE_GRAVEL = ITEMS.register("sedimentary_limestone_gravel", () -> new BlockItem(ModBlocks.SEDIMENTARY_LIMESTONE_GRAVEL.get(), new Item.Properties()));
    /**
     * The chalk set repeats the limestone suffixes. The register name and the ModBlocks holder
     * share the same suffix, which keeps each item id equal to its block id.
     */
    public static final DeferredHolder<Item, Item> SEDIMENTARY_CHALK_STAIRS = ITEMS.register("sedimentary_chalk_stairs", () -> new BlockItem(ModBlocks.SEDIMENTARY_CHALK_STAIRS.get(), new Item.Properties()));
    public static final DeferredHolder<Item, Item> SEDIMENTARY_CHALK_SLAB = ITEMS.register("sedimentary_chalk_slab", () -> new BlockItem(ModBlocks.SEDIMENTARY_CHALK_SLAB.get(), new Item.Properties()));
    public static final DeferredHolder<Item, Item> SEDIMENTARY_CHALK_WALL = ITEMS.register("sedimentary_chalk_wall", () -> new BlockItem(ModBlocks.SEDIMENTARY_CHALK_WALL.get(), new Item.Properties()));
    public static final DeferredHolder<Item, Item> SEDIMENTARY_CHALK_BUTTON = ITEMS.register("sedimentary_chalk_button", () -> new BlockItem(ModBlocks.SEDIMENTARY_CHALK_BUTTON.get(), new Item.Properties()));
    public static final DeferredHolder<Item, Item> SEDIMENTARY_CHALK_SAND = ITEMS.register("sedimentary_chalk_sand", () -> new BlockItem(ModBlocks.SEDIMENTARY_CHALK_SAND.get(), new Item.Properties()));
    public static final DeferredHolder<Item, Item> SEDIMENTARY_CHALK_GRAVEL = ITEMS.register("sedimentary_chalk_gravel", () -> new BlockItem(ModBlocks.SEDIMENTARY_CHALK_GRAVEL.get(), new Item.Properties()));
    /**
     * Shale, siltstone, lignite, dolomite, greywacke and chert follow with the same six suffixes
     * in the same order. Each stone therefore fills exactly six consecutive lines, which makes a
     * missing or doubled variant easy to spot.
     */
    public static final DeferredHolder<Item, Item> SEDIMENTARY_SHALE_STAIRS = ITEMS.register("sedimentary_shale_stairs", () -> new BlockItem(ModBlocks.SEDIMENTARY_SHALE_STAIRS.get(), new Item.Properties()));
    public static final DeferredHolder<Item, Item> SEDIMENTARY_SHALE_SLAB = ITEMS.register("sedimentary_shale_slab", () -> new BlockItem(ModBlocks.SEDIMENTARY_SHALE_SLAB.get(), new Item.Properties()));
    public static final DeferredHolder<Item, Item> SEDIMENTARY_SHALE_WALL = ITEMS.register("sedimentary_shale_wall", () -> new BlockItem(ModBlocks.SEDIMENTARY_SHALE_WALL.get(), new Item.Properties()));
    public static final DeferredHolder<Item, Item> SEDIMENTARY_SHALE_BUTTON = ITEMS.register("sedimentary_shale_button", () -> new BlockItem(ModBlocks.SEDIMENTARY_SHALE_BUTTON.get(), new Item.Properties()));
    public static final DeferredHolder<Item, Item> SEDIMENTARY_SHALE_SAND = ITEMS.register("sedimentary_shale_sand", () -> new BlockItem(ModBlocks.SEDIMENTARY_SHALE_SAND.get(), new Item.Properties()));
    public static final DeferredHolder<Item, Item> SEDIMENTARY_SHALE_GRAVEL = ITEMS.register("sedimentary_shale_gravel", () -> new BlockItem(ModBlocks.SEDIMENTARY_SHALE_GRAVEL.get(), new Item.Properties()));
    public static final DeferredHolder<Item, Item> SEDIMENTARY_SILTSTONE_STAIRS = ITEMS.register("sedimentary_siltstone_stairs", () -> new BlockItem(ModBlocks.SEDIMENTARY_SILTSTONE_STAIRS.get(), new Item.Properties()));
    public static final DeferredHolder<Item, Item> SEDIMENTARY_SILTSTONE_SLAB = ITEMS.register("sedimentary_siltstone_slab", () -> new BlockItem(ModBlocks.SEDIMENTARY_SILTSTONE_SLAB.get(), new Item.Properties()));
    public static final DeferredHolder<Item, Item> SEDIMENTARY_SILTSTONE_WALL = ITEMS.register("sedimentary_siltstone_wall", () -> new BlockItem(ModBlocks.SEDIMENTARY_SILTSTONE_WALL.get(), new Item.Properties()));
    public static final DeferredHolder<Item, Item> SEDIMENTARY_SILTSTONE_BUTTON = ITEMS.register("sedimentary_siltstone_button", () -> new BlockItem(ModBlocks.SEDIMENTARY_SILTSTONE_BUTTON.get(), new Item.Properties()));
    public static final DeferredHolder<Item, Item> SEDIMENTARY_SILTSTONE_SAND = ITEMS.register("sedimentary_siltstone_sand", () -> new BlockItem(ModBlocks.SEDIMENTARY_SILTSTONE_SAND.get(), new Item.Properties()));
    public static final DeferredHolder<Item, Item> SEDIMENTARY_SILTSTONE_GRAVEL = ITEMS.register("sedimentary_siltstone_gravel", () -> new BlockItem(ModBlocks.SEDIMENTARY_SILTSTONE_GRAVEL.get(), new Item.Properties()));
    public static final DeferredHolder<Item, Item> SEDIMENTARY_LIGNITE_STAIRS = ITEMS.register("sedimentary_lignite_stairs", () -> new BlockItem(ModBlocks.SEDIMENTARY_LIGNITE_STAIRS.get(), new Item.Properties()));
    public static final DeferredHolder<Item, Item> SEDIMENTARY_LIGNITE_SLAB = ITEMS.register("sedimentary_lignite_slab", () -> new BlockItem(ModBlocks.SEDIMENTARY_LIGNITE_SLAB.get(), new Item.Properties()));
    public static final DeferredHolder<Item, Item> SEDIMENTARY_LIGNITE_WALL = ITEMS.register("sedimentary_lignite_wall", () -> new BlockItem(ModBlocks.SEDIMENTARY_LIGNITE_WALL.get(), new Item.Properties()));
    public static final DeferredHolder<Item, Item> SEDIMENTARY_LIGNITE_BUTTON = ITEMS.register("sedimentary_lignite_button", () -> new BlockItem(ModBlocks.SEDIMENTARY_LIGNITE_BUTTON.get(), new Item.Properties()));
    public static final DeferredHolder<Item, Item> SEDIMENTARY_LIGNITE_SAND = ITEMS.register("sedimentary_lignite_sand", () -> new BlockItem(ModBlocks.SEDIMENTARY_LIGNITE_SAND.get(), new Item.Properties()));
    public static final DeferredHolder<Item, Item> SEDIMENTARY_LIGNITE_GRAVEL = ITEMS.register("sedimentary_lignite_gravel", () -> new BlockItem(ModBlocks.SEDIMENTARY_LIGNITE_GRAVEL.get(), new Item.Properties()));
    public static final DeferredHolder<Item, Item> SEDIMENTARY_DOLOMITE_STAIRS = ITEMS.register("sedimentary_dolomite_stairs", () -> new BlockItem(ModBlocks.SEDIMENTARY_DOLOMITE_STAIRS.get(), new Item.Properties()));
    public static final DeferredHolder<Item, Item> SEDIMENTARY_DOLOMITE_SLAB = ITEMS.register("sedimentary_dolomite_slab", () -> new BlockItem(ModBlocks.SEDIMENTARY_DOLOMITE_SLAB.get(), new Item.Properties()));
    public static final DeferredHolder<Item, Item> SEDIMENTARY_DOLOMITE_WALL = ITEMS.register("sedimentary_dolomite_wall", () -> new BlockItem(ModBlocks.SEDIMENTARY_DOLOMITE_WALL.get(), new Item.Properties()));
    public static final DeferredHolder<Item, Item> SEDIMENTARY_DOLOMITE_BUTTON = ITEMS.register("sedimentary_dolomite_button", () -> new BlockItem(ModBlocks.SEDIMENTARY_DOLOMITE_BUTTON.get(), new Item.Properties()));
    public static final DeferredHolder<Item, Item> SEDIMENTARY_DOLOMITE_SAND = ITEMS.register("sedimentary_dolomite_sand", () -> new BlockItem(ModBlocks.SEDIMENTARY_DOLOMITE_SAND.get(), new Item.Properties()));
    public static final DeferredHolder<Item, Item> SEDIMENTARY_DOLOMITE_GRAVEL = ITEMS.register("sedimentary_dolomite_gravel", () -> new BlockItem(ModBlocks.SEDIMENTARY_DOLOMITE_GRAVEL.get(), new Item.Properties()));
    public static final DeferredHolder<Item, Item> SEDIMENTARY_GREYWACKE_STAIRS = ITEMS.register("sedimentary_greywacke_stairs", () -> new BlockItem(ModBlocks.SEDIMENTARY_GREYWACKE_STAIRS.get(), new Item.Properties()));
    public static final DeferredHolder<Item, Item> SEDIMENTARY_GREYWACKE_SLAB = ITEMS.register("sedimentary_greywacke_slab", () -> new BlockItem(ModBlocks.SEDIMENTARY_GREYWACKE_SLAB.get(), new Item.Properties()));
    public static final DeferredHolder<Item, Item> SEDIMENTARY_GREYWACKE_WALL = ITEMS.register("sedimentary_greywacke_wall", () -> new BlockItem(ModBlocks.SEDIMENTARY_GREYWACKE_WALL.get(), new Item.Properties()));
    public static final DeferredHolder<Item, Item> SEDIMENTARY_GREYWACKE_BUTTON = ITEMS.register("sedimentary_greywacke_button", () -> new BlockItem(ModBlocks.SEDIMENTARY_GREYWACKE_BUTTON.get(), new Item.Properties()));
    public static final DeferredHolder<Item, Item> SEDIMENTARY_GREYWACKE_SAND = ITEMS.register("sedimentary_greywacke_sand", () -> new BlockItem(ModBlocks.SEDIMENTARY_GREYWACKE_SAND.get(), new Item.Properties()));
    public static final DeferredHolder<Item, Item> SEDIMENTARY_GREYWACKE_GRAVEL = ITEMS.register("sedimentary_greywacke_gravel", () -> new BlockItem(ModBlocks.SEDIMENTARY_GREYWACKE_GRAVEL.get(), new Item.Properties()));
    public static final DeferredHolder<Item, Item> SEDIMENTARY_CHERT_STAIRS = ITEMS.register("sedimentary_chert_stairs", () -> new BlockItem(ModBlocks.SEDIMENTARY_CHERT_STAIRS.get(), new Item.Properties()));
    public static final DeferredHolder<Item, Item> SEDIMENTARY_CHERT_SLAB = ITEMS.register("sedimentary_chert_slab", () -> new BlockItem(ModBlocks.SEDIMENTARY_CHERT_SLAB.get(), new Item.Properties()));
    public static final DeferredHolder<Item, Item> SEDIMENTARY_CHERT_WALL = ITEMS.register("sedimentary_chert_wall", () -> new BlockItem(ModBlocks.SEDIMENTARY_CHERT_WALL.get(), new Item.Properties()));
    public static final DeferredHolder<Item, Item> SEDIMENTARY_CHERT_BUTTON = ITEMS.register("sedimentary_chert_button", () -> new BlockItem(ModBlocks.SEDIMENTARY_CHERT_BUTTON.get(), new Item.Properties()));
    public static final DeferredHolder<Item, Item> SEDIMENTARY_CHERT_SAND = ITEMS.register("sedimentary_chert_sand", () -> new BlockItem(ModBlocks.SEDIMENTARY_CHERT_SAND.get(), new Item.Properties()));
    public static final DeferredHolder<Item, Item> SEDIMENTARY_CHERT_GRAVEL = ITEMS.register("sedimentary_chert_gravel", () -> new BlockItem(ModBlocks.SEDIMENTARY_CHERT_GRAVEL.get(), new Item.Properties()));
    /**
     * Each metamorphic stone gets seven derived items: the six sedimentary suffixes plus
     * cobblestone. That gives 8 × 7 = 56 entries, from gneiss stairs through migmatite
     * cobblestone.
     */
    public static final DeferredHolder<Item, Item> METAMORPHIC_GNEISS_STAIRS = ITEMS.register("metamorphic_gneiss_stairs", () -> new BlockItem(ModBlocks.METAMORPHIC_GNEISS_STAIRS.get(), new Item.Properties()));
    public static final DeferredHolder<Item, Item> METAMORPHIC_GNEISS_SLAB = ITEMS.register("metamorphic_gneiss_slab", () -> new BlockItem(ModBlocks.METAMORPHIC_GNEISS_SLAB.get(), new Item.Properties()));
    public static final DeferredHolder<Item, Item> METAMORPHIC_GNEISS_WALL = ITEMS.register("metamorphic_gneiss_wall", () -> new BlockItem(ModBlocks.METAMORPHIC_GNEISS_WALL.get(), new Item.Properties()));
    public static final DeferredHolder<Item, Item> METAMORPHIC_GNEISS_BUTTON = ITEMS.register("metamorphic_gneiss_button", () -> new BlockItem(ModBlocks.METAMORPHIC_GNEISS_BUTTON.get(), new Item.Properties()));
    public static final DeferredHolder<Item, Item> METAMORPHIC_GNEISS_SAND = ITEMS.register("metamorphic_gneiss_sand", () -> new BlockItem(ModBlocks.METAMORPHIC_GNEISS_SAND.get(), new Item.Properties()));
    public static final DeferredHolder<Item, Item> METAMORPHIC_GNEISS_GRAVEL = ITEMS.register("metamorphic_gneiss_gravel", () -> new BlockItem(ModBlocks.METAMORPHIC_GNEISS_GRAVEL.get(), new Item.Properties()));
    /**
     * Cobblestone is the seventh and last variant for each metamorphic or igneous stone. Giving a
     * sedimentary stone a cobblestone item would need both a ModBlocks holder and a line here.
     */
    public static final DeferredHolder<Item, Item> METAMORPHIC_GNEISS_COBBLESTONE = ITEMS.register("metamorphic_gneiss_cobblestone", () -> new BlockItem(ModBlocks.METAMORPHIC_GNEISS_COBBLESTONE.get(), new Item.Properties()));
    public static final DeferredHolder<Item, Item> METAMORPHIC_ECLOGITE_STAIRS = ITEMS.register("metamorphic_eclogite_stairs", () -> new BlockItem(ModBlocks.METAMORPHIC_ECLOGITE_STAIRS.get(), new Item.Properties()));
    public static final DeferredHolder<Item, Item> METAMORPHIC_ECLOGITE_SLAB = ITEMS.register("metamorphic_eclogite_slab", () -> new BlockItem(ModBlocks.METAMORPHIC_ECLOGITE_SLAB.get(), new Item.Properties()));
    public static final DeferredHolder<Item, Item> METAMORPHIC_ECLOGITE_WALL = ITEMS.register("metamorphic_eclogite_wall", () -> new BlockItem(ModBlocks.METAMORPHIC_ECLOGITE_WALL.get(), new Item.Properties()));
    public static final DeferredHolder<Item, Item> METAMORPHIC_ECLOGITE_BUTTON = ITEMS.register("metamorphic_eclogite_button", () -> new BlockItem(ModBlocks.METAMORPHIC_ECLOGITE_BUTTON.get(), new Item.Properties()));
    public static final DeferredHolder<Item, Item> METAMORPHIC_ECLOGITE_SAND = ITEMS.register("metamorphic_eclogite_sand", () -> new BlockItem(ModBlocks.METAMORPHIC_ECLOGITE_SAND.get(), new Item.Properties()));
    public static final DeferredHolder<Item, Item> METAMORPHIC_ECLOGITE_GRAVEL = ITEMS.register("metamorphic_eclogite_gravel", () -> new BlockItem(ModBlocks.METAMORPHIC_ECLOGITE_GRAVEL.get(), new Item.Properties()));
    public static final DeferredHolder<Item, Item> METAMORPHIC_ECLOGITE_COBBLESTONE = ITEMS.register("metamorphic_eclogite_cobblestone", () -> new BlockItem(ModBlocks.METAMORPHIC_ECLOGITE_COBBLESTONE.get(), new Item.Properties()));
    public static final DeferredHolder<Item, Item> METAMORPHIC_MARBLE_STAIRS = ITEMS.register("metamorphic_marble_stairs", () -> new BlockItem(ModBlocks.METAMORPHIC_MARBLE_STAIRS.get(), new Item.Properties()));
    public static final DeferredHolder<Item, Item> METAMORPHIC_MARBLE_SLAB = ITEMS.register("metamorphic_marble_slab", () -> new BlockItem(ModBlocks.METAMORPHIC_MARBLE_SLAB.get(), new Item.Properties()));
    public static final DeferredHolder<Item, Item> METAMORPHIC_MARBLE_WALL = ITEMS.register("metamorphic_marble_wall", () -> new BlockItem(ModBlocks.METAMORPHIC_MARBLE_WALL.get(), new Item.Properties()));
    public static final DeferredHolder<Item, Item> METAMORPHIC_MARBLE_BUTTON = ITEMS.register("metamorphic_marble_button", () -> new BlockItem(ModBlocks.METAMORPHIC_MARBLE_BUTTON.get(), new Item.Properties()));
    public static final DeferredHolder<Item, Item> METAMORPHIC_MARBLE_SAND = ITEMS.register("metamorphic_marble_sand", () -> new BlockItem(ModBlocks.METAMORPHIC_MARBLE_SAND.get(), new Item.Properties()));
    public static final DeferredHolder<Item, Item> METAMORPHIC_MARBLE_GRAVEL = ITEMS.register("metamorphic_marble_gravel", () -> new BlockItem(ModBlocks.METAMORPHIC_MARBLE_GRAVEL.get(), new Item.Properties()));
    public static final DeferredHolder<Item, Item> METAMORPHIC_MARBLE_COBBLESTONE = ITEMS.register("metamorphic_marble_cobblestone", () -> new BlockItem(ModBlocks.METAMORPHIC_MARBLE_COBBLESTONE.get(), new Item.Properties()));
    public static final DeferredHolder<Item, Item> METAMORPHIC_QUARTZITE_STAIRS = ITEMS.register("metamorphic_quartzite_stairs", () -> new BlockItem(ModBlocks.METAMORPHIC_QUARTZITE_STAIRS.get(), new Item.Properties()));
    public static final DeferredHolder<Item, Item> METAMORPHIC_QUARTZITE_SLAB = ITEMS.register("metamorphic_quartzite_slab", () -> new BlockItem(ModBlocks.METAMORPHIC_QUARTZITE_SLAB.get(), new Item.Properties()));
    public static final DeferredHolder<Item, Item> METAMORPHIC_QUARTZITE_WALL = ITEMS.register("metamorphic_quartzite_wall", () -> new BlockItem(ModBlocks.METAMORPHIC_QUARTZITE_WALL.get(), new Item.Properties()));
    public static final DeferredHolder<Item, Item> METAMORPHIC_QUARTZITE_BUTTON = ITEMS.register("metamorphic_quartzite_button", () -> new BlockItem(ModBlocks.METAMORPHIC_QUARTZITE_BUTTON.get(), new Item.Properties()));
    public static final DeferredHolder<Item, Item> METAMORPHIC_QUARTZITE_SAND = ITEMS.register("metamorphic_quartzite_sand", () -> new BlockItem(ModBlocks.METAMORPHIC_QUARTZITE_SAND.get(), new Item.Properties()));
    public static final DeferredHolder<Item, Item> METAMORPHIC_QUARTZITE_GRAVEL = ITEMS.register("metamorphic_quartzite_gravel", () -> new BlockItem(ModBlocks.METAMORPHIC_QUARTZITE_GRAVEL.get(), new Item.Properties()));
    public static final DeferredHolder<Item, Item> METAMORPHIC_QUARTZITE_COBBLESTONE = ITEMS.register("metamorphic_quartzite_cobblestone", () -> new BlockItem(ModBlocks.METAMORPHIC_QUARTZITE_COBBLESTONE.get(), new Item.Properties()));
    public static final DeferredHolder<Item, Item> METAMORPHIC_BLUESCHIST_STAIRS = ITEMS.register("metamorphic_blueschist_stairs", () -> new BlockItem(ModBlocks.METAMORPHIC_BLUESCHIST_STAIRS.get(), new Item.Properties()));
    public static final DeferredHolder<Item, Item> METAMORPHIC_BLUESCHIST_SLAB = ITEMS.register("metamorphic_blueschist_slab", () -> new BlockItem(ModBlocks.METAMORPHIC_BLUESCHIST_SLAB.get(), new Item.Properties()));
    public static final DeferredHolder<Item, Item> METAMORPHIC_BLUESCHIST_WALL = ITEMS.register("metamorphic_blueschist_wall", () -> new BlockItem(ModBlocks.METAMORPHIC_BLUESCHIST_WALL.get(), new Item.Properties()));
    public static final DeferredHolder<Item, Item> METAMORPHIC_BLUESCHIST_BUTTON = ITEMS.register("metamorphic_blueschist_button", () -> new BlockItem(ModBlocks.METAMORPHIC_BLUESCHIST_BUTTON.get(), new Item.Properties()));
    public static final DeferredHolder<Item, Item> METAMORPHIC_BLUESCHIST_SAND = ITEMS.register("metamorphic_blueschist_sand", () -> new BlockItem(ModBlocks.METAMORPHIC_BLUESCHIST_SAND.get(), new Item.Properties()));
    public static final DeferredHolder<Item, Item> METAMORPHIC_BLUESCHIST_GRAVEL = ITEMS.register("metamorphic_blueschist_gravel", () -> new BlockItem(ModBlocks.METAMORPHIC_BLUESCHIST_GRAVEL.get(), new Item.Properties()));
    public static final DeferredHolder<Item, Item> METAMORPHIC_BLUESCHIST_COBBLESTONE = ITEMS.register("metamorphic_blueschist_cobblestone", () -> new BlockItem(ModBlocks.METAMORPHIC_BLUESCHIST_COBBLESTONE.get(), new Item.Properties()));
    public static final DeferredHolder<Item, Item> METAMORPHIC_GREENSCHIST_STAIRS = ITEMS.register("metamorphic_greenschist_stairs", () -> new BlockItem(ModBlocks.METAMORPHIC_GREENSCHIST_STAIRS.get(), new Item.Properties()));
    public static final DeferredHolder<Item, Item> METAMORPHIC_GREENSCHIST_SLAB = ITEMS.register("metamorphic_greenschist_slab", () -> new BlockItem(ModBlocks.METAMORPHIC_GREENSCHIST_SLAB.get(), new Item.Properties()));
    public static final DeferredHolder<Item, Item> METAMORPHIC_GREENSCHIST_WALL = ITEMS.register("metamorphic_greenschist_wall", () -> new BlockItem(ModBlocks.METAMORPHIC_GREENSCHIST_WALL.get(), new Item.Properties()));
    public static final DeferredHolder<Item, Item> METAMORPHIC_GREENSCHIST_BUTTON = ITEMS.register("metamorphic_greenschist_button", () -> new BlockItem(ModBlocks.METAMORPHIC_GREENSCHIST_BUTTON.get(), new Item.Properties()));
    public static final DeferredHolder<Item, Item> METAMORPHIC_GREENSCHIST_SAND = ITEMS.register("metamorphic_greenschist_sand", () -> new BlockItem(ModBlocks.METAMORPHIC_GREENSCHIST_SAND.get(), new Item.Properties()));
    public static final DeferredHolder<Item, Item> METAMORPHIC_GREENSCHIST_GRAVEL = ITEMS.register("metamorphic_greenschist_gravel", () -> new BlockItem(ModBlocks.METAMORPHIC_GREENSCHIST_GRAVEL.get(), new Item.Properties()));
    public static final DeferredHolder<Item, Item> METAMORPHIC_GREENSCHIST_COBBLESTONE = ITEMS.register("metamorphic_greenschist_cobblestone", () -> new BlockItem(ModBlocks.METAMORPHIC_GREENSCHIST_COBBLESTONE.get(), new Item.Properties()));
    public static final DeferredHolder<Item, Item> METAMORPHIC_SOAPSTONE_STAIRS = ITEMS.register("metamorphic_soapstone_stairs", () -> new BlockItem(ModBlocks.METAMORPHIC_SOAPSTONE_STAIRS.get(), new Item.Properties()));
    public static final DeferredHolder<Item, Item> METAMORPHIC_SOAPSTONE_SLAB = ITEMS.register("metamorphic_soapstone_slab", () -> new BlockItem(ModBlocks.METAMORPHIC_SOAPSTONE_SLAB.get(), new Item.Properties()));
    public static final DeferredHolder<Item, Item> METAMORPHIC_SOAPSTONE_WALL = ITEMS.register("metamorphic_soapstone_wall", () -> new BlockItem(ModBlocks.METAMORPHIC_SOAPSTONE_WALL.get(), new Item.Properties()));
    public static final DeferredHolder<Item, Item> METAMORPHIC_SOAPSTONE_BUTTON = ITEMS.register("metamorphic_soapstone_button", () -> new BlockItem(ModBlocks.METAMORPHIC_SOAPSTONE_BUTTON.get(), new Item.Properties()));
    public static final DeferredHolder<Item, Item> METAMORPHIC_SOAPSTONE_SAND = ITEMS.register("metamorphic_soapstone_sand", () -> new BlockItem(ModBlocks.METAMORPHIC_SOAPSTONE_SAND.get(), new Item.Properties()));
    public static final DeferredHolder<Item, Item> METAMORPHIC_SOAPSTONE_GRAVEL = ITEMS.register("metamorphic_soapstone_gravel", () -> new BlockItem(ModBlocks.METAMORPHIC_SOAPSTONE_GRAVEL.get(), new Item.Properties()));
    public static final DeferredHolder<Item, Item> METAMORPHIC_SOAPSTONE_COBBLESTONE = ITEMS.register("metamorphic_soapstone_cobblestone", () -> new BlockItem(ModBlocks.METAMORPHIC_SOAPSTONE_COBBLESTONE.get(), new Item.Properties()));
    public static final DeferredHolder<Item, Item> METAMORPHIC_MIGMATITE_STAIRS = ITEMS.register("metamorphic_migmatite_stairs", () -> new BlockItem(ModBlocks.METAMORPHIC_MIGMATITE_STAIRS.get(), new Item.Properties()));
    public static final DeferredHolder<Item, Item> METAMORPHIC_MIGMATITE_SLAB = ITEMS.register("metamorphic_migmatite_slab", () -> new BlockItem(ModBlocks.METAMORPHIC_MIGMATITE_SLAB.get(), new Item.Properties()));
    public static final DeferredHolder<Item, Item> METAMORPHIC_MIGMATITE_WALL = ITEMS.register("metamorphic_migmatite_wall", () -> new BlockItem(ModBlocks.METAMORPHIC_MIGMATITE_WALL.get(), new Item.Properties()));
    public static final DeferredHolder<Item, Item> METAMORPHIC_MIGMATITE_BUTTON = ITEMS.register("metamorphic_migmatite_button", () -> new BlockItem(ModBlocks.METAMORPHIC_MIGMATITE_BUTTON.get(), new Item.Properties()));
    public static final DeferredHolder<Item, Item> METAMORPHIC_MIGMATITE_SAND = ITEMS.register("metamorphic_migmatite_sand", () -> new BlockItem(ModBlocks.METAMORPHIC_MIGMATITE_SAND.get(), new Item.Properties()));
    public static final DeferredHolder<Item, Item> METAMORPHIC_MIGMATITE_GRAVEL = ITEMS.register("metamorphic_migmatite_gravel", () -> new BlockItem(ModBlocks.METAMORPHIC_MIGMATITE_GRAVEL.get(), new Item.Properties()));
    public static final DeferredHolder<Item, Item> METAMORPHIC_MIGMATITE_COBBLESTONE = ITEMS.register("metamorphic_migmatite_cobblestone", () -> new BlockItem(ModBlocks.METAMORPHIC_MIGMATITE_COBBLESTONE.get(), new Item.Properties()));
    /**
     * The igneous stones repeat the seven-variant pattern for another 56 entries. The fixed
     * derived items total 48 + 56 + 56 = 160, and with the 24 base stones that makes 184 block
     * item fields.
     */
    public static final DeferredHolder<Item, Item> IGNEOUS_RED_GRANITE_STAIRS = ITEMS.register("igneous_red_granite_stairs", () -> new BlockItem(ModBlocks.IGNEOUS_RED_GRANITE_STAIRS.get(), new Item.Properties()));
    public static final DeferredHolder<Item, Item> IGNEOUS_RED_GRANITE_SLAB = ITEMS.register("igneous_red_granite_slab", () -> new BlockItem(ModBlocks.IGNEOUS_RED_GRANITE_SLAB.get(), new Item.Properties()));
    public static final DeferredHolder<Item, Item> IGNEOUS_RED_GRANITE_WALL = ITEMS.register("igneous_red_granite_wall", () -> new BlockItem(ModBlocks.IGNEOUS_RED_GRANITE_WALL.get(), new Item.Properties()));
    public static final DeferredHolder<Item, Item> IGNEOUS_RED_GRANITE_BUTTON = ITEMS.register("igneous_red_granite_button", () -> new BlockItem(ModBlocks.IGNEOUS_RED_GRANITE_BUTTON.get(), new Item.Properties()));
    public static final DeferredHolder<Item, Item> IGNEOUS_RED_GRANITE_SAND = ITEMS.register("igneous_red_granite_sand", () -> new BlockItem(ModBlocks.IGNEOUS_RED_GRANITE_SAND.get(), new Item.Properties()));
    public static final DeferredHolder<Item, Item> IGNEOUS_RED_GRANITE_GRAVEL = ITEMS.register("igneous_red_granite_gravel", () -> new BlockItem(ModBlocks.IGNEOUS_RED_GRANITE_GRAVEL.get(), new Item.Properties()));
    /**
     * Igneous cobblestone items have the same form as the metamorphic ones. What a block drops
     * when mined is not decided here, because these entries only create BlockItems.
     */
    public static final DeferredHolder<Item, Item> IGNEOUS_RED_GRANITE_COBBLESTONE = ITEMS.register("igneous_red_granite_cobblestone", () -> new BlockItem(ModBlocks.IGNEOUS_RED_GRANITE_COBBLESTONE.get(), new Item.Properties()));
    public static final DeferredHolder<Item, Item> IGNEOUS_BLACK_GRANITE_STAIRS = ITEMS.register("igneous_black_granite_stairs", () -> new BlockItem(ModBlocks.IGNEOUS_BLACK_GRANITE_STAIRS.get(), new Item.Properties()));
    public static final DeferredHolder<Item, Item> IGNEOUS_BLACK_GRANITE_SLAB = ITEMS.register("igneous_black_granite_slab", () -> new BlockItem(ModBlocks.IGNEOUS_BLACK_GRANITE_SLAB.get(), new Item.Properties()));
    public static final DeferredHolder<Item, Item> IGNEOUS_BLACK_GRANITE_WALL = ITEMS.register("igneous_black_granite_wall", () -> new BlockItem(ModBlocks.IGNEOUS_BLACK_GRANITE_WALL.get(), new Item.Properties()));
    public static final DeferredHolder<Item, Item> IGNEOUS_BLACK_GRANITE_BUTTON = ITEMS.register("igneous_black_granite_button", () -> new BlockItem(ModBlocks.IGNEOUS_BLACK_GRANITE_BUTTON.get(), new Item.Properties()));
    public static final DeferredHolder<Item, Item> IGNEOUS_BLACK_GRANITE_SAND = ITEMS.register("igneous_black_granite_sand", () -> new BlockItem(ModBlocks.IGNEOUS_BLACK_GRANITE_SAND.get(), new Item.Properties()));
    public static final DeferredHolder<Item, Item> IGNEOUS_BLACK_GRANITE_GRAVEL = ITEMS.register("igneous_black_granite_gravel", () -> new BlockItem(ModBlocks.IGNEOUS_BLACK_GRANITE_GRAVEL.get(), new Item.Properties()));
    public static final DeferredHolder<Item, Item> IGNEOUS_BLACK_GRANITE_COBBLESTONE = ITEMS.register("igneous_black_granite_cobblestone", () -> new BlockItem(ModBlocks.IGNEOUS_BLACK_GRANITE_COBBLESTONE.get(), new Item.Properties()));
    public static final DeferredHolder<Item, Item> IGNEOUS_RHYOLITE_STAIRS = ITEMS.register("igneous_rhyolite_stairs", () -> new BlockItem(ModBlocks.IGNEOUS_RHYOLITE_STAIRS.get(), new Item.Properties()));
    public static final DeferredHolder<Item, Item> IGNEOUS_RHYOLITE_SLAB = ITEMS.register("igneous_rhyolite_slab", () -> new BlockItem(ModBlocks.IGNEOUS_RHYOLITE_SLAB.get(), new Item.Properties()));
    public static final DeferredHolder<Item, Item> IGNEOUS_RHYOLITE_WALL = ITEMS.register("igneous_rhyolite_wall", () -> new BlockItem(ModBlocks.IGNEOUS_RHYOLITE_WALL.get(), new Item.Properties()));
    public static final DeferredHolder<Item, Item> IGNEOUS_RHYOLITE_BUTTON = ITEMS.register("igneous_rhyolite_button", () -> new BlockItem(ModBlocks.IGNEOUS_RHYOLITE_BUTTON.get(), new Item.Properties()));
    public static final DeferredHolder<Item, Item> IGNEOUS_RHYOLITE_SAND = ITEMS.register("igneous_rhyolite_sand", () -> new BlockItem(ModBlocks.IGNEOUS_RHYOLITE_SAND.get(), new Item.Properties()));
    public static final DeferredHolder<Item, Item> IGNEOUS_RHYOLITE_GRAVEL = ITEMS.register("igneous_rhyolite_gravel", () -> new BlockItem(ModBlocks.IGNEOUS_RHYOLITE_GRAVEL.get(), new Item.Properties()));
    public static final DeferredHolder<Item, Item> IGNEOUS_RHYOLITE_COBBLESTONE = ITEMS.register("igneous_rhyolite_cobblestone", () -> new BlockItem(ModBlocks.IGNEOUS_RHYOLITE_COBBLESTONE.get(), new Item.Properties()));
    public static final DeferredHolder<Item, Item> IGNEOUS_ANDESITE_STAIRS = ITEMS.register("igneous_andesite_stairs", () -> new BlockItem(ModBlocks.IGNEOUS_ANDESITE_STAIRS.get(), new Item.Properties()));
    public static final DeferredHolder<Item, Item> IGNEOUS_ANDESITE_SLAB = ITEMS.register("igneous_andesite_slab", () -> new BlockItem(ModBlocks.IGNEOUS_ANDESITE_SLAB.get(), new Item.Properties()));
    public static final DeferredHolder<Item, Item> IGNEOUS_ANDESITE_WALL = ITEMS.register("igneous_andesite_wall", () -> new BlockItem(ModBlocks.IGNEOUS_ANDESITE_WALL.get(), new Item.Properties()));
    public static final DeferredHolder<Item, Item> IGNEOUS_ANDESITE_BUTTON = ITEMS.register("igneous_andesite_button", () -> new BlockItem(ModBlocks.IGNEOUS_ANDESITE_BUTTON.get(), new Item.Properties()));
    public static final DeferredHolder<Item, Item> IGNEOUS_ANDESITE_SAND = ITEMS.register("igneous_andesite_sand", () -> new BlockItem(ModBlocks.IGNEOUS_ANDESITE_SAND.get(), new Item.Properties()));
    public static final DeferredHolder<Item, Item> IGNEOUS_ANDESITE_GRAVEL = ITEMS.register("igneous_andesite_gravel", () -> new BlockItem(ModBlocks.IGNEOUS_ANDESITE_GRAVEL.get(), new Item.Properties()));
    public static final DeferredHolder<Item, Item> IGNEOUS_ANDESITE_COBBLESTONE = ITEMS.register("igneous_andesite_cobblestone", () -> new BlockItem(ModBlocks.IGNEOUS_ANDESITE_COBBLESTONE.get(), new Item.Properties()));
    public static final DeferredHolder<Item, Item> IGNEOUS_GABBRO_STAIRS = ITEMS.register("igneous_gabbro_stairs", () -> new BlockItem(ModBlocks.IGNEOUS_GABBRO_STAIRS.get(), new Item.Properties()));
    public static final DeferredHolder<Item, Item> IGNEOUS_GABBRO_SLAB = ITEMS.register("igneous_gabbro_slab", () -> new BlockItem(ModBlocks.IGNEOUS_GABBRO_SLAB.get(), new Item.Properties()));
    public static final DeferredHolder<Item, Item> IGNEOUS_GABBRO_WALL = ITEMS.register("igneous_gabbro_wall", () -> new BlockItem(ModBlocks.IGNEOUS_GABBRO_WALL.get(), new Item.Properties()));
    public static final DeferredHolder<Item, Item> IGNEOUS_GABBRO_BUTTON = ITEMS.register("igneous_gabbro_button", () -> new BlockItem(ModBlocks.IGNEOUS_GABBRO_BUTTON.get(), new Item.Properties()));
    public static final DeferredHolder<Item, Item> IGNEOUS_GABBRO_SAND = ITEMS.register("igneous_gabbro_sand", () -> new BlockItem(ModBlocks.IGNEOUS_GABBRO_SAND.get(), new Item.Properties()));
    public static final DeferredHolder<Item, Item> IGNEOUS_GABBRO_GRAVEL = ITEMS.register("igneous_gabbro_gravel", () -> new BlockItem(ModBlocks.IGNEOUS_GABBRO_GRAVEL.get(), new Item.Properties()));
    public static final DeferredHolder<Item, Item> IGNEOUS_GABBRO_COBBLESTONE = ITEMS.register("igneous_gabbro_cobblestone", () -> new BlockItem(ModBlocks.IGNEOUS_GABBRO_COBBLESTONE.get(), new Item.Properties()));
    public static final DeferredHolder<Item, Item> IGNEOUS_BASALT_STAIRS = ITEMS.register("igneous_basalt_stairs", () -> new BlockItem(ModBlocks.IGNEOUS_BASALT_STAIRS.get(), new Item.Properties()));
    public static final DeferredHolder<Item, Item> IGNEOUS_BASALT_SLAB = ITEMS.register("igneous_basalt_slab", () -> new BlockItem(ModBlocks.IGNEOUS_BASALT_SLAB.get(), new Item.Properties()));
    public static final DeferredHolder<Item, Item> IGNEOUS_BASALT_WALL = ITEMS.register("igneous_basalt_wall", () -> new BlockItem(ModBlocks.IGNEOUS_BASALT_WALL.get(), new Item.Properties()));
    public static final DeferredHolder<Item, Item> IGNEOUS_BASALT_BUTTON = ITEMS.register("igneous_basalt_button", () -> new BlockItem(ModBlocks.IGNEOUS_BASALT_BUTTON.get(), new Item.Properties()));
    public static final DeferredHolder<Item, Item> IGNEOUS_BASALT_SAND = ITEMS.register("igneous_basalt_sand", () -> new BlockItem(ModBlocks.IGNEOUS_BASALT_SAND.get(), new Item.Properties()));
    public static final DeferredHolder<Item, Item> IGNEOUS_BASALT_GRAVEL = ITEMS.register("igneous_basalt_gravel", () -> new BlockItem(ModBlocks.IGNEOUS_BASALT_GRAVEL.get(), new Item.Properties()));
    public static final DeferredHolder<Item, Item> IGNEOUS_BASALT_COBBLESTONE = ITEMS.register("igneous_basalt_cobblestone", () -> new BlockItem(ModBlocks.IGNEOUS_BASALT_COBBLESTONE.get(), new Item.Properties()));
    public static final DeferredHolder<Item, Item> IGNEOUS_KOMATIITE_STAIRS = ITEMS.register("igneous_komatiite_stairs", () -> new BlockItem(ModBlocks.IGNEOUS_KOMATIITE_STAIRS.get(), new Item.Properties()));
    public static final DeferredHolder<Item, Item> IGNEOUS_KOMATIITE_SLAB = ITEMS.register("igneous_komatiite_slab", () -> new BlockItem(ModBlocks.IGNEOUS_KOMATIITE_SLAB.get(), new Item.Properties()));
    public static final DeferredHolder<Item, Item> IGNEOUS_KOMATIITE_WALL = ITEMS.register("igneous_komatiite_wall", () -> new BlockItem(ModBlocks.IGNEOUS_KOMATIITE_WALL.get(), new Item.Properties()));
    public static final DeferredHolder<Item, Item> IGNEOUS_KOMATIITE_BUTTON = ITEMS.register("igneous_komatiite_button", () -> new BlockItem(ModBlocks.IGNEOUS_KOMATIITE_BUTTON.get(), new Item.Properties()));
    public static final DeferredHolder<Item, Item> IGNEOUS_KOMATIITE_SAND = ITEMS.register("igneous_komatiite_sand", () -> new BlockItem(ModBlocks.IGNEOUS_KOMATIITE_SAND.get(), new Item.Properties()));
    public static final DeferredHolder<Item, Item> IGNEOUS_KOMATIITE_GRAVEL = ITEMS.register("igneous_komatiite_gravel", () -> new BlockItem(ModBlocks.IGNEOUS_KOMATIITE_GRAVEL.get(), new Item.Properties()));
    public static final DeferredHolder<Item, Item> IGNEOUS_KOMATIITE_COBBLESTONE = ITEMS.register("igneous_komatiite_cobblestone", () -> new BlockItem(ModBlocks.IGNEOUS_KOMATIITE_COBBLESTONE.get(), new Item.Properties()));
    public static final DeferredHolder<Item, Item> IGNEOUS_DACITE_STAIRS = ITEMS.register("igneous_dacite_stairs", () -> new BlockItem(ModBlocks.IGNEOUS_DACITE_STAIRS.get(), new Item.Properties()));
    public static final DeferredHolder<Item, Item> IGNEOUS_DACITE_SLAB = ITEMS.register("igneous_dacite_slab", () -> new BlockItem(ModBlocks.IGNEOUS_DACITE_SLAB.get(), new Item.Properties()));
    public static final DeferredHolder<Item, Item> IGNEOUS_DACITE_WALL = ITEMS.register("igneous_dacite_wall", () -> new BlockItem(ModBlocks.IGNEOUS_DACITE_WALL.get(), new Item.Properties()));
    public static final DeferredHolder<Item, Item> IGNEOUS_DACITE_BUTTON = ITEMS.register("igneous_dacite_button", () -> new BlockItem(ModBlocks.IGNEOUS_DACITE_BUTTON.get(), new Item.Properties()));
    public static final DeferredHolder<Item, Item> IGNEOUS_DACITE_SAND = ITEMS.register("igneous_dacite_sand", () -> new BlockItem(ModBlocks.IGNEOUS_DACITE_SAND.get(), new Item.Properties()));
    public static final DeferredHolder<Item, Item> IGNEOUS_DACITE_GRAVEL = ITEMS.register("igneous_dacite_gravel", () -> new BlockItem(ModBlocks.IGNEOUS_DACITE_GRAVEL.get(), new Item.Properties()));
    /**
     * This is the last fixed block item field. Everything after it is a non-block item, a
     * collection of holders, or a registration driven by a ModBlocks map.
     */
    public static final DeferredHolder<Item, Item> IGNEOUS_DACITE_COBBLESTONE = ITEMS.register("igneous_dacite_cobblestone", () -> new BlockItem(ModBlocks.IGNEOUS_DACITE_COBBLESTONE.get(), new Item.Properties()));

    /**
     * Created empty here and filled by the first static block below. Static initializers run in
     * textual order, so this declaration must stay above that block, or its put calls would find a
     * null field. LinkedHashMap keeps the iteration order of ModBlocks.LEGACY_STYLE_BLOCKS. Its
     * keys are the blocks' full ResourceLocations, so callers look up an item by its block's key.
     * Entries put into this map later are not registered.
     */
    public static final Map<ResourceLocation, DeferredHolder<Item, Item>> LEGACY_STYLE_ITEMS = new LinkedHashMap<>();

    /**
     * A plain Item with no block, marked UNCOMMON so its name shows in that rarity's color.
     * Nothing in this class gives it any other behavior.
     */
    public static final DeferredHolder<Item, Item> CHUNK_DEBUG_CRYSTAL = ITEMS.register("chunk_debug_crystal", () -> new Item(new Item.Properties().rarity(Rarity.UNCOMMON)));
    /**
     * The constructor reference acts as the supplier and builds one ItemLigniteCoal when the
     * register runs it. The holder is typed to ItemLigniteCoal, so get() returns that subtype
     * without a cast.
     */
    public static final DeferredHolder<Item, ItemLigniteCoal> LIGNITE_COAL = ITEMS.register("lignite_coal", ItemLigniteCoal::new);
    /**
     * Each fossil is its own FossilItem instance under its own name. All eight share one class, so
     * they differ only by registry name and by any data keyed on that name.
     */
    public static final DeferredHolder<Item, FossilItem> AMMONITE_FOSSIL = ITEMS.register("ammonite_fossil", FossilItem::new);
    public static final DeferredHolder<Item, FossilItem> SHELL_FOSSIL = ITEMS.register("shell_fossil", FossilItem::new);
    public static final DeferredHolder<Item, FossilItem> RIB_FOSSIL = ITEMS.register("rib_fossil", FossilItem::new);
    public static final DeferredHolder<Item, FossilItem> BONE_FOSSIL = ITEMS.register("bone_fossil", FossilItem::new);
    public static final DeferredHolder<Item, FossilItem> SKULL_FOSSIL = ITEMS.register("skull_fossil", FossilItem::new);
    /**
     * "bone2_fossil" and "shell2_fossil" are ids separate from "bone_fossil" and "shell_fossil".
     * The digit is part of the registry name and is used as written by anything that refers to
     * these items by id.
     */
    public static final DeferredHolder<Item, FossilItem> BONE2_FOSSIL = ITEMS.register("bone2_fossil", FossilItem::new);
    public static final DeferredHolder<Item, FossilItem> SHELL2_FOSSIL = ITEMS.register("shell2_fossil", FossilItem::new);
    /**
     * Boneshard is the eighth and last fossil. A new fossil needs both a holder line here and an
     * entry in FOSSIL_ITEMS, because that list is written out by hand and not derived from the
     * register.
     */
    public static final DeferredHolder<Item, FossilItem> BONESHARD_FOSSIL = ITEMS.register("boneshard_fossil", FossilItem::new);

    /**
     * Keeps the eight fossil holders in a fixed order for code that treats fossils as a group.
     * List.of makes the list unmodifiable and rejects nulls. The wildcard lets FossilItem-typed
     * holders share one element type. The list stores holders, not items, so building it during
     * class loading works even though the items do not exist yet. Calling get() on an element
     * works only after the registry event.
     */
    public static final List<DeferredHolder<Item, ? extends Item>> FOSSIL_ITEMS = List.of(
            AMMONITE_FOSSIL, SHELL_FOSSIL, RIB_FOSSIL, BONE_FOSSIL,
            SKULL_FOSSIL, BONE2_FOSSIL, SHELL2_FOSSIL, BONESHARD_FOSSIL
    );

    /**
     * The registry name "sample_player_easter_egg" is what worlds and data files see; the field
     * name is only the Java handle. The item places ModBlocks.XDRELOS_EASTER_EGG and is the only
     * entry in this class marked EPIC.
     */
    public static final DeferredHolder<Item, BlockItem> XDRELOS_EASTER_EGG = ITEMS.register("sample_player_easter_egg",
            () -> new BlockItem(ModBlocks.XDRELOS_EASTER_EGG.get(), new Item.Properties().rarity(Rarity.EPIC)));

    static {
        // Runs once, after every field initializer above, and reads ModBlocks.LEGACY_STYLE_BLOCKS
        // as it stands at that moment. Touching ModBlocks here starts its class initialization if
        // it has not already run, so the map must be filled by the end of that step. An empty map
        // registers nothing and leaves LEGACY_STYLE_ITEMS empty. Each entry becomes one BlockItem,
        // and its holder is stored under the block's key.
        for (Map.Entry<ResourceLocation, DeferredBlock<Block>> entry : ModBlocks.LEGACY_STYLE_BLOCKS.entrySet()) {
            // Only the path becomes the item name, and the item always lands in this register's
            // namespace. A key whose path is "x" yields the item undergroundbiomes:x whatever the
            // key's namespace was. Two keys with the same path, or a path equal to a fixed name
            // above, would register one name twice, and the deferred register refuses that.
            String id = entry.getKey().getPath();
            // Copied into a local that is fixed for this iteration, so each lambda captures its
            // own holder. The supplier runs long after the loop has finished, and the captured
            // value is the one in use then.
            DeferredBlock<Block> block = entry.getValue();
            // register returns the holder at once, before the item exists. The map can be read
            // during loading, but get() on its values succeeds only after the item registry event.
            LEGACY_STYLE_ITEMS.put(entry.getKey(), ITEMS.register(id, () -> new BlockItem(block.get(), new Item.Properties())));
        }
    }

    static {
        // The same pattern for ore blocks, with holders typed as FlatOreBlock. BlockItem accepts
        // any Block, so the subtype needs no cast. The holders that register returns are thrown
        // away here, so these items can be reached only through the registry by name, not through
        // a field or map of this class.
        for (Map.Entry<ResourceLocation, DeferredBlock<FlatOreBlock>> entry : ModBlocks.UB_ORE_BLOCKS.entrySet()) {
            // Again only the path is used, so an ore key sharing a path with a legacy-style or
            // hard-style key would clash inside this one register.
            String id = entry.getKey().getPath();
            DeferredBlock<FlatOreBlock> block = entry.getValue();
            ITEMS.register(id, () -> new BlockItem(block.get(), new Item.Properties()));
        }
    }

    static {
        // This is the third and last map loop, over hard-style stone blocks. Because the static
        // blocks run in textual order, entries are queued as fixed fields first, then legacy-style
        // items, then ores, then hard-style items.
        for (Map.Entry<ResourceLocation, DeferredBlock<Block>> entry : ModBlocks.HARD_STYLE_BLOCKS.entrySet()) {
            String id = entry.getKey().getPath();
            DeferredBlock<Block> block = entry.getValue();
            // As with the ore items, no reference is kept. A block missing from HARD_STYLE_BLOCKS
            // when this loop runs gets no item.
            ITEMS.register(id, () -> new BlockItem(block.get(), new Item.Properties()));
        }
    }

    /**
     * Call once with the mod event bus during setup. Calling this static method first initializes
     * the class, so every field and static block above has queued its entry before the register
     * subscribes. NeoForge rejects attaching the same deferred register to a bus a second time.
     */
    public static void register(IEventBus modEventBus) {
        // Subscribes the register to registry events. The queued suppliers run when the item
        // registry is filled, which is also when each ModBlocks get() inside them is first called.
        // The register refuses new entries once its registry event has fired, so all items must be
        // queued before then.
        ITEMS.register(modEventBus);
    }
}
