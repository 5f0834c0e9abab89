// Stand-in for net.minecraft.server.level.ServerPlayer.
package net.minecraft.server.level;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.GameType;

/**
 * A player on the server. Host API: {@code new ServerPlayer(level, name)} (survival mode, at 0,0,0,
 * yaw 0 = facing south; not added to the level), then {@code moveTo}, {@code setGameMode}.
 */
public class ServerPlayer extends Player {
    private GameType gameMode = GameType.SURVIVAL;

    public ServerPlayer(ServerLevel level, String name) {
        // Unlike the real player, this drops the name.
        super(level);
    }

    public GameType gameMode() {
        return gameMode;
    }

    /** Switches the game mode; false if it was already that mode. */
    public boolean setGameMode(GameType mode) {
        if (mode == gameMode) return false;
        gameMode = mode;
        return true;
    }

    @Override
    public boolean isCreative() {
        return gameMode == GameType.CREATIVE;
    }
}
