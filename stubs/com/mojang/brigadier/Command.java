// Stand-in for com.mojang.brigadier.Command.
package com.mojang.brigadier;

import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

/** The code a command node runs; returns the command's result. */
@FunctionalInterface
public interface Command<S> {
    /** Runs the command with the parsed arguments. */
    int run(CommandContext<S> context) throws CommandSyntaxException;
}
