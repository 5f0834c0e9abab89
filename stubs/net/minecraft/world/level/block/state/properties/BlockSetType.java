// Stand-in for net.minecraft.world.level.block.state.properties.BlockSetType.
package net.minecraft.world.level.block.state.properties;

/** The material set of buttons, doors and plates. */
public record BlockSetType(String name) {
    /**
     * This record holds only a name. Minecraft's also carries the set's sounds and opening rules.
     */
    public static final BlockSetType STONE = new BlockSetType("stone");
}
