// Stand-in for com.mojang.brigadier.builder.ArgumentBuilder.
package com.mojang.brigadier.builder;

import com.mojang.brigadier.Command;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

/** A node of the command tree: its requirement, its command and its child nodes. */
public abstract class ArgumentBuilder<S, T extends ArgumentBuilder<S, T>> {
    private final List<ArgumentBuilder<S, ?>> children = new ArrayList<>();
    private Command<S> command;
    private Predicate<S> requirement = s -> true;

    /** This builder, typed as itself. */
    protected abstract T getThis();

    /** Adds a child node. */
    public T then(ArgumentBuilder<S, ?> argument) {
        // A child with a name already present is kept apart here; real Brigadier merges it into
        // the existing node.
        children.add(argument);
        return getThis();
    }

    /** Sets the command run when the input ends at this node. */
    public T executes(Command<S> command) {
        this.command = command;
        return getThis();
    }

    /** Sets the test a source must pass to reach this node. */
    public T requires(Predicate<S> requirement) {
        this.requirement = requirement;
        return getThis();
    }

    /** The child nodes, in the order added. */
    public List<ArgumentBuilder<S, ?>> getArguments() {
        return children;
    }

    /** The command, or null when the input cannot end here. */
    public Command<S> getCommand() {
        return command;
    }

    /** The test a source must pass. */
    public Predicate<S> getRequirement() {
        return requirement;
    }
}
