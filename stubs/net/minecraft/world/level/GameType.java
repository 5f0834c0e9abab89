// Stand-in for net.minecraft.world.level.GameType.
package net.minecraft.world.level;

/** Game modes. */
public enum GameType {
    /**
     * The game also has ADVENTURE and SPECTATOR.
     */
    SURVIVAL, CREATIVE
}
