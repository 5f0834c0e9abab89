// Stand-in for net.minecraft.core.MappedRegistry.
package net.minecraft.core;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.stream.Stream;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;

import org.jetbrains.annotations.Nullable;

/** A writable registry in registration order. Registering an id twice throws IllegalStateException. */
public class MappedRegistry<T> implements Registry<T> {
    private final ResourceKey<? extends Registry<T>> key;
    private final Map<ResourceLocation, Holder.Reference<T>> byId = new LinkedHashMap<>();
    private final Map<T, Holder.Reference<T>> byValue = new IdentityHashMap<>();
    private Runnable bootstrap;

    public MappedRegistry(ResourceKey<? extends Registry<T>> key) {
        this(key, null);
    }

    /** The bootstrap (e.g. loading the vanilla content) runs once, before the first read. */
    public MappedRegistry(ResourceKey<? extends Registry<T>> key, @Nullable Runnable bootstrap) {
        this.key = key;
        this.bootstrap = bootstrap;
    }

    private void boot() {
        Runnable b = bootstrap;
        if (b != null) {
            bootstrap = null;
            b.run();
        }
    }

    /** Adds the value and returns its new holder. */
    public Holder.Reference<T> register(ResourceKey<T> id, T value) {
        // There is no frozen check here, so registering works at any time. Minecraft's
        // MappedRegistry throws once the registry is frozen.
        if (byId.containsKey(id.location())) throw new IllegalStateException("Duplicate id " + id.location() + " in " + key.location());
        if (byValue.containsKey(value)) throw new IllegalStateException("Value registered twice in " + key.location() + ": " + id.location());
        Holder.Reference<T> ref = new Holder.Reference<>(id, value);
        byId.put(id.location(), ref);
        byValue.put(value, ref);
        return ref;
    }

    @Override
    public ResourceKey<? extends Registry<T>> key() {
        return key;
    }

    @Override
    public @Nullable T get(ResourceLocation id) {
        boot();
        Holder.Reference<T> r = byId.get(id);
        return r == null ? null : r.value();
    }

    @Override
    public @Nullable ResourceLocation getKey(T value) {
        boot();
        Holder.Reference<T> r = byValue.get(value);
        return r == null ? null : r.key().location();
    }

    @Override
    public boolean containsKey(ResourceLocation id) {
        boot();
        return byId.containsKey(id);
    }

    @Override
    public Set<ResourceLocation> keySet() {
        boot();
        // This is a snapshot copy, where Minecraft returns a live unmodifiable view of the ids.
        return Collections.unmodifiableSet(new LinkedHashSet<>(byId.keySet()));
    }

    @Override
    public Set<Map.Entry<ResourceKey<T>, T>> entrySet() {
        boot();
        // This is also a copy, and it can be modified, unlike Minecraft's unmodifiable view.
        Set<Map.Entry<ResourceKey<T>, T>> set = new LinkedHashSet<>();
        for (Holder.Reference<T> r : byId.values()) set.add(new AbstractMap.SimpleImmutableEntry<>(r.key(), r.value()));
        return set;
    }

    @Override
    public Stream<T> stream() {
        boot();
        return new ArrayList<>(byId.values()).stream().map(Holder.Reference::value);
    }

    @Override
    public Iterator<T> iterator() {
        return stream().iterator();
    }

    @Override
    public Optional<Holder.Reference<T>> getHolder(ResourceLocation id) {
        boot();
        return Optional.ofNullable(byId.get(id));
    }

    @Override
    public Optional<Holder.Reference<T>> get(ResourceKey<T> id) {
        return getHolder(id.location());
    }

    @Override
    public Holder<T> wrapAsHolder(T value) {
        boot();
        Holder.Reference<T> r = byValue.get(value);
        return r != null ? r : Holder.direct(value);
    }

    @Override
    public void bindTags(Map<TagKey<T>, List<Holder<T>>> newTags) {
        boot();
        Map<Holder.Reference<T>, List<TagKey<T>>> perHolder = new HashMap<>();
        for (Map.Entry<TagKey<T>, List<Holder<T>>> e : newTags.entrySet()) {
            for (Holder<T> h : e.getValue()) {
                // A direct holder is skipped without a word here, whereas Minecraft throws
                // IllegalStateException for a direct holder in a tag.
                if (h instanceof Holder.Reference<T> r) perHolder.computeIfAbsent(r, k -> new ArrayList<>()).add(e.getKey());
            }
        }
        for (Holder.Reference<T> r : byId.values()) r.bindTags(perHolder.getOrDefault(r, List.of()));
    }

    @Override
    public String toString() {
        return "Registry[" + key.location() + "]";
    }
}
