// Stand-in for net.minecraft.core.registries.BuiltInRegistries.
package net.minecraft.core.registries;

import java.util.Map;

import net.minecraft.core.MappedRegistry;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Block;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

import org.jetbrains.annotations.Nullable;

/**
 * The static registries. BLOCK, ITEM and CREATIVE_MODE_TAB load the vanilla content ({@code Blocks}, {@code Items})
 * before their first read; the host may also call {@link #bootstrap()} once at start.
 */
public final class BuiltInRegistries {
    public static final Registry<Block> BLOCK = new MappedRegistry<>(Registries.BLOCK, BuiltInRegistries::bootstrap);
    public static final Registry<Item> ITEM = new MappedRegistry<>(Registries.ITEM, BuiltInRegistries::bootstrap);
    public static final Registry<CreativeModeTab> CREATIVE_MODE_TAB = new MappedRegistry<>(Registries.CREATIVE_MODE_TAB, BuiltInRegistries::bootstrap);

    private BuiltInRegistries() {
    }

    /** Loads the vanilla blocks, items (Items loads Blocks first) and creative tabs. */
    public static void bootstrap() {
        Object air = Items.AIR;
        Object tab = CreativeModeTabs.BUILDING_BLOCKS;
    }

    /** The static registry with the given key (block, item, creative tab, attachment types), or null. */
    public static @Nullable Registry<?> byKey(ResourceKey<? extends Registry<?>> key) {
        // Only these four keys resolve here; Minecraft finds every built-in registry by its key.
        Map<ResourceKey<?>, Registry<?>> all = Map.of(Registries.BLOCK, BLOCK, Registries.ITEM, ITEM,
                Registries.CREATIVE_MODE_TAB, CREATIVE_MODE_TAB,
                NeoForgeRegistries.Keys.ATTACHMENT_TYPES, NeoForgeRegistries.ATTACHMENT_TYPES);
        return all.get(key);
    }
}
