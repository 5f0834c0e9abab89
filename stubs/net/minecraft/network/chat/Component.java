// Stand-in for net.minecraft.network.chat.Component.
package net.minecraft.network.chat;

import java.util.List;

/** A chat text. */
public interface Component {
    /** The plain text: literal text, or the translation key, followed by the appended parts. */
    String getString();

    List<Component> getSiblings();

    static MutableComponent literal(String text) {
        return new MutableComponent(text, null, new Object[0]);
    }

    static MutableComponent translatable(String key) {
        return new MutableComponent(null, key, new Object[0]);
    }

    static MutableComponent translatable(String key, Object... args) {
        return new MutableComponent(null, key, args);
    }

    static MutableComponent empty() {
        return literal("");
    }
}
