// Stand-in for net.minecraft.core.Registry.
package net.minecraft.core;

import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.stream.Stream;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;

import org.jetbrains.annotations.Nullable;

/** A registry: elements by id, in registration order, with holders and tags. */
public interface Registry<T> extends Iterable<T>, HolderLookup.RegistryLookup<T> {
    @Override
    ResourceKey<? extends Registry<T>> key();

    /** The element, or null if absent. */
    @Nullable T get(ResourceLocation id);

    /** The id of the element, or null if it is not registered. */
    @Nullable ResourceLocation getKey(T value);

    boolean containsKey(ResourceLocation id);

    default Optional<T> getOptional(ResourceLocation id) {
        return Optional.ofNullable(get(id));
    }

    Set<ResourceLocation> keySet();

    Set<Map.Entry<ResourceKey<T>, T>> entrySet();

    Stream<T> stream();

    Optional<Holder.Reference<T>> getHolder(ResourceLocation id);

    /** The registered holder of the value, or a direct holder when unregistered. */
    Holder<T> wrapAsHolder(T value);

    /** Replaces all tags of this registry; holders then report them via tags() and is(). */
    void bindTags(Map<TagKey<T>, List<Holder<T>>> tags);

    /** Registers the value under the id in a {@link MappedRegistry} and returns it. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    static <T> T register(Registry<? super T> registry, ResourceLocation id, T value) {
        ((MappedRegistry) registry).register(ResourceKey.create((ResourceKey) registry.key(), id), value);
        return value;
    }
}
