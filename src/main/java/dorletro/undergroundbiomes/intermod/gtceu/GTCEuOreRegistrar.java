package dorletro.undergroundbiomes.intermod.gtceu;

import com.mojang.logging.LogUtils;

import dorletro.undergroundbiomes.common.block.FlatOreBlock;
import dorletro.undergroundbiomes.core.ModBlocks;
import dorletro.undergroundbiomes.intermod.OresRegistry;
import dorletro.undergroundbiomes.intermod.UBOreConfig;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.valueproviders.ConstantInt;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.registries.RegisterEvent;

import org.slf4j.Logger;

/**
 * Registers the UB-side GTCEu ore BLOCKS (material x base-stone product) as
 * {@link FlatOreBlock}s, plus their block items. Nothing is registered when
 * the GTCEu material scan is empty.
 *
 * <p>Block naming is {@code <ub_host>_gtceu_<material>_ore} (e.g.
 * {@code undergroundbiomes:limestone_gtceu_chromium_ore}).
 */
public final class GTCEuOreRegistrar {

    private GTCEuOreRegistrar() {}

    private static final Logger LOG = LogUtils.getLogger();

    /**
     * Filled once by onRegisterBlocks; item registration and variant lookups read only this map,
     * so its keys must match the id format used there.
     */
    private static final Map<ResourceLocation, Block> BLOCKS = new LinkedHashMap<>();

    public static void onRegisterBlocks(RegisterEvent event) {
        if (!event.getRegistryKey().equals(Registries.BLOCK)) return;
        // A repeated BLOCK event must not register the same ids twice.
        if (!BLOCKS.isEmpty()) return; // once per process

        Map<String, GTCEuMaterialScan.OreMaterial> materials = GTCEuMaterialScan.scan();
        // With no materials, BLOCKS stays empty, so items and swaps are skipped too, and a later
        // BLOCK event would try again.
        if (materials.isEmpty()) return;

        for (GTCEuMaterialScan.OreMaterial m : materials.values()) {
            for (String stone : ModBlocks.BASE_STONE_PATHS) {
                // One block per material and stone, e.g. 10 materials x 12 stones gives 120
                // blocks.
                ResourceLocation id = ResourceLocation.fromNamespaceAndPath(
                        "undergroundbiomes", stone + "_gtceu_" + m.name() + "_ore");
                Block b = new FlatOreBlock(ConstantInt.of(0),
                        BlockBehaviour.Properties.ofFullCopy(Blocks.STONE)
                                .requiresCorrectToolForDrops(), null);
                // The supplier returns the already built instance so the same object is stored in
                // BLOCKS.
                event.register(Registries.BLOCK, id, () -> b);
                BLOCKS.put(id, b);
            }
        }
        LOG.info("[UB] registered {} GTCEu ore variants ({} materials x {} UB stones)",
                BLOCKS.size(), materials.size(), ModBlocks.BASE_STONE_PATHS.size());
    }

    /**
     * Register an {@link dorletro.undergroundbiomes.intermod.UBOreConfig}
     * for every scanned material overlaying {@code gtceu:<material>_ore}. Runs
     * only once.
     */
    public static synchronized void registerDefinitions() {
        if (definitionsDone) return;
        for (GTCEuMaterialScan.OreMaterial m : GTCEuMaterialScan.scan().values()) {
            registerDefinitions(m);
        }
        definitionsDone = true;
    }

    /**
     * Guarded only by the synchronized method; a scan returning empty still sets this, so
     * definitions are never retried.
     */
    private static boolean definitionsDone = false;

    private static void registerDefinitions(GTCEuMaterialScan.OreMaterial m) {
        ResourceLocation baseOre = ResourceLocation.fromNamespaceAndPath(
                "gtceu", m.name() + "_ore");
        // Materials whose gtceu ore block is not registered get no config.
        if (!BuiltInRegistries.BLOCK.containsKey(baseOre)) return; // not every material ships an ore block

        // Overlay the material's own ore block texture.
        String overlay = m.oreTexture().toString();

        // Primary layer tinted with the material colour, second layer with the
        // secondary material colour.
        UBOreConfig cfg = new UBOreConfig(baseOre.toString(), overlay, hex(m.argb()))
                .secondaryLayer(overlay + "_layer2", hex(m.secondaryArgb()));

        // c:ores/<material> tag.
        cfg.addExtraTag("c:ores/" + m.name(), true, true);

        // Map the scanned harvest level onto vanilla's tool-tier tags; level 0
        // gets none.
        String tierTag = tierTag(m.harvestLevel());
        if (tierTag != null) cfg.addExtraTag(tierTag, true, false);

        // BLOCK.get is safe here because containsKey was checked above.
        OresRegistry.INSTANCE.requestOreSetup(BuiltInRegistries.BLOCK.get(baseOre), cfg, cfg.getExtraTags(), null, null);
    }

    /**
     * Level 0 maps to null and no tag; any level of 3 or more, and any negative level, falls to
     * the diamond tag.
     */
    private static String tierTag(int harvestLevel) {
        return switch (harvestLevel) {
            case 0 -> null;
            case 1 -> "minecraft:needs_stone_tool";
            case 2 -> "minecraft:needs_iron_tool";
            default -> "minecraft:needs_diamond_tool"; // 3 and above
        };
    }

    /**
     * The alpha byte is dropped; e.g. 0xFF3A7BD5 becomes "#3A7BD5".
     */
    private static String hex(int argb) {
        return String.format("#%06X", argb & 0xFFFFFF);
    }

    public static void onRegisterItems(RegisterEvent event) {
        if (!event.getRegistryKey().equals(Registries.ITEM)) return;
        // Must run after onRegisterBlocks has filled BLOCKS, or no items are registered; item ids
        // equal block ids.
        for (Map.Entry<ResourceLocation, Block> e : BLOCKS.entrySet()) {
            event.register(Registries.ITEM, e.getKey(),
                    () -> new BlockItem(e.getValue(), new Item.Properties()));
        }
    }

    /**
     * The UB-side GTCEu ore block for a strata + GTCEu material, or null. Used
     * by {@link GTCEuOreSwap#variantFor}.
     */
    public static BlockState variantState(String hostStonePath, String material) {
        Block b = BLOCKS.get(ResourceLocation.fromNamespaceAndPath(
                "undergroundbiomes", hostStonePath + "_gtceu_" + material + "_ore"));
        return b == null ? null : b.defaultBlockState();
    }
}
