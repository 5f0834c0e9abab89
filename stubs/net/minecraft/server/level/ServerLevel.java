// Stand-in for net.minecraft.server.level.ServerLevel.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.Holder;
import net.minecraft.core.MappedRegistry;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.PointedDripstoneBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.DripstoneThickness;
import net.minecraft.world.level.chunk.LevelChunk;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.level.material.FluidState;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.level.ChunkEvent;
import net.neoforged.neoforge.event.level.LevelEvent;

import org.jetbrains.annotations.Nullable;

/**
 * A server level: chunks made on first access by a fixed terrain rule ({@link #generate}), blocks,
 * block entities, entities, one configurable biome and a registry access with the enchantments.
 * Host API: {@code new ServerLevel(server or null, Level.OVERWORLD, seed)} posts LevelEvent.Load;
 * each new chunk posts ChunkEvent.Load(chunk, true) after it is filled and stored.
 */
public class ServerLevel extends Level {
    /** The 19 single blocks every chunk holds at {@link #featurePos}. */
    public static final List<Block> FEATURE_BLOCKS = List.of(Blocks.COBBLESTONE, Blocks.MOSSY_COBBLESTONE,
            Blocks.STONE_BRICKS, Blocks.STONE_SLAB, Blocks.STONE_STAIRS, Blocks.COBBLESTONE_WALL, Blocks.STONE_BUTTON,
            Blocks.INFESTED_STONE, Blocks.GRAVEL, Blocks.SAND, Blocks.CLAY, Blocks.SUSPICIOUS_SAND,
            Blocks.SUSPICIOUS_GRAVEL, Blocks.SANDSTONE, Blocks.CHISELED_SANDSTONE, Blocks.CUT_SANDSTONE,
            Blocks.SMOOTH_SANDSTONE, Blocks.COAL_ORE, Blocks.DIAMOND_ORE);
    private static final List<Block> ORES = List.of(Blocks.COAL_ORE, Blocks.IRON_ORE, Blocks.COPPER_ORE,
            Blocks.LAPIS_ORE, Blocks.REDSTONE_ORE, Blocks.GOLD_ORE, Blocks.DIAMOND_ORE, Blocks.EMERALD_ORE);
    private static final List<Block> PATCHES = List.of(Blocks.GRANITE, Blocks.DIORITE, Blocks.ANDESITE);

    private final ResourceKey<Level> dimension;
    private final long seed;
    private final RandomSource random;
    private final Map<Long, LevelChunk> chunks = new HashMap<>();
    private final List<Entity> entities = new ArrayList<>();
    private final MappedRegistry<Biome> biomes = new MappedRegistry<>(Registries.BIOME);
    private final RegistryAccess registryAccess;
    private Holder<Biome> biome;
    private int updateDepth;

    public ServerLevel(@Nullable MinecraftServer server, ResourceKey<Level> dimension, long seed) {
        this.dimension = dimension;
        this.seed = seed;
        this.random = RandomSource.create(seed);
        MappedRegistry<Enchantment> enchantments = new MappedRegistry<>(Registries.ENCHANTMENT);
        enchantments.register(Enchantments.SILK_TOUCH, new Enchantment(1));
        enchantments.register(Enchantments.FORTUNE, new Enchantment(3));
        // Only these registries; the real access holds every registry.
        this.registryAccess = RegistryAccess.fromRegistries(BuiltInRegistries.BLOCK, BuiltInRegistries.ITEM,
                BuiltInRegistries.CREATIVE_MODE_TAB, enchantments, biomes);
        setBiome(ResourceLocation.withDefaultNamespace("plains"));
        NeoForge.EVENT_BUS.post(new LevelEvent.Load(this));
    }

    public long getSeed() {
        return seed;
    }

    @Override
    public ResourceKey<Level> dimension() {
        return dimension;
    }

    @Override
    public RandomSource getRandom() {
        return random;
    }

    @Override
    public RegistryAccess registryAccess() {
        return registryAccess;
    }

    /** Makes the biome (registered in this level's biome registry if new) the biome of every position. */
    public void setBiome(ResourceLocation id) {
        biome = biomes.getHolder(id).orElseGet(() -> biomes.register(ResourceKey.create(Registries.BIOME, id), new Biome()));
    }

    @Override
    public Holder<Biome> getBiome(BlockPos pos) {
        return biome;
    }

    @Override
    public int getMinBuildHeight() {
        return -64;
    }

    @Override
    public int getMaxBuildHeight() {
        return 320;
    }

    /** The chunk; a new one is generated, stored, then announced with ChunkEvent.Load(chunk, true). */
    public LevelChunk getChunk(int chunkX, int chunkZ) {
        long key = ChunkPos.asLong(chunkX, chunkZ);
        LevelChunk chunk = chunks.get(key);
        if (chunk == null) {
            chunk = new LevelChunk(this, new ChunkPos(chunkX, chunkZ));
            generate(chunk);
            chunks.put(key, chunk);
            NeoForge.EVENT_BUS.post(new ChunkEvent.Load(chunk, true));
        }
        return chunk;
    }

    public LevelChunk getChunkAt(BlockPos pos) {
        return getChunk(pos.getX() >> 4, pos.getZ() >> 4);
    }

    private boolean outOfHeight(BlockPos pos) {
        return pos.getY() < getMinBuildHeight() || pos.getY() >= getMaxBuildHeight();
    }

    @Override
    public BlockState getBlockState(BlockPos pos) {
        // Outside the height the real level gives void air, not air.
        return outOfHeight(pos) ? Blocks.AIR.defaultBlockState() : getChunkAt(pos).getBlockState(pos);
    }

    @Override
    public FluidState getFluidState(BlockPos pos) {
        return getBlockState(pos).getFluidState();
    }

    /**
     * Writes the state, replaces the block entity when the block changes (chest, furnaces and sign
     * get one), calls {@code state.onPlace}; with flag bit 1 the six neighbours get updateShape
     * and their new states are written the same way. False when nothing changed.
     */
    @Override
    public boolean setBlock(BlockPos pos, BlockState state, int flags) {
        if (outOfHeight(pos)) return false;
        LevelChunk chunk = getChunkAt(pos);
        BlockState old = chunk.setBlockState(pos, state, false);
        if (old == state) return false;
        if (old.getBlock() != state.getBlock() || chunk.getBlockEntity(pos) == null) {
            chunk.removeBlockEntity(pos);
            if (state.getBlock() instanceof EntityBlock eb) {
                BlockEntity be = eb.newBlockEntity(pos, state);
                if (be != null) {
                    chunk.setBlockEntity(be);
                }
            }
        }
        state.onPlace(this, pos, old, false);
        // Real levels use bit 1 for neighborChanged and run updateShape unless bit 16 is set; here
        // bit 1 gates updateShape.
        if ((flags & Block.UPDATE_NEIGHBORS) != 0 && updateDepth < 64) {
            updateDepth++;
            try {
                for (Direction d : Direction.values()) {
                    BlockPos np = pos.relative(d);
                    BlockState ns = getBlockState(np);
                    BlockState updated = ns.updateShape(d.getOpposite(), state, this, np, pos);
                    if (updated != ns) setBlock(np, updated, flags);
                }
            } finally {
                updateDepth--;
            }
        }
        return true;
    }

    @Override
    public @Nullable BlockEntity getBlockEntity(BlockPos pos) {
        return outOfHeight(pos) ? null : getChunkAt(pos).getBlockEntity(pos);
    }

    @Override
    public boolean addFreshEntity(Entity entity) {
        // Always accepted; the real level can refuse, as for a duplicate UUID or a cancelled join
        // event.
        entities.add(entity);
        return true;
    }

    public List<Entity> getAllEntities() {
        return Collections.unmodifiableList(new ArrayList<>(entities));
    }

    @Override
    public void scheduleTick(BlockPos pos, Fluid fluid, int delay) {
        // the stand-in runs no scheduled ticks
    }

    /** The local position (chunk x, y, chunk z) of FEATURE_BLOCKS[i], made world-absolute for the chunk. */
    public static BlockPos featurePos(ChunkPos chunk, int i) {
        return new BlockPos(chunk.getMinBlockX() + 1 + 2 * (i % 7), 10, chunk.getMinBlockZ() + 2 + 2 * (i / 7));
    }

    /**
     * Terrain rule of a new chunk (x, z local 0..15, y world height):
     * <ul>
     *   <li>y = -64 bedrock; y = -63..62 stone; y = 63 grass_block (snowy=false); air above.</li>
     *   <li>Patches: each 8×8×8 cell (coordinates floor-divided by 8) below y 63 is granite, diorite or
     *       andesite when hash(seed, cell) mod 16 is 0, 1 or 2.</li>
     *   <li>Ores: a block at y -63..62 with (hash(seed, x, y, z) &amp; 255) &lt; 2 becomes one of the 8
     *       vanilla stone ores (coal, iron, copper, lapis, redstone, gold, diamond, emerald).</li>
     *   <li>Fixed features in every chunk: the box local x 0..15, z 1..11, y 9..12 is plain stone; in it
     *       FEATURE_BLOCKS[i] (default state) sits at local x = 1 + 2·(i mod 7), y = 10,
     *       z = 2 + 2·(i div 7) (see {@link #featurePos}); a pointed dripstone pair points down at
     *       local x 8, z 10: y 11 thickness FRUSTUM, y 10 thickness TIP (vertical_direction=down).</li>
     * </ul>
     */
    private void generate(LevelChunk chunk) {
        int minX = chunk.getPos().getMinBlockX();
        int minZ = chunk.getPos().getMinBlockZ();
        BlockState stone = Blocks.STONE.defaultBlockState();
        for (int lx = 0; lx < 16; lx++) {
            for (int lz = 0; lz < 16; lz++) {
                int x = minX + lx;
                int z = minZ + lz;
                chunk.setBlockState(new BlockPos(x, -64, z), Blocks.BEDROCK.defaultBlockState(), false);
                chunk.setBlockState(new BlockPos(x, 63, z), Blocks.GRASS_BLOCK.defaultBlockState(), false);
                for (int y = -63; y <= 62; y++) {
                    BlockState s = stone;
                    boolean featureBox = lz >= 1 && lz <= 11 && y >= 9 && y <= 12;
                    if (!featureBox) {
                        long ore = hash(x, y, z, 2);
                        long cell = Long.remainderUnsigned(hash(x >> 3, y >> 3, z >> 3, 1), 16);
                        if ((ore & 255) < 2) s = ORES.get((int) ((ore >>> 8) & 7)).defaultBlockState();
                        else if (cell < 3) s = PATCHES.get((int) cell).defaultBlockState();
                    }
                    chunk.setBlockState(new BlockPos(x, y, z), s, false);
                }
            }
        }
        for (int i = 0; i < FEATURE_BLOCKS.size(); i++) {
            chunk.setBlockState(featurePos(chunk.getPos(), i), FEATURE_BLOCKS.get(i).defaultBlockState(), false);
        }
        BlockState drip = Blocks.POINTED_DRIPSTONE.defaultBlockState().setValue(PointedDripstoneBlock.TIP_DIRECTION, Direction.DOWN);
        chunk.setBlockState(new BlockPos(minX + 8, 11, minZ + 10), drip.setValue(PointedDripstoneBlock.THICKNESS, DripstoneThickness.FRUSTUM), false);
        chunk.setBlockState(new BlockPos(minX + 8, 10, minZ + 10), drip.setValue(PointedDripstoneBlock.THICKNESS, DripstoneThickness.TIP), false);
    }

    /** A well-mixed hash of the seed, a position and a salt. */
    private long hash(int x, int y, int z, int salt) {
        long h = seed ^ (x * 0x9E3779B97F4A7C15L) ^ (y * 0xC2B2AE3D27D4EB4FL) ^ (z * 0x165667B19E3779F9L) ^ (salt * 0xD6E8FEB86659FD93L);
        h = (h ^ (h >>> 30)) * 0xBF58476D1CE4E5B9L;
        h = (h ^ (h >>> 27)) * 0x94D049BB133111EBL;
        return h ^ (h >>> 31);
    }
}
