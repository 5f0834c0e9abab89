// Stand-in for net.minecraft.world.item.context.BlockPlaceContext.
package net.minecraft.world.item.context;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

/** Where a block is being placed: level, position and the face that was clicked. */
public class BlockPlaceContext {
    private final Level level;
    private final BlockPos pos;
    private final Direction clickedFace;

    public BlockPlaceContext(Level level, BlockPos pos, Direction clickedFace) {
        this(null, level, pos, clickedFace);
    }

    /**
     * Drops the player, which the game's context keeps and returns from getPlayer.
     */
    public BlockPlaceContext(@Nullable Player player, Level level, BlockPos pos, Direction clickedFace) {
        this.level = level;
        this.pos = pos;
        this.clickedFace = clickedFace;
    }

    public Level getLevel() {
        return level;
    }

    public BlockPos getClickedPos() {
        return pos;
    }

    public Direction getClickedFace() {
        return clickedFace;
    }
}
