// Stand-in for net.neoforged.neoforge.attachment.AttachmentType.
package net.neoforged.neoforge.attachment;

import com.mojang.serialization.Codec;

import java.util.function.Supplier;

/** A kind of data attached to chunks: a default value (the stand-in keeps no codec). */
public final class AttachmentType<T> {
    private final Supplier<T> defaultValue;

    private AttachmentType(Builder<T> builder) {
        this.defaultValue = builder.defaultValue;
    }

    public static <T> Builder<T> builder(Supplier<T> defaultValue) {
        return new Builder<>(defaultValue);
    }

    /** A new default value. */
    public T createDefault() {
        return defaultValue.get();
    }

    /** Builds an attachment type. */
    public static final class Builder<T> {
        private final Supplier<T> defaultValue;

        private Builder(Supplier<T> defaultValue) {
            this.defaultValue = defaultValue;
        }

        /**
         * The codec is ignored in this stub, unlike NeoForge, which saves and loads values with
         * it.
         */
        public Builder<T> serialize(Codec<T> codec) {
            return this;
        }

        public AttachmentType<T> build() {
            return new AttachmentType<>(this);
        }
    }
}
