// Stand-in for net.minecraft.world.entity.player.Player.
package net.minecraft.world.entity.player;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

/** A player. */
public abstract class Player extends Entity {
    /**
     * Takes only the level; the game's Player constructor also takes a position, a yaw and a
     * GameProfile.
     */
    protected Player(Level level) {
        super(EntityType.PLAYER, level);
    }

    public abstract boolean isCreative();
}
