/*
 * Defines five creative-mode tabs and fills them from the mod's block and item registries.
 * register builds each tab inside the creative-tab registry callback, stores it in a public static
 * field and registers it under its identifier. buildTabContents later compares the event's tab key
 * against the shared keys to decide what to add. The three stone tabs pick non-ore blocks by
 * registry-path prefix, the ores tab takes every entry of UB_ORE_BLOCKS, and the items tab lists
 * fixed items plus the fossils. Each tab names the previous one in withTabsBefore, so they follow
 * building blocks in a fixed order.
 */
package dorletro.undergroundbiomes.client;

import dorletro.undergroundbiomes.core.ModBlocks;
import dorletro.undergroundbiomes.core.ModItems;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent;
import net.neoforged.neoforge.registries.RegisterEvent;

public final class UBCreativeTab {
    // Tab identifiers
    public static final ResourceLocation IGNEOUS_TAB_ID = ResourceLocation.fromNamespaceAndPath("undergroundbiomes", "igneous");
    public static final ResourceLocation METAMORPHIC_TAB_ID = ResourceLocation.fromNamespaceAndPath("undergroundbiomes", "metamorphic");
    public static final ResourceLocation SEDIMENTARY_TAB_ID = ResourceLocation.fromNamespaceAndPath("undergroundbiomes", "sedimentary");
    public static final ResourceLocation ITEMS_TAB_ID = ResourceLocation.fromNamespaceAndPath("undergroundbiomes", "items");
    public static final ResourceLocation ORES_TAB_ID = ResourceLocation.fromNamespaceAndPath("undergroundbiomes", "ores");

    // Shared keys
    public static final ResourceKey<CreativeModeTab> IGNEOUS_TAB_KEY = ResourceKey.create(Registries.CREATIVE_MODE_TAB, IGNEOUS_TAB_ID);
    public static final ResourceKey<CreativeModeTab> METAMORPHIC_TAB_KEY = ResourceKey.create(Registries.CREATIVE_MODE_TAB, METAMORPHIC_TAB_ID);
    public static final ResourceKey<CreativeModeTab> SEDIMENTARY_TAB_KEY = ResourceKey.create(Registries.CREATIVE_MODE_TAB, SEDIMENTARY_TAB_ID);
    public static final ResourceKey<CreativeModeTab> ITEMS_TAB_KEY = ResourceKey.create(Registries.CREATIVE_MODE_TAB, ITEMS_TAB_ID);
    public static final ResourceKey<CreativeModeTab> ORES_TAB_KEY = ResourceKey.create(Registries.CREATIVE_MODE_TAB, ORES_TAB_ID);

    // Tab instances registered into Registries.CREATIVE_MODE_TAB during RegisterEvent
    public static CreativeModeTab UB_IGNEOUS_TAB;
    /**
     * These fields stay null until the registry callback in register has run, so reading them
     * earlier gives null.
     */
    public static CreativeModeTab UB_METAMORPHIC_TAB;
    public static CreativeModeTab UB_SEDIMENTARY_TAB;
    public static CreativeModeTab UB_ITEMS_TAB;
    public static CreativeModeTab UB_ORES_TAB;

    private UBCreativeTab() {}

    /** Creates and registers the tabs in the CREATIVE_MODE_TAB registry. */
    public static void register(RegisterEvent event) {
        // NeoForge runs this consumer only when the event is for the creative-tab registry, so
        // register can be called for every RegisterEvent without a key check of its own.
        event.register(Registries.CREATIVE_MODE_TAB, helper -> {
            // The field is assigned before helper.register, so the static field and the registry
            // entry are the same instance.
            UB_IGNEOUS_TAB = createIgneousTab();
            helper.register(IGNEOUS_TAB_ID, UB_IGNEOUS_TAB);

            UB_METAMORPHIC_TAB = createMetamorphicTab();
            helper.register(METAMORPHIC_TAB_ID, UB_METAMORPHIC_TAB);

            UB_SEDIMENTARY_TAB = createSedimentaryTab();
            helper.register(SEDIMENTARY_TAB_ID, UB_SEDIMENTARY_TAB);

            UB_ITEMS_TAB = createItemsTab();
            helper.register(ITEMS_TAB_ID, UB_ITEMS_TAB);

            UB_ORES_TAB = createOresTab();
            helper.register(ORES_TAB_ID, UB_ORES_TAB);
        });
    }

    /** Fills each of the mod's tabs with its items. */
    public static void buildTabContents(BuildCreativeModeTabContentsEvent event) {
        // This event fires for every tab, including vanilla ones, and a key that matches none of
        // the branches adds nothing.
        ResourceKey<CreativeModeTab> tab = event.getTabKey();
        if (tab.equals(IGNEOUS_TAB_KEY)) {
            ModBlocks.BLOCKS.getEntries().forEach(holder -> {
                // Ore blocks are skipped even when their path has a stone prefix. For example,
                // "metamorphic_gneiss_minecraft_diamond_ore" starts with "metamorphic_" and would
                // otherwise appear in the metamorphic tab as well as the ores tab.
                if (ModBlocks.UB_ORE_BLOCKS.containsKey(holder.getKey().location())) return;
                String n = holder.getKey().location().getPath();
                if (n.startsWith("igneous_")) {
                    Item item = holder.get().asItem();
                    // asItem returns Items.AIR for a block with no item form, and such blocks are
                    // left out of the tab.
                    if (item != Items.AIR) event.accept(item);
                }
            });
        } else if (tab.equals(METAMORPHIC_TAB_KEY)) {
            ModBlocks.BLOCKS.getEntries().forEach(holder -> {
                if (ModBlocks.UB_ORE_BLOCKS.containsKey(holder.getKey().location())) return;
                String n = holder.getKey().location().getPath();
                // The prefix includes the trailing underscore, so only paths that begin with
                // "metamorphic_" exactly are matched.
                if (n.startsWith("metamorphic_")) {
                    Item item = holder.get().asItem();
                    if (item != Items.AIR) event.accept(item);
                }
            });
        } else if (tab.equals(SEDIMENTARY_TAB_KEY)) {
            ModBlocks.BLOCKS.getEntries().forEach(holder -> {
                if (ModBlocks.UB_ORE_BLOCKS.containsKey(holder.getKey().location())) return;
                String n = holder.getKey().location().getPath();
                if (n.startsWith("sedimentary_")) {
                    Item item = holder.get().asItem();
                    if (item != Items.AIR) event.accept(item);
                }
            });
        } else if (tab.equals(ORES_TAB_KEY)) {
            // Every ore entry is added, in the iteration order of UB_ORE_BLOCKS.
            ModBlocks.UB_ORE_BLOCKS.values().forEach(reg -> event.accept(reg.get().asItem()));
        } else if (tab.equals(ITEMS_TAB_KEY)) {
            event.accept(ModItems.CHUNK_DEBUG_CRYSTAL.get());
            event.accept(ModItems.LIGNITE_COAL.get());
            // Fossil items come after the two fixed items and keep their list order.
            ModItems.FOSSIL_ITEMS.forEach(h -> event.accept(h.get()));
        }
    }

    private static CreativeModeTab createIgneousTab() {
        // Anchored after the vanilla building-blocks tab. Each later tab names the key of the one
        // before it, which gives the order igneous, metamorphic, sedimentary, items, ores.
        return CreativeModeTab.builder()
            .title(Component.translatable("itemGroup.undergroundbiomes.igneous"))
            .withTabsBefore(CreativeModeTabs.BUILDING_BLOCKS)
            .icon(() -> new ItemStack(ModBlocks.IGNEOUS_RED_GRANITE.get().asItem()))
            .build();
    }

    private static CreativeModeTab createMetamorphicTab() {
        return CreativeModeTab.builder()
            .title(Component.translatable("itemGroup.undergroundbiomes.metamorphic"))
            .withTabsBefore(IGNEOUS_TAB_KEY)
            .icon(() -> new ItemStack(ModBlocks.METAMORPHIC_GNEISS.get().asItem()))
            .build();
    }

    private static CreativeModeTab createSedimentaryTab() {
        return CreativeModeTab.builder()
            .title(Component.translatable("itemGroup.undergroundbiomes.sedimentary"))
            .withTabsBefore(METAMORPHIC_TAB_KEY)
            .icon(() -> new ItemStack(ModBlocks.SEDIMENTARY_LIMESTONE.get().asItem()))
            .build();
    }

    private static CreativeModeTab createItemsTab() {
        return CreativeModeTab.builder()
            .title(Component.translatable("itemGroup.undergroundbiomes.items"))
            .withTabsBefore(SEDIMENTARY_TAB_KEY)
            .icon(() -> new ItemStack(ModItems.LIGNITE_COAL.get()))
            .build();
    }

    private static CreativeModeTab createOresTab() {
        return CreativeModeTab.builder()
            .title(Component.translatable("itemGroup.undergroundbiomes.ores"))
            .withTabsBefore(ITEMS_TAB_KEY)
            .icon(UBCreativeTab::oresIcon)
            .build();
    }

    private static ItemStack oresIcon() {
    // Icon is one specific ore block, or empty if it is not registered
    var id = ResourceLocation.fromNamespaceAndPath("undergroundbiomes", "metamorphic_gneiss_minecraft_diamond_ore");
    // Map.get returns null when the id is not a key, and the check below turns that into an empty
    // stack instead of calling get on null.
    var reg = ModBlocks.UB_ORE_BLOCKS.get(id);
    return reg != null ? new ItemStack(reg.get().asItem()) : ItemStack.EMPTY;
    }
}
