// Stand-in for net.minecraft.world.level.chunk.ChunkAccess.
package net.minecraft.world.level.chunk;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.attachment.AttachmentType;

import org.jetbrains.annotations.Nullable;

/** A chunk: blocks from y -64 to 319 and data attachments. */
public abstract class ChunkAccess {
    protected final ChunkPos chunkPos;
    private final Map<AttachmentType<?>, Object> attachments = new HashMap<>();

    protected ChunkAccess(ChunkPos chunkPos) {
        this.chunkPos = chunkPos;
    }

    public ChunkPos getPos() {
        return chunkPos;
    }

    public abstract BlockState getBlockState(BlockPos pos);

    /** Raw write (no hooks, no block entities); returns the old state. */
    public abstract @Nullable BlockState setBlockState(BlockPos pos, BlockState state, boolean isMoving);

    public int getMinBuildHeight() {
        // Fixed here for every chunk. Minecraft takes the bounds from the level, so they differ by
        // dimension.
        return -64;
    }

    public int getMaxBuildHeight() {
        return 320;
    }

    /** The attached value; the type's default is created and stored on first access. */
    @SuppressWarnings("unchecked")
    public <T> T getData(AttachmentType<T> type) {
        return (T) attachments.computeIfAbsent(type, t -> type.createDefault());
    }

    public <T> T getData(Supplier<AttachmentType<T>> type) {
        return getData(type.get());
    }

    /** Sets the value and returns the previous one (or null). */
    @SuppressWarnings("unchecked")
    public <T> @Nullable T setData(AttachmentType<T> type, T value) {
        return (T) attachments.put(type, value);
    }

    public <T> @Nullable T setData(Supplier<AttachmentType<T>> type, T value) {
        return setData(type.get(), value);
    }
}
