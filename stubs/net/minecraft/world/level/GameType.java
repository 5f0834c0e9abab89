// Stand-in for net.minecraft.world.level.GameType.
package net.minecraft.world.level;

import java.util.Locale;

/** Game modes. */
public enum GameType {
    SURVIVAL, CREATIVE, ADVENTURE, SPECTATOR;

    public String getName() {
        return name().toLowerCase(Locale.ROOT);
    }
}
