// Stand-in for net.minecraft.data.tags.IntrinsicHolderTagsProvider.
package net.minecraft.data.tags;

import java.util.Set;
import java.util.concurrent.CompletableFuture;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.Registry;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.neoforged.neoforge.common.data.ExistingFileHelper;

/** Tags provider for registries whose values know their own key (blocks, items). */
public abstract class IntrinsicHolderTagsProvider<T> extends TagsProvider<T> {
    /**
     * Unlike the real class, no key-extractor function is taken, so this appender adds values only
     * by id or tag, never by object.
     */
    protected IntrinsicHolderTagsProvider(PackOutput output, ResourceKey<? extends Registry<T>> registryKey,
            CompletableFuture<HolderLookup.Provider> lookupProvider, String modId, ExistingFileHelper existingFileHelper) {
        super(output, registryKey, lookupProvider, modId, existingFileHelper);
    }

    @Override
    protected IntrinsicTagAppender<T> tag(TagKey<T> key) {
        return new IntrinsicTagAppender<>(builder(key));
    }

    /** Appender whose chained calls keep its own type. */
    public static class IntrinsicTagAppender<T> extends TagAppender<T> {
        IntrinsicTagAppender(Set<TagsProvider.Entry> entries) {
            super(entries);
        }

        @Override
        public IntrinsicTagAppender<T> addTag(TagKey<T> tag) {
            super.addTag(tag);
            return this;
        }

        @Override
        public IntrinsicTagAppender<T> addOptional(ResourceLocation id) {
            super.addOptional(id);
            return this;
        }
    }
}
