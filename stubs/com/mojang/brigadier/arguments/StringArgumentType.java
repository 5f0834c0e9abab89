// Stand-in for com.mojang.brigadier.arguments.StringArgumentType.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.context.CommandContext;

/** A string argument: one word, or the rest of the line (greedy). */
public final class StringArgumentType implements ArgumentType<String> {
    private final boolean greedy;

    private StringArgumentType(boolean greedy) {
        this.greedy = greedy;
    }

    /** Everything up to the end of the line. */
    public static StringArgumentType greedyString() {
        return new StringArgumentType(true);
    }

    /** The parsed string argument of the context. */
    public static String getString(CommandContext<?> context, String name) {
        return context.getArgument(name, String.class);
    }

    @Override
    public String parse(String text) {
        return text;
    }

    @Override
    public boolean greedy() {
        return greedy;
    }
}
