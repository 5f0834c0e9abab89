// Stand-in for net.minecraft.core.Holder.
package net.minecraft.core;

import java.util.Collection;
import java.util.HashSet;
import java.util.Optional;
import java.util.Set;
import java.util.stream.Stream;

import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.TagKey;

/** A registry element together with its key and tags. */
public interface Holder<T> {
    T value();

    boolean is(TagKey<T> tag);

    Stream<TagKey<T>> tags();

    Optional<ResourceKey<T>> unwrapKey();

    /** The element id as {@code ns:path}, or {@code [unregistered]}. */
    String getRegisteredName();

    static <T> Holder<T> direct(T value) {
        return new Direct<>(value);
    }

    /** A holder of an unregistered value: no key, no tags. */
    record Direct<T>(T value) implements Holder<T> {
        @Override
        public boolean is(TagKey<T> tag) {
            return false;
        }

        @Override
        public Stream<TagKey<T>> tags() {
            return Stream.empty();
        }

        @Override
        public Optional<ResourceKey<T>> unwrapKey() {
            return Optional.empty();
        }

        @Override
        public String getRegisteredName() {
            return "[unregistered]";
        }
    }

    /** The holder a registry creates for each registered element; its tags are set by bindTags. */
    final class Reference<T> implements Holder<T> {
        private final ResourceKey<T> key;
        private final T value;
        /**
         * Starts with no tags; the game's Reference throws IllegalStateException when asked for
         * tags before they are bound.
         */
        private Set<TagKey<T>> tags = Set.of();

        public Reference(ResourceKey<T> key, T value) {
            this.key = key;
            this.value = value;
        }

        public ResourceKey<T> key() {
            return key;
        }

        @Override
        public T value() {
            return value;
        }

        @Override
        public boolean is(TagKey<T> tag) {
            return tags.contains(tag);
        }

        @Override
        public Stream<TagKey<T>> tags() {
            return tags.stream();
        }

        @Override
        public Optional<ResourceKey<T>> unwrapKey() {
            return Optional.of(key);
        }

        @Override
        public String getRegisteredName() {
            return key.location().toString();
        }

        /** Replaces the tags of this holder. */
        public void bindTags(Collection<TagKey<T>> newTags) {
            tags = Set.copyOf(new HashSet<>(newTags));
        }

        @Override
        public String toString() {
            return "Reference{" + key.location() + "}";
        }
    }
}
