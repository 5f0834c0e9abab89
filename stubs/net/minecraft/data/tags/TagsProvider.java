// Stand-in for net.minecraft.data.tags.TagsProvider.
package net.minecraft.data.tags;

import com.google.gson.JsonElement;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.concurrent.CompletableFuture;
import java.util.function.Function;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.Registry;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.neoforged.neoforge.common.data.ExistingFileHelper;

/**
 * Writes tags of one registry to {@code data/<ns>/tags/<registry path>/<path>.json}. The tags
 * are built once, on first need (run or a {@link #contentsGetter()} lookup).
 */
public abstract class TagsProvider<T> implements DataProvider {
    /** One tag value: an id or (tag = true) a tag reference; optional when not required. */
    public record Entry(ResourceLocation id, boolean tag, boolean required) {
        JsonElement toJson() {
            String s = (tag ? "#" : "") + id;
            return required ? DataProvider.json(s) : DataProvider.obj("id", s, "required", false);
        }
    }

    /** The built tags by key, for providers that copy them. */
    public interface TagLookup<T> extends Function<TagKey<T>, Optional<List<Entry>>> {
    }

    protected final PackOutput output;
    protected final ResourceKey<? extends Registry<T>> registryKey;
    protected final CompletableFuture<HolderLookup.Provider> lookupProvider;
    protected final String modId;
    protected final Map<ResourceLocation, Set<Entry>> builders = new LinkedHashMap<>();
    private boolean built;

    protected TagsProvider(PackOutput output, ResourceKey<? extends Registry<T>> registryKey,
            CompletableFuture<HolderLookup.Provider> lookupProvider, String modId, ExistingFileHelper existingFileHelper) {
        // The file helper is ignored; NeoForge uses it to reject references to unknown tags.
        this.output = output;
        this.registryKey = registryKey;
        this.lookupProvider = lookupProvider;
        this.modId = modId;
    }

    /** Fills the tags through {@link #tag(TagKey)}. */
    protected abstract void addTags(HolderLookup.Provider provider);

    /** The appender of a tag, creating it empty. */
    protected TagAppender<T> tag(TagKey<T> key) {
        return new TagAppender<>(builder(key));
    }

    /** The entry set of a tag, creating it empty. */
    protected Set<Entry> builder(TagKey<T> key) {
        return builders.computeIfAbsent(key.location(), k -> new LinkedHashSet<>());
    }

    private void build() {
        if (built) return;
        built = true;
        addTags(lookupProvider.join());
    }

    /** Lookup of this provider's built tags (built on first use). */
    public CompletableFuture<TagLookup<T>> contentsGetter() {
        return CompletableFuture.completedFuture(key -> {
            build();
            return Optional.ofNullable(builders.get(key.location())).map(List::copyOf);
        });
    }

    /**
     * Writes at once; the real run takes a cached output and returns a future.
     */
    @Override
    public void run() throws IOException {
        build();
        String kind = "tags/" + registryKey.location().getPath();
        for (Map.Entry<ResourceLocation, Set<Entry>> e : builders.entrySet()) {
            List<JsonElement> values = e.getValue().stream().map(Entry::toJson).toList();
            DataProvider.saveStable(DataProvider.obj("values", values), output.json(PackOutput.Target.DATA_PACK, kind, e.getKey()));
        }
    }

    @Override
    public String getName() {
        return "Tags for " + registryKey.location() + " mod id " + modId;
    }

    /** Adds values to one tag. */
    public static class TagAppender<T> {
        protected final Set<Entry> entries;

        protected TagAppender(Set<Entry> entries) {
            this.entries = entries;
        }

        /** An id that may be absent when the tag loads. */
        public TagAppender<T> addOptional(ResourceLocation id) {
            entries.add(new Entry(id, false, false));
            return this;
        }

        /** A nested tag. */
        public TagAppender<T> addTag(TagKey<T> tag) {
            entries.add(new Entry(tag.location(), true, true));
            return this;
        }
    }
}
