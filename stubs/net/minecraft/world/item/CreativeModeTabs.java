// Stand-in for net.minecraft.world.item.CreativeModeTabs.
package net.minecraft.world.item;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

/** Keys of the vanilla creative tabs; loading this class registers a tab for each. */
public final class CreativeModeTabs {
    public static final ResourceKey<CreativeModeTab> BUILDING_BLOCKS = tab("building_blocks");

    private CreativeModeTabs() {
    }

    /**
     * Registers the tab as soon as its key is made, while the game registers its tabs in a
     * separate bootstrap step.
     */
    private static ResourceKey<CreativeModeTab> tab(String path) {
        ResourceLocation id = ResourceLocation.withDefaultNamespace(path);
        Registry.register(BuiltInRegistries.CREATIVE_MODE_TAB, id,
                CreativeModeTab.builder().title(Component.translatable("itemGroup." + path)).build());
        return ResourceKey.create(Registries.CREATIVE_MODE_TAB, id);
    }
}
