// Stand-in for net.minecraft.world.item.CreativeModeTab.
package net.minecraft.world.item;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;

/** A creative tab: title, icon and its neighbours; its contents come from BuildCreativeModeTabContentsEvent. */
public class CreativeModeTab {
    private final Component displayName;
    private final Supplier<ItemStack> icon;
    private final List<ResourceKey<CreativeModeTab>> tabsBefore;
    private final List<ResourceKey<CreativeModeTab>> tabsAfter;

    private CreativeModeTab(Builder b) {
        this.displayName = b.title;
        this.icon = b.icon;
        this.tabsBefore = List.copyOf(b.before);
        this.tabsAfter = List.copyOf(b.after);
    }

    public static Builder builder() {
        return new Builder();
    }

    public Component getDisplayName() {
        return displayName;
    }

    public ItemStack getIconItem() {
        return icon.get();
    }

    public List<ResourceKey<CreativeModeTab>> getTabsBefore() {
        return tabsBefore;
    }

    public List<ResourceKey<CreativeModeTab>> getTabsAfter() {
        return tabsAfter;
    }

    /** Builds a tab; setters return this. */
    public static class Builder {
        private Component title = Component.empty();
        private Supplier<ItemStack> icon = () -> ItemStack.EMPTY;
        private final List<ResourceKey<CreativeModeTab>> before = new ArrayList<>();
        private final List<ResourceKey<CreativeModeTab>> after = new ArrayList<>();

        public Builder title(Component title) {
            this.title = title;
            return this;
        }

        public Builder icon(Supplier<ItemStack> icon) {
            this.icon = icon;
            return this;
        }

        @SafeVarargs
        public final Builder withTabsBefore(ResourceKey<CreativeModeTab>... tabs) {
            before.addAll(Arrays.asList(tabs));
            return this;
        }

        @SafeVarargs
        public final Builder withTabsAfter(ResourceKey<CreativeModeTab>... tabs) {
            after.addAll(Arrays.asList(tabs));
            return this;
        }

        public CreativeModeTab build() {
            return new CreativeModeTab(this);
        }
    }
}
