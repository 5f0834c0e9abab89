// Stand-in for com.mojang.brigadier.context.CommandContext.
package com.mojang.brigadier.context;

import java.util.Map;

/** The source and the parsed arguments of one command run. */
public class CommandContext<S> {
    private final S source;
    private final Map<String, Object> arguments;

    /** Creates a context over the source and the parsed arguments by name. */
    public CommandContext(S source, Map<String, Object> arguments) {
        this.source = source;
        this.arguments = arguments;
    }

    /** The source the command runs as. */
    public S getSource() {
        return source;
    }

    /** The parsed value of the named argument; IllegalArgumentException when absent or of another type. */
    public <V> V getArgument(String name, Class<V> clazz) {
        Object value = arguments.get(name);
        if (value == null) throw new IllegalArgumentException("No such argument '" + name + "' exists on this command");
        // Primitive classes such as int.class fail this test; real Brigadier wraps them first.
        if (!clazz.isInstance(value)) throw new IllegalArgumentException("Argument '" + name + "' is not a " + clazz.getSimpleName());
        return clazz.cast(value);
    }
}
