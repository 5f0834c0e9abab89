package dorletro.undergroundbiomes.api;

import dorletro.undergroundbiomes.core.ModItems;

import java.util.function.Supplier;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.item.Item;
import net.neoforged.neoforge.registries.DeferredHolder;

/**
 * Handles on the mod's content for code that should not depend on the registration classes.
 */
public final class API {

    private API() {}

    /** Lignite coal, registered as {@link ModItems#LIGNITE_COAL}. */
    public static final ItemHandle LIGNITE_COAL = new ItemHandle(() -> ModItems.LIGNITE_COAL);

    /**
     * A handle on one deferred item. The holder is looked up only when asked, so holding the
     * handle does not load the registration class.
     *
     * @param holder supplies the deferred item
     */
    public record ItemHandle(Supplier<? extends DeferredHolder<Item, ? extends Item>> holder) {

        /** Whether the item is in the item registry. */
        public boolean isRegistered() {
            // Returns false instead of throwing when the item is not registered yet.
            return BuiltInRegistries.ITEM.containsKey(holder.get().getId());
        }

        /** The item; throws when it is not registered yet. */
        public Item getItem() {
            return holder.get().get();
        }
    }
}
