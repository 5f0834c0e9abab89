/*
 * Gives each stone block from ModBlocks an inventory form by registering a BlockItem under the
 * same path in the item registry. Each supplier fetches its block through the matching ModBlocks
 * field, so it can only run once that block exists. The game fills the block registry before the
 * item registry. Both deferred registers must be attached to the mod event bus through their
 * register methods before either registry is filled.
 */
package dorletro.undergroundbiomes.common;

import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredItem;
import net.neoforged.neoforge.registries.DeferredRegister;

/**
 * Field names and paths mirror ModBlocks one to one; a block added there needs a matching entry
 * here, or it has no item form.
 */
public class ModItems {
    /**
     * Uses the same namespace string as ModBlocks.BLOCKS; if the two drifted apart, block ids and
     * item ids would no longer line up.
     */
    public static final DeferredRegister.Items ITEMS = DeferredRegister.createItems("undergroundbiomes");

    // Sedimentary blocks
    public static final DeferredItem<Item> SEDIMENTARY_LIMESTONE = ITEMS.register("sedimentary_limestone",
            () -> new BlockItem(ModBlocks.SEDIMENTARY_LIMESTONE.get(), new Item.Properties()));
    /**
     * Calling get inside the supplier defers the lookup to registration time, whereas reading the
     * block while this class initializes would throw because the holder is still unbound. Each
     * item gets a new Item.Properties with nothing set, so stack size and the other settings keep
     * the game's defaults.
     */
    public static final DeferredItem<Item> SEDIMENTARY_CHALK = ITEMS.register("sedimentary_chalk",
            () -> new BlockItem(ModBlocks.SEDIMENTARY_CHALK.get(), new Item.Properties()));
    public static final DeferredItem<Item> SEDIMENTARY_SHALE = ITEMS.register("sedimentary_shale",
            () -> new BlockItem(ModBlocks.SEDIMENTARY_SHALE.get(), new Item.Properties()));
    public static final DeferredItem<Item> SEDIMENTARY_SILTSTONE = ITEMS.register("sedimentary_siltstone",
            () -> new BlockItem(ModBlocks.SEDIMENTARY_SILTSTONE.get(), new Item.Properties()));
    public static final DeferredItem<Item> SEDIMENTARY_LIGNITE = ITEMS.register("sedimentary_lignite",
            () -> new BlockItem(ModBlocks.SEDIMENTARY_LIGNITE.get(), new Item.Properties()));
    public static final DeferredItem<Item> SEDIMENTARY_DOLOMITE = ITEMS.register("sedimentary_dolomite",
            () -> new BlockItem(ModBlocks.SEDIMENTARY_DOLOMITE.get(), new Item.Properties()));
    public static final DeferredItem<Item> SEDIMENTARY_GREYWACKE = ITEMS.register("sedimentary_greywacke",
            () -> new BlockItem(ModBlocks.SEDIMENTARY_GREYWACKE.get(), new Item.Properties()));
    /**
     * Pairing an item path with another block's holder would still register, but the item would
     * place that other block; only reading the two names side by side catches such a slip.
     */
    public static final DeferredItem<Item> SEDIMENTARY_CHERT = ITEMS.register("sedimentary_chert",
            () -> new BlockItem(ModBlocks.SEDIMENTARY_CHERT.get(), new Item.Properties()));

    // Metamorphic blocks
    public static final DeferredItem<Item> METAMORPHIC_GNEISS = ITEMS.register("metamorphic_gneiss",
            () -> new BlockItem(ModBlocks.METAMORPHIC_GNEISS.get(), new Item.Properties()));
    public static final DeferredItem<Item> METAMORPHIC_ECLOGITE = ITEMS.register("metamorphic_eclogite",
            () -> new BlockItem(ModBlocks.METAMORPHIC_ECLOGITE.get(), new Item.Properties()));
    public static final DeferredItem<Item> METAMORPHIC_MARBLE = ITEMS.register("metamorphic_marble",
            () -> new BlockItem(ModBlocks.METAMORPHIC_MARBLE.get(), new Item.Properties()));
    public static final DeferredItem<Item> METAMORPHIC_QUARTZITE = ITEMS.register("metamorphic_quartzite",
            () -> new BlockItem(ModBlocks.METAMORPHIC_QUARTZITE.get(), new Item.Properties()));
    public static final DeferredItem<Item> METAMORPHIC_BLUESCHIST = ITEMS.register("metamorphic_blueschist",
            () -> new BlockItem(ModBlocks.METAMORPHIC_BLUESCHIST.get(), new Item.Properties()));
    public static final DeferredItem<Item> METAMORPHIC_GREENSCHIST = ITEMS.register("metamorphic_greenschist",
            () -> new BlockItem(ModBlocks.METAMORPHIC_GREENSCHIST.get(), new Item.Properties()));
    public static final DeferredItem<Item> METAMORPHIC_SOAPSTONE = ITEMS.register("metamorphic_soapstone",
            () -> new BlockItem(ModBlocks.METAMORPHIC_SOAPSTONE.get(), new Item.Properties()));
    public static final DeferredItem<Item> METAMORPHIC_MIGMATITE = ITEMS.register("metamorphic_migmatite",
            () -> new BlockItem(ModBlocks.METAMORPHIC_MIGMATITE.get(), new Item.Properties()));

    // Igneous blocks
    public static final DeferredItem<Item> IGNEOUS_RED_GRANITE = ITEMS.register("igneous_red_granite",
            () -> new BlockItem(ModBlocks.IGNEOUS_RED_GRANITE.get(), new Item.Properties()));
    public static final DeferredItem<Item> IGNEOUS_BLACK_GRANITE = ITEMS.register("igneous_black_granite",
            () -> new BlockItem(ModBlocks.IGNEOUS_BLACK_GRANITE.get(), new Item.Properties()));
    public static final DeferredItem<Item> IGNEOUS_RHYOLITE = ITEMS.register("igneous_rhyolite",
            () -> new BlockItem(ModBlocks.IGNEOUS_RHYOLITE.get(), new Item.Properties()));
    public static final DeferredItem<Item> IGNEOUS_ANDESITE = ITEMS.register("igneous_andesite",
            () -> new BlockItem(ModBlocks.IGNEOUS_ANDESITE.get(), new Item.Properties()));
    public static final DeferredItem<Item> IGNEOUS_GABBRO = ITEMS.register("igneous_gabbro",
            () -> new BlockItem(ModBlocks.IGNEOUS_GABBRO.get(), new Item.Properties()));
    public static final DeferredItem<Item> IGNEOUS_BASALT = ITEMS.register("igneous_basalt",
            () -> new BlockItem(ModBlocks.IGNEOUS_BASALT.get(), new Item.Properties()));
    public static final DeferredItem<Item> IGNEOUS_KOMATIITE = ITEMS.register("igneous_komatiite",
            () -> new BlockItem(ModBlocks.IGNEOUS_KOMATIITE.get(), new Item.Properties()));
    public static final DeferredItem<Item> IGNEOUS_DACITE = ITEMS.register("igneous_dacite",
            () -> new BlockItem(ModBlocks.IGNEOUS_DACITE.get(), new Item.Properties()));

    /**
     * Attaches ITEMS to the bus and, like ModBlocks.register, must run during mod construction.
     * The order of the two calls does not matter, because the registry events decide when the
     * suppliers run.
     */
    public static void register(IEventBus modEventBus) {
        ITEMS.register(modEventBus);
    }
}
