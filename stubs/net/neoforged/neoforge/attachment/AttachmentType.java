// Stand-in for net.neoforged.neoforge.attachment.AttachmentType.
package net.neoforged.neoforge.attachment;

import com.mojang.serialization.Codec;

import java.util.function.Supplier;

import org.jetbrains.annotations.Nullable;

/** A kind of data attached to chunks: a default value and an optional codec. */
public final class AttachmentType<T> {
    private final Supplier<T> defaultValue;
    private final @Nullable Codec<T> codec;

    private AttachmentType(Builder<T> builder) {
        this.defaultValue = builder.defaultValue;
        this.codec = builder.codec;
    }

    public static <T> Builder<T> builder(Supplier<T> defaultValue) {
        return new Builder<>(defaultValue);
    }

    /** A new default value. */
    public T createDefault() {
        return defaultValue.get();
    }

    public @Nullable Codec<T> codec() {
        return codec;
    }

    /** Builds an attachment type. */
    public static final class Builder<T> {
        private final Supplier<T> defaultValue;
        private @Nullable Codec<T> codec;

        private Builder(Supplier<T> defaultValue) {
            this.defaultValue = defaultValue;
        }

        public Builder<T> serialize(Codec<T> codec) {
            this.codec = codec;
            return this;
        }

        public AttachmentType<T> build() {
            return new AttachmentType<>(this);
        }
    }
}
