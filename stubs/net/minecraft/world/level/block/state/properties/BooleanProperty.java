// Stand-in for net.minecraft.world.level.block.state.properties.BooleanProperty.
package net.minecraft.world.level.block.state.properties;

import java.util.List;

/** A true/false property (false is the first value). */
public final class BooleanProperty extends Property<Boolean> {
    /**
     * False comes first; Minecraft lists true first, so state order differs.
     */
    private static final List<Boolean> VALUES = List.of(false, true);

    private BooleanProperty(String name) {
        super(name, Boolean.class);
    }

    public static BooleanProperty create(String name) {
        return new BooleanProperty(name);
    }

    @Override
    public List<Boolean> getPossibleValues() {
        return VALUES;
    }

    @Override
    public String getName(Boolean value) {
        return value.toString();
    }
}
