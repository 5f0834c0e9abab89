// Stand-in for net.minecraft.core.RegistryAccess.
package net.minecraft.core;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

import net.minecraft.resources.ResourceKey;

/** A set of registries looked up by registry key. */
public interface RegistryAccess extends HolderLookup.Provider {
    <E> Optional<Registry<E>> registry(ResourceKey<? extends Registry<? extends E>> key);

    @Override
    default <T> Optional<HolderLookup.RegistryLookup<T>> lookup(ResourceKey<? extends Registry<? extends T>> key) {
        return this.<T>registry(key).map(r -> r);
    }

    /** A registry access over the given registries. */
    @SuppressWarnings("unchecked")
    static RegistryAccess fromRegistries(Registry<?>... registries) {
        Map<ResourceKey<?>, Registry<?>> map = new HashMap<>();
        for (Registry<?> r : registries) map.put(r.key(), r);
        return new RegistryAccess() {
            @Override
            public <E> Optional<Registry<E>> registry(ResourceKey<? extends Registry<? extends E>> key) {
                return Optional.ofNullable((Registry<E>) map.get(key));
            }
        };
    }
}
