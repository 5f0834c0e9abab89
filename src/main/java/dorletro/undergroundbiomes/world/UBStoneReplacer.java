package dorletro.undergroundbiomes.world;

import com.mojang.logging.LogUtils;

import dorletro.undergroundbiomes.intermod.ModOreRegistrar;
import dorletro.undergroundbiomes.intermod.OresRegistry;
import dorletro.undergroundbiomes.intermod.gtceu.GTCEuOreSwap;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Function;
import java.util.function.Predicate;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.level.chunk.LevelChunk;
import net.neoforged.fml.loading.FMLPaths;
import net.neoforged.neoforge.common.Tags;

import org.slf4j.Logger;

/**
 * Base of the stone replacers: turns the vanilla stone of a chunk into the strata of the
 * underground biome of each column, re-hosts ores in that stone and swaps stone-based blocks
 * for the stone's variants.
 */
abstract class UBStoneReplacer {

    private static final Logger LOG = LogUtils.getLogger();
    private static final String UB = "undergroundbiomes";

    /** Vanilla blocks replaced by the strata stone itself. */
    private static final Set<String> VANILLA_STONES = Set.of("stone", "granite", "diorite", "andesite");

    /** Vanilla block path → the style (plus id suffix) it takes in the strata stone, and its switch. */
    private static final Map<String, Rule> RULES = Map.ofEntries(
            rule("cobblestone", StoneStyle.COBBLE, "", WorldGenSettings::replaceCobblestone, null),
            rule("stone_bricks", StoneStyle.BRICK, "", WorldGenSettings::replaceStoneBrick, null),
            rule("stone_slab", StoneStyle.STONE, "_slab", WorldGenSettings::replaceStoneSlab, null),
            rule("stone_stairs", StoneStyle.STONE, "_stairs", WorldGenSettings::replaceStoneSlab, null),
            rule("cobblestone_wall", StoneStyle.WALL, "", WorldGenSettings::replaceStoneWall, null),
            rule("stone_brick_wall", StoneStyle.BRICK, "_wall", WorldGenSettings::replaceStoneWall, null),
            rule("stone_button", StoneStyle.BUTTON, "", WorldGenSettings::replaceStoneWall, null),
            rule("infested_stone", StoneStyle.MONSTER_STONE, "", WorldGenSettings::replaceInfestedStone, null),
            rule("mossy_cobblestone", StoneStyle.MOSSY_COBBLE, "", WorldGenSettings::replaceMossyCobblestone, null),
            rule("gravel", StoneStyle.GRAVEL, "", WorldGenSettings::replaceGravel,
                    WorldGenSettings::replaceGravelExcludedBiomes),
            rule("sand", StoneStyle.SAND, "", WorldGenSettings::replaceSand,
                    WorldGenSettings::replaceSandExcludedBiomes),
            rule("clay", StoneStyle.CLAY, "", WorldGenSettings::replaceClay,
                    WorldGenSettings::replaceClayExcludedBiomes),
            rule("suspicious_sand", StoneStyle.SUSPICIOUS_SAND, "", WorldGenSettings::replaceSuspiciousSand, null),
            rule("suspicious_gravel", StoneStyle.SUSPICIOUS_GRAVEL, "", WorldGenSettings::replaceSuspiciousGravel, null),
            rule("sandstone", StoneStyle.SANDSTONE, "", WorldGenSettings::replaceSandstone, null),
            rule("cut_sandstone", StoneStyle.CUT_SANDSTONE, "", WorldGenSettings::replaceSandstone, null),
            rule("smooth_sandstone", StoneStyle.SMOOTH_SANDSTONE, "", WorldGenSettings::replaceSandstone, null),
            rule("chiseled_sandstone", StoneStyle.CHISELED_SANDSTONE, "", WorldGenSettings::replaceSandstone, null),
            rule("pointed_dripstone", StoneStyle.DRIPSTONE, "", WorldGenSettings::replaceDripstone, null));

    /** The biomes, indexed by the values getBiomeValues returns. */
    protected final GenLayerUndergroundBiomes.UBBiome[] biomeList;
    private final LayeredNoise noise;
    private final FlatStoneMapper stoneMapper;
    private final OreReplacer oreReplacer;
    private final WorldGenSettings settings;
    /** Every block the strata can place. */
    private final Set<Block> ubStones = new HashSet<>();

    /**
     * allowedBiomes is held by reference, and the values from getBiomeValues index into it.
     */
    UBStoneReplacer(GenLayerUndergroundBiomes.UBBiome[] allowedBiomes, LayeredNoise noise,
            FlatStoneMapper stoneMapper, OreReplacer oreReplacer, WorldGenSettings settings) {
        this.biomeList = allowedBiomes;
        this.noise = noise;
        this.stoneMapper = stoneMapper;
        this.oreReplacer = oreReplacer;
        this.settings = settings;
        for (GenLayerUndergroundBiomes.UBBiome biome : allowedBiomes) {
            // Every filler is recorded, so reStrataChunk and the grass rule recognise any stone
            // the strata placed.
            ubStones.add(biome.filler.getBlock());
            // A biome without strata adds only its filler.
            if (biome.strata == null) continue;
            for (GenLayerUndergroundBiomes.StrataLayer layer : biome.strata) ubStones.add(layer.filler.getBlock());
        }
    }

    /** The 256 biome indices of the chunk's columns, index {@code x + z * 16} within the chunk. */
    public abstract int[] getBiomeValues(LevelChunk chunk);

    /** The biome of the block column at (x, z). */
    public abstract GenLayerUndergroundBiomes.UBBiome ubBiomeAt(int x, int z);

    /**
     * Ubifies the chunk: vanilla stone becomes the strata stone, ores become their variant in it
     * and stone-based blocks its styled variant, from the bottom up to generationHeight.
     */
    void replaceChunk(ServerLevel level, LevelChunk chunk) {
        // The full pass visits every pending position again, re-adding those that still fail.
        oreReplacer.pendingRedo(level).remove(chunk.getPos());
        pass(chunk, (pos, state, stone, below) -> replacement(level, chunk, pos, state, stone, below));
    }

    /** Retries the ores of the chunk that an earlier pass could not replace. */
    void redoPending(ServerLevel level, LevelChunk chunk) {
        // Removing the list takes each position once. ore() re-queues any that still fail.
        List<BlockPos> redo = oreReplacer.pendingRedo(level).remove(chunk.getPos());
        if (redo == null) return;
        for (BlockPos pos : redo) {
            // Uses the same shift as pass(), so the position gets the same layer stone as the full
            // pass gave it.
            BlockState stone = ubBiomeAt(pos.getX(), pos.getZ())
                    .getStrataBlockAtLayer(pos.getY() + heightShift(pos.getX(), pos.getZ()));
            BlockState state = chunk.getBlockState(pos);
            BlockState out = ore(level, chunk, pos, state, stone);
            if (out != state) chunk.setBlockState(pos, out, false);
        }
    }

    /**
     * Re-applies the strata to the chunk's UB stones and moves its UB ores into the stone now
     * around them.
     */
    void reStrataChunk(LevelChunk chunk) {
        pass(chunk, (pos, state, stone, below) -> {
            // Any strata block is rewritten to this layer's stone, so changed strata move the
            // stones as well.
            if (ubStones.contains(state.getBlock())) return stone;
            if (oreReplacer.isUbified(state, stone)) return state;
            BlockState moved = oreReplacer.reStrataOre(state, stone);
            // A block that is not a known UB ore, or whose ore has no variant in the new stone, is
            // kept.
            return moved == null ? state : moved;
        });
    }

    /** Walks every column bottom-up to generationHeight, writing what {@code step} returns. */
    private void pass(LevelChunk chunk, Step step) {
        int[] biomes = getBiomeValues(chunk);
        int minX = chunk.getPos().getMinBlockX();
        int minZ = chunk.getPos().getMinBlockZ();
        // top is inclusive and never above the chunk's highest block.
        int top = Math.min(settings.generationHeight(), chunk.getMaxBuildHeight() - 1);
        for (int dz = 0; dz < 16; dz++) {
            for (int dx = 0; dx < 16; dx++) {
                int x = minX + dx;
                int z = minZ + dz;
                // Every value from getBiomeValues must be a valid index into biomeList.
                GenLayerUndergroundBiomes.UBBiome biome = biomeList[biomes[dx + dz * 16]];
                // Computed once per column, so all layers of a column shift together.
                int shift = heightShift(x, z);
                // Null at the bottom block, so grass there is never replaced.
                BlockState below = null;
                for (int y = chunk.getMinBuildHeight(); y <= top; y++) {
                    BlockPos pos = new BlockPos(x, y, z);
                    BlockState state = chunk.getBlockState(pos);
                    // The layer is looked up at y + shift. With shift 3, y 10 gets layer 13's
                    // stone.
                    BlockState out = step.apply(pos, state, biome.getStrataBlockAtLayer(y + shift), below);
                    if (out != state) chunk.setBlockState(pos, out, false);
                    // below is the written state, so grass sees the stone it now sits on.
                    below = out;
                }
            }
        }
    }

    /** Noise offset of the strata heights in a column, about -8..8. */
    private int heightShift(int x, int z) {
        // Math.round rounds half up. Noise 0.9 gives 4.5 and shift 5, while -0.9 gives -4.5 and
        // shift -4.
        return (int) Math.round(noise.noise(x / 55.533, z / 55.533, 3, 1.4, 0.5) * 5);
    }

    private BlockState replacement(ServerLevel level, LevelChunk chunk, BlockPos pos, BlockState state,
            BlockState stone, BlockState below) {
        // Air is returned before any registry lookup.
        if (state.isAir()) return state;
        ResourceLocation id = BuiltInRegistries.BLOCK.getKey(state.getBlock());
        // Only minecraft blocks go through the stone, grass and rule tables. Vanilla blocks
        // matching none of them still reach ore() below.
        if (id != null && "minecraft".equals(id.getNamespace())) {
            String path = id.getPath();
            // These four become the layer stone with no config switch.
            if (VANILLA_STONES.contains(path)) return stone;
            if ("grass_block".equals(path)) {
                // Grass takes the overgrown form of the strata stone right under it.
                if (!settings.replaceOvergrown() || below == null || !ubStones.contains(below.getBlock())) return state;
                boolean snowy = state.hasProperty(BlockStateProperties.SNOWY) && state.getValue(BlockStateProperties.SNOWY);
                // Styled from the block below, not the layer stone at this y.
                return styled(below, snowy ? StoneStyle.OVERGROWN_SNOWED : StoneStyle.OVERGROWN, "", state);
            }
            Rule rule = RULES.get(path);
            if (rule != null) {
                if (!rule.on().test(settings)) return state;
                // The whole rule is off in a biome whose registered name is in the excluded list.
                if (rule.excluded() != null && rule.excluded().apply(settings)
                        .contains(level.getBiome(pos).getRegisteredName())) return state;
                return styled(stone, rule.style(), rule.suffix(), state);
            }
        }
        return ore(level, chunk, pos, state, stone);
    }

    /** The ore's variant in {@code stone}; a modded ore with none yet is queued for a later pass. */
    private BlockState ore(ServerLevel level, LevelChunk chunk, BlockPos pos, BlockState state, BlockState stone) {
        if (oreReplacer.isUbified(state, stone)) return state;
        BlockState out = oreReplacer.ubifiedOre(state, stone);
        // GTCEuOreSwap is asked only when the registry has no variant.
        if (out == null) out = GTCEuOreSwap.variantFor(stone, state);
        if (out != null) return out;
        ResourceLocation id = BuiltInRegistries.BLOCK.getKey(state.getBlock());
        // Vanilla ore variants are all registered up front, so only modded ores can become
        // replaceable later (their definitions or blocks arrive after the first pass).
        if (id != null && !"minecraft".equals(id.getNamespace()) && !UB.equals(id.getNamespace())
                && state.is(Tags.Blocks.ORES)) {
            // Positions are grouped per chunk for redoPending.
            oreReplacer.pendingRedo(level).computeIfAbsent(chunk.getPos(), k -> new ArrayList<>()).add(pos);
        }
        return state;
    }

    /** The variant of {@code stone} in {@code style} (plus id suffix), keeping {@code from}'s properties. */
    private BlockState styled(BlockState stone, StoneStyle style, String suffix, BlockState from) {
        // Null means the stone has no variant in that style, and from is then kept.
        BlockState target = stoneMapper.derive(stone, style);
        if (target != null && !suffix.isEmpty()) {
            ResourceLocation id = BuiltInRegistries.BLOCK.getKey(target.getBlock());
            // The suffix goes on the derived block's id: "<stone>" with "_slab" becomes
            // "<stone>_slab", and "<stone>_brick" with "_wall" becomes "<stone>_brick_wall". An
            // unregistered result gives null.
            target = stateOf(ResourceLocation.fromNamespaceAndPath(id.getNamespace(), id.getPath() + suffix));
        }
        return target == null ? from : copyProperties(from, target);
    }

    /** {@code to} with every property it shares with {@code from} set to {@code from}'s value. */
    static BlockState copyProperties(BlockState from, BlockState to) {
        // Matched by property identity, so facing, half, slab type or waterlogged carry over.
        // Properties the target lacks are dropped.
        for (Property<?> property : from.getProperties()) {
            if (to.hasProperty(property)) to = copy(from, to, property);
        }
        return to;
    }

    private static <T extends Comparable<T>> BlockState copy(BlockState from, BlockState to, Property<T> property) {
        // The generic method binds T, so setValue type-checks for a wildcard property.
        return to.setValue(property, from.getValue(property));
    }

    private static BlockState stateOf(ResourceLocation id) {
        return BuiltInRegistries.BLOCK.getOptional(id).map(Block::defaultBlockState).orElse(null);
    }

    /** Maps a UB base stone to its registered variant in a style, or null where it has none. */
    static FlatStoneMapper defaultFlatMapper() {
        return (real, style) -> {
            ResourceLocation id = BuiltInRegistries.BLOCK.getKey(real.getBlock());
            // A stone outside the UB namespace has no styled variants.
            if (id == null || !UB.equals(id.getNamespace())) return null;
            return stateOf(ResourceLocation.fromNamespaceAndPath(UB, id.getPath() + suffix(id.getPath(), style)));
        };
    }

    /** The id suffix core.ModBlocks gives a base stone's variant in each style. */
    private static String suffix(String stonePath, StoneStyle style) {
        // Sedimentary stones have no cobblestone: their cobble is the stone itself, their mossy
        // cobble "_mossy" (as in StonesRegistry).
        boolean sedimentary = stonePath.startsWith("sedimentary_");
        // No default branch, so adding a StoneStyle constant fails compilation until it is mapped
        // here.
        return switch (style) {
            case STONE -> "";
            case COBBLE -> sedimentary ? "" : "_cobblestone";
            case WALL -> "_wall";
            case BRICK -> "_brick";
            case SANDSTONE -> "_sandstone";
            case CUT_SANDSTONE -> "_sandstone_cut";
            case SMOOTH_SANDSTONE -> "_sandstone_smooth";
            case CHISELED_SANDSTONE -> "_sandstone_chiseled";
            case MONSTER_STONE -> "_infested_stone";
            case OVERGROWN -> "_overgrown";
            case OVERGROWN_SNOWED -> "_overgrown_snowed";
            case MOSSY_COBBLE -> sedimentary ? "_mossy" : "_mossy_cobblestone";
            case BUTTON -> "_button";
            case GRAVEL -> "_gravel";
            case SAND -> "_sand";
            case CLAY -> "_clay";
            case SUSPICIOUS_SAND -> "_suspicious_sand";
            case SUSPICIOUS_GRAVEL -> "_suspicious_gravel";
            case DRIPSTONE -> "_dripstone";
        };
    }

    /** An {@link OreReplacer} over the ore definitions of {@link OresRegistry}. */
    static OreReplacer oresRegistryReplacer() {
        // Every call gives a new replacer with its own index and pending map.
        return new RegistryOres();
    }

    private static Map.Entry<String, Rule> rule(String path, StoneStyle style, String suffix,
            Predicate<WorldGenSettings> on, Function<WorldGenSettings, List<String>> excluded) {
        return Map.entry(path, new Rule(style, suffix, on, excluded));
    }

    /** How one vanilla block is replaced; {@code excluded} (nullable) names biomes where it is not. */
    private record Rule(StoneStyle style, String suffix, Predicate<WorldGenSettings> on,
            Function<WorldGenSettings, List<String>> excluded) { }

    /** One position of a chunk pass: the state to write there. */
    @FunctionalInterface
    private interface Step {
        /**
         * below is the state written one block lower, or null at the column's bottom.
         */
        BlockState apply(BlockPos pos, BlockState state, BlockState stone, BlockState below);
    }

    /** Ore lookups indexed once from OresRegistry's definitions whose blocks are registered. */
    private static final class RegistryOres implements OreReplacer {

        /** Base ore → host stone id → UB ore; UB ore → base ore; UB ore → host stone id. */
        private record Index(Map<Block, Map<ResourceLocation, Block>> variants, Map<Block, Block> bases,
                Map<Block, ResourceLocation> hosts) { }

        /**
         * volatile so the double-checked build in index() publishes a fully built Index.
         */
        private volatile Index index;
        /**
         * Weak keys let a dropped level be collected. Access goes through the synchronized
         * pendingRedo.
         */
        private final Map<ServerLevel, Map<ChunkPos, List<BlockPos>>> pending = new WeakHashMap<>();

        /**
         * Built on first use and never rebuilt, so definitions or blocks that appear later are not
         * seen.
         */
        private Index index() {
            Index result = index;
            if (result != null) return result;
            synchronized (this) {
                if (index != null) return index;
                // Ensures the definitions exist before indexing, whoever calls first.
                ModOreRegistrar.ensureSetup(FMLPaths.CONFIGDIR.get());
                Index built = new Index(new HashMap<>(), new HashMap<>(), new HashMap<>());
                for (OresRegistry.FlatOreDefinition d : OresRegistry.INSTANCE.definitions()) {
                    Block base = BuiltInRegistries.BLOCK.getOptional(d.baseOreId()).orElse(null);
                    Block ub = BuiltInRegistries.BLOCK.getOptional(
                            ResourceLocation.fromNamespaceAndPath(UB, d.futureOreId().getPath())).orElse(null);
                    // Definitions whose blocks are not registered are skipped.
                    if (base == null || ub == null) continue;
                    built.variants().computeIfAbsent(base, k -> new HashMap<>()).put(d.hostStoneId(), ub);
                    built.bases().put(ub, base);
                    built.hosts().put(ub, d.hostStoneId());
                }
                LOG.info("[UB] ore replacer knows {} ore variants of {} ores",
                        built.bases().size(), built.variants().size());
                index = built;
                return built;
            }
        }

        @Override
        public boolean isUbified(BlockState ore, BlockState stone) {
            ResourceLocation host = index().hosts().get(ore.getBlock());
            // An ore counts as ubified only when its host id equals the stone's registry id.
            return host != null && host.equals(BuiltInRegistries.BLOCK.getKey(stone.getBlock()));
        }

        @Override
        public BlockState ubifiedOre(BlockState bs, BlockState stone) {
            return variant(bs.getBlock(), bs, stone);
        }

        @Override
        public BlockState reStrataOre(BlockState bs, BlockState stone) {
            Block base = index().bases().get(bs.getBlock());
            // A UB ore is traced back to its base ore, then that ore's variant in the new stone is
            // looked up.
            return base == null ? null : variant(base, bs, stone);
        }

        @Override
        public synchronized Map<ChunkPos, List<BlockPos>> pendingRedo(ServerLevel level) {
            // Each level's map is created on first use. It is concurrent because several callers
            // write to it.
            return pending.computeIfAbsent(level, k -> new ConcurrentHashMap<>());
        }

        /** The UB ore of {@code base} hosted in {@code stone}, with {@code from}'s properties. */
        private BlockState variant(Block base, BlockState from, BlockState stone) {
            Map<ResourceLocation, Block> byHost = index().variants().get(base);
            // Null when the base ore is unknown or has no variant in this stone.
            Block ub = byHost == null ? null : byHost.get(BuiltInRegistries.BLOCK.getKey(stone.getBlock()));
            return ub == null ? null : copyProperties(from, ub.defaultBlockState());
        }
    }
}
