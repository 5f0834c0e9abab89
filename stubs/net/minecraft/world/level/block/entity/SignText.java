// Stand-in for net.minecraft.world.level.block.entity.SignText.
package net.minecraft.world.level.block.entity;

import java.util.Arrays;

import net.minecraft.network.chat.Component;

/** The four lines of one sign side; immutable, setMessage returns a copy. */
public final class SignText {
    private final Component[] messages;

    public SignText() {
        this(new Component[] {Component.literal(""), Component.literal(""), Component.literal(""), Component.literal("")});
    }

    private SignText(Component[] messages) {
        this.messages = messages;
    }

    /**
     * Ignores filtered; Minecraft returns its separately kept filtered lines when it is true.
     */
    public Component getMessage(int line, boolean filtered) {
        return messages[line];
    }

    public SignText setMessage(int line, Component text) {
        Component[] copy = Arrays.copyOf(messages, messages.length);
        copy[line] = text;
        return new SignText(copy);
    }
}
