// Stand-in for net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent.
package net.neoforged.neoforge.event;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.neoforged.bus.api.Event;
import net.neoforged.fml.event.IModBusEvent;

/** Posted on the mod bus once per creative tab; listeners add items, the host reads {@link #getEntries()}. */
public class BuildCreativeModeTabContentsEvent extends Event implements IModBusEvent {
    private final ResourceKey<CreativeModeTab> tabKey;
    private final List<Item> entries = new ArrayList<>();

    /** The event for the tab. */
    public BuildCreativeModeTabContentsEvent(ResourceKey<CreativeModeTab> tabKey) {
        this.tabKey = tabKey;
    }

    /** The key of the tab being filled. */
    public ResourceKey<CreativeModeTab> getTabKey() {
        return tabKey;
    }

    /** Adds the item to the tab. */
    public void accept(Item item) {
        // The same item can be added twice here, while NeoForge throws IllegalStateException on a
        // repeated stack.
        entries.add(item);
    }

    /** The items added, in order. */
    public List<Item> getEntries() {
        return entries;
    }
}
