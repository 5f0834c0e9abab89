// Stand-in for com.mojang.brigadier.exceptions.CommandSyntaxException.
package com.mojang.brigadier.exceptions;

/** Thrown when a command line does not parse: unknown command, bad argument or missing permission. */
public class CommandSyntaxException extends Exception {
    /** Creates the exception with its message. */
    public CommandSyntaxException(String message) {
        super(message);
    }
}
