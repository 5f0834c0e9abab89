// Stand-in for net.minecraft.network.chat.Component.
package net.minecraft.network.chat;

/** A chat text. */
public interface Component {
    /** The plain text: literal text, or the translation key. */
    String getString();

    static MutableComponent literal(String text) {
        return new MutableComponent(text, null);
    }

    /**
     * The real text resolves keys through the loaded language.
     */
    static MutableComponent translatable(String key) {
        return new MutableComponent(null, key);
    }
}
