// Stand-in for net.minecraft.network.chat.MutableComponent.
package net.minecraft.network.chat;

import net.minecraft.ChatFormatting;

import org.jetbrains.annotations.Nullable;

/** A literal or translatable text (formats are accepted but not kept). */
public class MutableComponent implements Component {
    private final @Nullable String text;
    private final @Nullable String key;

    MutableComponent(@Nullable String text, @Nullable String key) {
        this.text = text;
        this.key = key;
    }

    public MutableComponent withStyle(ChatFormatting... formatting) {
        // The formatting is ignored here; the real method adds it to the style.
        return this;
    }

    @Override
    public String getString() {
        return text != null ? text : key;
    }

    @Override
    public String toString() {
        return getString();
    }
}
