// Stand-in for com.mojang.brigadier.Command.
package com.mojang.brigadier;

import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

/** The code a command node runs; returns the command's result. */
@FunctionalInterface
public interface Command<S> {
    /** The usual result of a command that succeeded. */
    int SINGLE_SUCCESS = 1;

    /** Runs the command with the parsed arguments. */
    int run(CommandContext<S> context) throws CommandSyntaxException;
}
