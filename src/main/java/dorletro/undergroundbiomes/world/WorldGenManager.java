package dorletro.undergroundbiomes.world;

import com.mojang.logging.LogUtils;

import dorletro.undergroundbiomes.api.UndergroundBiomeSet;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.chunk.LevelChunk;
import net.neoforged.neoforge.event.level.ChunkEvent;
import net.neoforged.neoforge.event.level.LevelEvent;

import org.slf4j.Logger;

/**
 * The UB world generator of one dimension (the overworld): ubifies new chunks and, on request,
 * re-applies the strata. Chunks it processed carry {@link ModAttachments#UBIFY_STAMP}.
 */
public final class WorldGenManager {

    private static final Logger LOG = LogUtils.getLogger();
    /** Zoom steps of the biome layers; cells end up 2^(size+2) blocks wide. */
    private static final int BIOME_SIZE = 3;
    /** Stamp value of a ubified chunk. */
    private static final String STAMP = "ubified";
    /**
     * One manager per dimension id; a second load of the same dimension replaces the earlier
     * manager and its replacer.
     */
    private static final Map<ResourceLocation, WorldGenManager> MANAGERS = new ConcurrentHashMap<>();

    private final UBStoneReplacer replacer;

    private WorldGenManager(long seed) {
        // With BIOME_SIZE 3, biome cells are 2^(3+2) = 32 blocks wide.
        replacer = new TraditionalStoneReplacer(seed, BIOME_SIZE, new UndergroundBiomeSet());
    }

    /** Creates the manager of an overworld ServerLevel from its seed. */
    public static void onLevelLoad(LevelEvent.Load event) {
        // Only the overworld gets a manager, so managerForDimension returns null elsewhere and
        // those chunks are left as generated.
        if (event.getLevel() instanceof ServerLevel level && Level.OVERWORLD.equals(level.dimension())) {
            MANAGERS.put(level.dimension().location(), new WorldGenManager(level.getSeed()));
            LOG.info("[UB] world generation active in {}", level.dimension().location());
        }
    }

    /** Ubifies each new chunk of a level that has a manager. */
    public static void onChunkLoad(ChunkEvent.Load event) {
        // Only freshly generated full chunks are ubified here; chunks read back from disk are not
        // reprocessed on load.
        if (!event.isNewChunk() || !(event.getLevel() instanceof ServerLevel level)
                || !(event.getChunk() instanceof LevelChunk chunk)) return;
        WorldGenManager manager = managerForDimension(level.dimension().location());
        if (manager != null) manager.process(level, chunk, false);
    }

    /** The manager of the dimension, or null where UB does not generate. */
    public static WorldGenManager managerForDimension(ResourceLocation dimensionId) {
        return MANAGERS.get(dimensionId);
    }

    /**
     * Ubifies the chunk and stamps it. A stamped chunk is only redone when {@code force} is set;
     * otherwise just its pending ores are retried. Returns whether the full pass ran.
     */
    public boolean doProcess(ServerLevel level, int chunkX, int chunkZ, boolean force) {
        return process(level, level.getChunk(chunkX, chunkZ), force);
    }

    /**
     * Re-applies the strata to the chunk's UB stones and moves its UB ores into the stone now
     * around them. Without {@code force} only stamped chunks are touched. Returns whether it ran.
     */
    public boolean reStrata(ServerLevel level, int chunkX, int chunkZ, boolean force) {
        LevelChunk chunk = level.getChunk(chunkX, chunkZ);
        // Without force, a chunk that was never ubified is skipped, so strata are not applied over
        // vanilla stone.
        if (!force && !STAMP.equals(chunk.getData(ModAttachments.UBIFY_STAMP))) return false;
        replacer.reStrataChunk(chunk);
        return true;
    }

    private boolean process(ServerLevel level, LevelChunk chunk, boolean force) {
        // A stamped chunk is not replaced again, but its pending ores are retried on every call.
        if (!force && STAMP.equals(chunk.getData(ModAttachments.UBIFY_STAMP))) {
            replacer.redoPending(level, chunk);
            return false;
        }
        replacer.replaceChunk(level, chunk);
        // The stamp is set only after replaceChunk returns, so a pass that throws leaves the chunk
        // unstamped and the next call runs the full pass again.
        chunk.setData(ModAttachments.UBIFY_STAMP, STAMP);
        return true;
    }
}
