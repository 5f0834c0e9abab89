// Stand-in for com.mojang.brigadier.CommandDispatcher.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.ArgumentBuilder;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.builder.RequiredArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds the command tree and runs command lines. The input is split at spaces; at each node a
 * child literal equal to the next word wins over an argument, and a greedy argument takes the rest
 * of the line. Nodes whose requirement the source fails are invisible.
 */
public class CommandDispatcher<S> {
    private final LiteralArgumentBuilder<S> root = LiteralArgumentBuilder.literal("");

    /** Adds a top-level command. */
    public LiteralArgumentBuilder<S> register(LiteralArgumentBuilder<S> command) {
        root.then(command);
        return command;
    }

    /**
     * Parses the line (without a leading '/') and runs the command it ends at.
     *
     * @throws CommandSyntaxException on an unknown or incomplete command, a bad argument or a
     *                                requirement the source fails
     */
    public int execute(String input, S source) throws CommandSyntaxException {
        ArgumentBuilder<S, ?> node = root;
        Map<String, Object> args = new HashMap<>();
        int pos = 0;
        while (true) {
            while (pos < input.length() && input.charAt(pos) == ' ') pos++;
            if (pos >= input.length()) break;
            int end = input.indexOf(' ', pos);
            if (end < 0) end = input.length();
            String token = input.substring(pos, end);
            ArgumentBuilder<S, ?> next = null;
            CommandSyntaxException error = null;
            for (ArgumentBuilder<S, ?> child : node.getArguments()) {
                if (child instanceof LiteralArgumentBuilder<?> lit && lit.getLiteral().equals(token)
                        && child.getRequirement().test(source)) {
                    next = child;
                    pos = end;
                    break;
                }
            }
            for (ArgumentBuilder<S, ?> child : node.getArguments()) {
                if (next != null) break;
                if (!(child instanceof RequiredArgumentBuilder<?, ?> arg) || !child.getRequirement().test(source)) continue;
                boolean greedy = arg.getType().greedy();
                try {
                    args.put(arg.getName(), arg.getType().parse(greedy ? input.substring(pos) : token));
                    next = child;
                    pos = greedy ? input.length() : end;
                } catch (CommandSyntaxException e) {
                    error = e;
                }
            }
            if (next == null) {
                throw error != null ? error : new CommandSyntaxException("Unknown or incomplete command at position " + pos + ": " + input);
            }
            node = next;
        }
        if (node == root || node.getCommand() == null) {
            throw new CommandSyntaxException("Unknown or incomplete command: " + input);
        }
        return node.getCommand().run(new CommandContext<>(source, args));
    }
}
