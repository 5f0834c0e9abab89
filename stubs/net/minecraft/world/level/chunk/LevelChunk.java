// Stand-in for net.minecraft.world.level.chunk.LevelChunk.
package net.minecraft.world.level.chunk;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

import org.jetbrains.annotations.Nullable;

/**
 * A chunk of a ServerLevel. Blocks are stored per 16-high section (24 sections, y -64..319) as
 * state ids; an empty section is all air. Positions may be given in world or chunk-local x/z
 * (only the low 4 bits are used); y is the world height.
 */
public class LevelChunk extends ChunkAccess {
    private static final int MIN_Y = -64;
    private static final int SECTIONS = 24;
    private final ServerLevel level;
    private final int[][] sections = new int[SECTIONS][];
    private final Map<BlockPos, BlockEntity> blockEntities = new HashMap<>();

    public LevelChunk(ServerLevel level, ChunkPos pos) {
        super(pos);
        this.level = level;
    }

    public ServerLevel getLevel() {
        return level;
    }

    private static int index(BlockPos pos) {
        return ((pos.getY() & 15) << 8) | ((pos.getZ() & 15) << 4) | (pos.getX() & 15);
    }

    /** Air outside the height range. */
    @Override
    public BlockState getBlockState(BlockPos pos) {
        int s = (pos.getY() - MIN_Y) >> 4;
        if (s < 0 || s >= SECTIONS || sections[s] == null) return Blocks.AIR.defaultBlockState();
        int id = sections[s][index(pos)];
        return id == 0 ? Blocks.AIR.defaultBlockState() : BlockState.byId(id - 1);
    }

    /** Raw write; returns the old state, or null outside the height range. */
    @Override
    public @Nullable BlockState setBlockState(BlockPos pos, BlockState state, boolean isMoving) {
        int s = (pos.getY() - MIN_Y) >> 4;
        if (s < 0 || s >= SECTIONS) return null;
        // Minecraft returns null when nothing changes and also runs onPlace and block-entity
        // updates. This stub always returns the old state and does neither.
        BlockState old = getBlockState(pos);
        if (sections[s] == null) {
            if (state.isAir()) return old;
            sections[s] = new int[4096];
        }
        sections[s][index(pos)] = state.isAir() ? 0 : state.getId() + 1;
        return old;
    }

    public @Nullable BlockEntity getBlockEntity(BlockPos pos) {
        return blockEntities.get(pos);
    }

    public void setBlockEntity(BlockEntity blockEntity) {
        blockEntities.put(blockEntity.getBlockPos(), blockEntity);
    }

    public void removeBlockEntity(BlockPos pos) {
        blockEntities.remove(pos);
    }
}
