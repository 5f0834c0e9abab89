// Stand-in for GTCEu's own ore-block registration (a host hook; GTCEu has no class of this name).
package com.gregtechceu.gtceu;

import com.gregtechceu.gtceu.api.GTCEuAPI;
import com.gregtechceu.gtceu.api.material.material.Material;
import com.gregtechceu.gtceu.api.material.material.properties.PropertyKey;
import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.neoforged.neoforge.registries.RegisterEvent;

/**
 * Host hook: registers {@code gtceu:<material>_ore} (a copy of stone) and its block item for
 * every material in {@link GTCEuAPI#materialManager} with the ORE property, as GTCEu would.
 */
public final class GTCEuStandIn {
    private GTCEuStandIn() {}

    private static final Map<ResourceLocation, Block> ORES = new LinkedHashMap<>();

    /** Whether GTCEu counts as loaded: some material was added to the manager. */
    public static boolean isPresent() {
        return !GTCEuAPI.materialManager.isEmpty();
    }

    /** Host call for every RegisterEvent: acts on the BLOCK and ITEM keys, blocks first. */
    public static void onRegister(RegisterEvent event) {
        if (event.getRegistryKey().equals(Registries.BLOCK)) {
            for (Material m : GTCEuAPI.materialManager) {
                if (!m.hasProperty(PropertyKey.ORE)) continue;
                ResourceLocation id = ResourceLocation.fromNamespaceAndPath("gtceu", m.getName() + "_ore");
                if (ORES.containsKey(id)) continue;
                Block b = new Block(BlockBehaviour.Properties.ofFullCopy(Blocks.STONE).requiresCorrectToolForDrops());
                ORES.put(id, b);
                event.register(Registries.BLOCK, id, () -> b);
            }
        } else if (event.getRegistryKey().equals(Registries.ITEM)) {
            ORES.forEach((id, b) -> event.register(Registries.ITEM, id, () -> new BlockItem(b, new Item.Properties())));
        }
    }
}
