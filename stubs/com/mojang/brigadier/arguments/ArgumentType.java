// Stand-in for com.mojang.brigadier.arguments.ArgumentType.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

/** Parses one argument from its text: one token, or the rest of the line when {@link #greedy()}. */
public interface ArgumentType<T> {
    /** Parses the argument's text. */
    T parse(String text) throws CommandSyntaxException;

    /** Whether the argument takes the rest of the line instead of one token. */
    default boolean greedy() {
        // Real Brigadier has no such method; its types read from a StringReader.
        return false;
    }
}
