package dorletro.undergroundbiomes.client;

import com.mojang.blaze3d.platform.NativeImage;
import com.mojang.logging.LogUtils;

import dorletro.undergroundbiomes.client.overlay.OverlayCache;
import dorletro.undergroundbiomes.client.overlay.OverlayExtractor;
import dorletro.undergroundbiomes.client.overlay.OverlayResourceJson;
import dorletro.undergroundbiomes.client.overlay.StoneTextureGenerator;
import dorletro.undergroundbiomes.intermod.ModOreRegistrar;
import dorletro.undergroundbiomes.intermod.OresRegistry;
import dorletro.undergroundbiomes.intermod.gtceu.GTCEuOreRegistrar;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import net.minecraft.SharedConstants;
import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.PackLocationInfo;
import net.minecraft.server.packs.PackResources;
import net.minecraft.server.packs.PackType;
import net.minecraft.server.packs.metadata.MetadataSectionSerializer;
import net.minecraft.server.packs.metadata.pack.PackMetadataSection;
import net.minecraft.server.packs.resources.IoSupplier;
import net.minecraft.server.packs.resources.ResourceManager;
import net.neoforged.fml.loading.FMLPaths;

import org.slf4j.Logger;

/**
 * Client resource pack whose contents are generated at runtime from the installed mods:
 *
 * <ul>
 *   <li>blockstates / item models / block models for every modded ore block in the
 *       ore registry;</li>
 *   <li>composite ore textures ({@link #generate}) — the ore baked into the host stone;</li>
 *   <li>dripstone block textures ({@link #generateDripstone});</li>
 *   <li>cobble, mossy, granular sediment and sandstone textures ({@link #tintFromVanilla});</li>
 *   <li>the en_us lang file for the above.</li>
 * </ul>
 *
 * Everything is memoized into {@link #cache}: the first request during resource loading
 * bakes (or loads from the on-disk overlay cache), later requests stream memory.
 * Anything that cannot be resolved returns null.
 */
public final class RuntimeClientResources implements PackResources {
    private static final Logger LOG = LogUtils.getLogger();
    private static final String NS = "undergroundbiomes";

    private static final AtomicInteger GENERATED = new AtomicInteger();
    private static final AtomicInteger CACHE_HITS = new AtomicInteger();
    /** Log the animation-.mcmeta hand-out exactly once. */
    private static final AtomicBoolean ANIM_META_LOGGED = new AtomicBoolean();
    /**
     * Overlays whose extraction left (nearly) the whole texture opaque — meaning the source
     * "ore texture" is not actually ore painted on vanilla stone, so the baked composite will
     * show wrong-terrain background. Warned once per ore, not once per request.
     */
    private static final Set<String> EXTRACTION_WARNED = ConcurrentHashMap.newKeySet();
    /** Composite textures Java bakes (transparency-overlay model). */
    private static final String CUSTOM_ORE_PREFIX = "textures/block/custom_ore/";
    private static final String LANG_EN = "lang/en_us.json";
    /** What the overlay is extracted FROM: stone with the ore painted over it in the source texture. */
    private static final ResourceLocation EXTRACT_STONE = ResourceLocation.withDefaultNamespace("textures/block/stone.png");

    private final PackLocationInfo location;
    /** Planned composite ore textures (everything visually resolvable): target ↦ sources. */
    private record Plan(
        ResourceLocation target,
        ResourceLocation oreTex,
        ResourceLocation extractStoneTex,
        ResourceLocation hostStoneTex,
        ResourceLocation layer2Tex,
        int tint1,
        int tint2,
        boolean layered) {}

    private List<Plan> plans;
    /** Future block ids of the modded ores. */
    private Set<String> moddedPaths = Set.of();
    /** Futures-path key ↦ English display name. */
    private Map<String, String> moddedNames = Map.of();
    private final Map<ResourceLocation, byte[]> cache = new ConcurrentHashMap<>();

    public RuntimeClientResources(PackLocationInfo location) {
        this.location = location;
    }

    /**
     * Synchronized so concurrent resource threads build the plan list only once. moddedPaths and
     * moddedNames are assigned in the same block, so callers must go through plans() before
     * reading them. Nothing is planned until the resource system first asks.
     */
    private synchronized List<Plan> plans() {
        if (plans != null) return plans;
        // Lazy: built only once the resource system actually asks.
        ModOreRegistrar.ensureSetup(FMLPaths.CONFIGDIR.get());
        GTCEuOreRegistrar.registerDefinitions();
        ResourceManager rm = Minecraft.getInstance().getResourceManager();
        List<Plan> list = new ArrayList<>();
        Set<String> modded = new HashSet<>();
        Map<String, String> names = new HashMap<>();
        int skipped = 0;
        for (OresRegistry.FlatOreDefinition d : OresRegistry.INSTANCE.definitions()) {
            ResourceLocation ore = d.baseOreId();
            ResourceLocation hostStoneTex = ResourceLocation.fromNamespaceAndPath(d.hostStoneId().getNamespace(),
                "textures/block/" + d.hostStoneId().getPath() + ".png");
            String futurePath = d.futureOreId().getPath();
            ResourceLocation target = ResourceLocation.fromNamespaceAndPath(NS,
                CUSTOM_ORE_PREFIX + futurePath + ".png");
            Plan plan;
            if (d.secondaryOverlay() != null) {
                ResourceLocation l1 = overlayTexPath(d.overlay());
                // A layered plan needs its layer-1 overlay texture. When it is absent, the ore is
                // counted as skipped, and it gets no composite, models or lang entry.
                if (rm.getResource(l1).isEmpty()) { skipped++; continue; }
                plan = new Plan(target, l1, EXTRACT_STONE, hostStoneTex,
                    overlayTexPath(ResourceLocation.parse(d.secondaryOverlay())),
                    parseHexRgb(d.color()), parseHexRgb(d.secondaryColor()), true);
            } else {
                // Transparency-overlay composite: extract the ore (its own pixels when it has
                // alpha, else diff vs the stone texture) and bake it into the host stone.
                String override = d.overlayOverride();
                ResourceLocation oreTex;
                if (override != null) {
                    ResourceLocation o = normalizeBlocksPath(ResourceLocation.parse(override));
                    oreTex = ResourceLocation.fromNamespaceAndPath(o.getNamespace(), "textures/" + o.getPath() + ".png");
                } else {
                    oreTex = ResourceLocation.fromNamespaceAndPath(ore.getNamespace(),
                        "textures/block/" + ore.getPath() + ".png");
                    // The ore's own block texture is preferred. A flat overlay texture is used
                    // only when that texture is missing and an overlay is defined.
                    if (rm.getResource(oreTex).isEmpty() && d.overlay() != null) {
                        oreTex = overlayTexPath(d.overlay()); // flat-block texture fallback
                    }
                }
                // Ores without any resolvable source texture are skipped entirely. They are not
                // added to moddedPaths either, so no blockstate or model points at a missing
                // texture.
                if (rm.getResource(oreTex).isEmpty()) { skipped++; continue; }
                plan = new Plan(target, oreTex, EXTRACT_STONE, hostStoneTex, null, 0, 0, false);
            }
            list.add(plan);
            // Vanilla-namespace ores get a composite texture but no generated blockstate, model or
            // lang entry.
            if (!"minecraft".equals(ore.getNamespace())) {
                modded.add(futurePath);
                names.put(futurePath, OverlayResourceJson.displayName(d.hostStoneId().getPath(), ore.getPath()));
            }
        }
        plans = list;
        moddedPaths = modded;
        moddedNames = names;
        LOG.info("[UB] planned {} runtime ore composites ({} skipped, {} modded blocks)",
            list.size(), skipped, modded.size());
        return plans;
    }

    /** Normalize a stale {@code blocks/...} resource path to {@code block/...}. */
    private static ResourceLocation normalizeBlocksPath(ResourceLocation rl) {
        String p = rl.getPath();
        // For example, mymod:blocks/foo_ore becomes mymod:block/foo_ore. Paths not starting with
        // blocks/ are unchanged.
        if (p.startsWith("blocks/")) p = "block/" + p.substring("blocks/".length());
        return ResourceLocation.fromNamespaceAndPath(rl.getNamespace(), p);
    }

    /** Generate one composite ore PNG. Transparency overlays are memoized; layered ones re-bake cheaply. */
    private byte[] generate(Plan plan) throws IOException {
        // Memory cache first. Layered plans return before the disk cache is consulted, so they are
        // only memoized in memory by generateLayered and never written to OverlayCache.
        byte[] cached = cache.get(plan.target());
        if (cached != null) return cached;
        if (plan.layered()) return generateLayered(plan);
        String name = plan.target().getPath().substring(CUSTOM_ORE_PREFIX.length());
        OverlayCache.INSTANCE.ensureInit();
        // The disk cache is keyed by the path below custom_ore/, without the prefix. A disk hit
        // skips all texture reads, and the bytes are also copied into the memory cache.
        byte[] disk = OverlayCache.INSTANCE.get(name);
        if (disk != null) {
            cache.put(plan.target(), disk);
            CACHE_HITS.incrementAndGet();
            return disk;
        }
        ResourceManager rm = Minecraft.getInstance().getResourceManager();
        Argb ore = read(rm, plan.oreTex());
        // Animated ores ship as a frame strip (h = frames × w) + .mcmeta. Extract and composite
        // frame-by-frame so the single-tile host stone matches each frame.
        int frames = animationFrames(rm, plan.oreTex(), ore.w, ore.h);
        // A frame is the full width by h / frames rows. A 16×64 strip with an .mcmeta gives 4
        // frames of 16×16, and stone is scaled to one frame rather than to the whole strip. The
        // output PNG keeps the full strip size, so the source .mcmeta still fits it.
        int frameW = ore.w, frameH = ore.h / frames;
        int[] overlay;
        if (OverlayExtractor.hasTransparency(ore.px)) {
            overlay = ore.px; // already a hand-made transparency overlay
        } else {
            // Extract the ore by diffing vanilla stone against this ore's own texture.
            Argb exStone = read(rm, plan.extractStoneTex());
            int[] stonePx = OverlayExtractor.scaleNearest(exStone.px, exStone.w, exStone.h, frameW, frameH);
            // Stone is scaled to frame size and compared against each frame, so a 16×16 stone fits
            // a 32×32 or animated ore.
            overlay = OverlayExtractor.extract(stonePx, frameW, frameH, ore.px, ore.w, ore.h, frameH,
                OverlayExtractor.DEFAULT_T_MIN, OverlayExtractor.DEFAULT_CHROMA_SCALE);
            // Nearly everything kept ⇒ the source isn't ore drawn on vanilla stone.
            double kept = OverlayExtractor.keptFraction(overlay);
            // The add() call is false for an ore already in the set, so this warning is logged at
            // most once per ore source. Repeated requests for the same composite do not log it
            // again.
            if (kept > 0.90 && EXTRACTION_WARNED.add(plan.oreTex().toString())) {
                LOG.warn("[UB] overlay extraction for {} kept {}% of pixels — the source ore is likely NOT drawn "
                    + "on vanilla stone (non-stone/opaque background), so the whole texture became the overlay. "
                    + "Give it a per-ore extraction base or a hand-made transparent overlay.",
                    plan.oreTex(), Math.round(kept * 100));
            }
        }
        Argb hostStone = read(rm, plan.hostStoneTex());
        int[] hostPx = OverlayExtractor.scaleNearest(hostStone.px, hostStone.w, hostStone.h, frameW, frameH);
        int[] composite = OverlayExtractor.bakeComposite(hostPx, frameW, frameH, overlay, ore.w, ore.h);
        byte[] png = encodePng(composite, ore.w, ore.h);
        // The PNG is stored on disk and in memory, and the counter moves only on a real bake. With
        // n % 48, progress is logged at 48, 96 and so on, never per texture.
        OverlayCache.INSTANCE.put(name, png);
        cache.put(plan.target(), png);
        int n = GENERATED.incrementAndGet();
        if (n % 48 == 0) LOG.info("[UB] baked {} runtime ore composites so far (latest {})", n, plan.target());
        return png;
    }

    /** Frame count of an ore source texture: a vertical strip of square frames with a .mcmeta. */
    private static int animationFrames(ResourceManager rm, ResourceLocation oreTex, int w, int h) {
        // Only a taller-than-wide strip whose height is a whole multiple of its width counts as
        // animated. A non-square or non-multiple image stays a single frame, and w == 0 returns
        // before h % w can divide by zero. The strip also needs a sibling .mcmeta, otherwise it is
        // one tall frame.
        if (h <= w || w == 0 || h % w != 0) return 1;
        ResourceLocation meta = ResourceLocation.fromNamespaceAndPath(oreTex.getNamespace(), oreTex.getPath() + ".mcmeta");
        return rm.getResource(meta).isPresent() ? h / w : 1;
    }

    /** Hands Minecraft the ore source's .mcmeta for an animated composite PNG. */
    @org.jetbrains.annotations.Nullable
    private IoSupplier<InputStream> customOreAnimationMeta(ResourceLocation metaLoc) {
        // Strips ".mcmeta" to find the composite PNG the metadata belongs to, then looks for a
        // plan with exactly that target.
        String pngPath = metaLoc.getPath().substring(0, metaLoc.getPath().length() - ".mcmeta".length());
        ResourceLocation pngTarget = ResourceLocation.fromNamespaceAndPath(NS, pngPath);
        for (Plan plan : plans()) {
            if (!plan.target().equals(pngTarget)) continue;
            ResourceLocation srcMeta = ResourceLocation.fromNamespaceAndPath(plan.oreTex().getNamespace(),
                plan.oreTex().getPath() + ".mcmeta");
            ResourceManager rm = Minecraft.getInstance().getResourceManager();
            var res = rm.getResource(srcMeta);
            // Null means "no such resource". A composite whose ore source has no .mcmeta is
            // therefore treated as not animated.
            if (res.isEmpty()) return null;
            byte[] bytes;
            try (InputStream in = res.get().open()) {
                bytes = in.readAllBytes();
            } catch (IOException e) {
                LOG.warn("[UB] failed reading source mcmeta {} ({})", srcMeta, e.toString());
                return null;
            }
            if (ANIM_META_LOGGED.compareAndSet(false, true)) {
                LOG.info("[UB] serving animation .mcmeta for composite {} (from {})", pngTarget, srcMeta);
            }
            // The bytes are read once, up front, so every open() hands back a fresh stream over
            // the same array.
            return () -> new ByteArrayInputStream(bytes);
        }
        return null;
    }

    /**
     * Stones that get pointed-dripstone textures, generated from the vanilla
     * {@code pointed_dripstone_<dir>_<thickness>} textures masked over the stone tile.
     */
    private static final String[] DRIPSTONE_STONES = {
        "sedimentary_limestone", "sedimentary_dolomite", "sedimentary_chalk", "metamorphic_marble"};
    private static final String[] DRIPSTONE_DIRS = {"up", "down"};
    private static final String[] DRIPSTONE_THICKNESSES = {"tip_merge", "tip", "frustum", "middle", "base"};

    private byte[] generateDripstone(ResourceLocation target) throws IOException {
        byte[] cached = cache.get(target);
        if (cached != null) return cached;
        // textures/block/<stone>_dripstone_<up|down>_<thickness>.png
        String name = target.getPath().substring("textures/block/".length());
        // Parsing assumes the name contains "_dripstone_" followed by dir_thickness. A name that
        // lacks it, or lacks the underscore after it, throws StringIndexOutOfBoundsException
        // instead of IOException.
        name = name.substring(0, name.length() - ".png".length());
        int at = name.indexOf("_dripstone_");
        String stone = name.substring(0, at);
        String rest = name.substring(at + "_dripstone_".length());
        int u = rest.indexOf('_');
        String dir = rest.substring(0, u);
        String thickness = rest.substring(u + 1);
        ResourceManager rm = Minecraft.getInstance().getResourceManager();
        // Stone tile in the UB namespace; read() throws if the stone has no base texture.
        Argb stoneTex = read(rm, ResourceLocation.fromNamespaceAndPath(NS,
            "textures/block/" + stone + ".png"));
        Argb drip = read(rm, ResourceLocation.withDefaultNamespace(
            "textures/block/pointed_dripstone_" + dir + "_" + thickness + ".png"));
        int[] masked = OverlayExtractor.maskAndShade(stoneTex.px, stoneTex.w, stoneTex.h,
            drip.px, drip.w, drip.h);
        // The output has the stone tile's size, not the dripstone texture's size.
        byte[] png = encodePng(masked, stoneTex.w, stoneTex.h);
        cache.put(target, png);
        return png;
    }

    // Cobble, mossy and granular textures: derived from vanilla textures tinted to the
    // stone's smoothened palette.

    private static final ResourceLocation VANILLA_COBBLE =
        ResourceLocation.withDefaultNamespace("textures/block/cobblestone.png");
    private static final ResourceLocation MOSS_OVERLAY =
        ResourceLocation.fromNamespaceAndPath(NS, "textures/block/mossy_overlay.png");
    private static final ResourceLocation VANILLA_SAND =
        ResourceLocation.withDefaultNamespace("textures/block/sand.png");
    private static final ResourceLocation VANILLA_GRAVEL =
        ResourceLocation.withDefaultNamespace("textures/block/gravel.png");
    private static final ResourceLocation VANILLA_CLAY =
        ResourceLocation.withDefaultNamespace("textures/block/clay.png");
    /** Suspicious brushables: {@code <stone>_suspicious_sand|gravel_<stage 0..3>}. */
    private static final java.util.regex.Pattern SUSPICIOUS =
        java.util.regex.Pattern.compile("(.+)_suspicious_(sand|gravel)_([0-3])");
    /** Sandstone family texture → vanilla source. */
    private static final Map<String, ResourceLocation> SANDSTONE_SOURCE = Map.of(
        "normal",   ResourceLocation.withDefaultNamespace("textures/block/sandstone.png"),
        "top",      ResourceLocation.withDefaultNamespace("textures/block/sandstone_top.png"),
        "bottom",   ResourceLocation.withDefaultNamespace("textures/block/sandstone_bottom.png"),
        "chiseled", ResourceLocation.withDefaultNamespace("textures/block/chiseled_sandstone.png"),
        "cut",      ResourceLocation.withDefaultNamespace("textures/block/cut_sandstone.png"));

    /** Smoothened texture of a (resolved) stone id. */
    private static ResourceLocation smoothTex(String stone) {
        return ResourceLocation.fromNamespaceAndPath(NS,
            "textures/block/" + stone + ".png");
    }

    /** Generic vanilla-derived tint toward the stone's smoothened texture. */
    private byte[] tintFromVanilla(ResourceLocation target, ResourceLocation structure,
                                   String stone, double blend) throws IOException {
        byte[] cached = cache.get(target);
        if (cached != null) return cached;
        ResourceManager rm = Minecraft.getInstance().getResourceManager();
        Argb base = read(rm, structure);
        Argb smooth = read(rm, smoothTex(stone));
        int[] out = StoneTextureGenerator.labTint(base.px(), smooth.px(), 0.0, blend);
        byte[] png = encodePng(out, base.w(), base.h());
        cache.put(target, png);
        return png;
    }

    /** The stone's cobblestone: vanilla cobblestone shaded by the stone's own smoothened palette. */
    private Argb cobble(ResourceManager rm, String stone) throws IOException {
        Argb vanilla = read(rm, VANILLA_COBBLE);
        Argb smooth = read(rm, smoothTex(stone));
        int[] px = StoneTextureGenerator.generate(vanilla.px(), smooth.px(), StoneTextureGenerator.LIGHTNESS_OFFSET);
        return new Argb(px, vanilla.w(), vanilla.h());
    }

    private byte[] generateCobble(ResourceLocation target, String stone) throws IOException {
        byte[] cached = cache.get(target);
        if (cached != null) return cached;
        Argb c = cobble(Minecraft.getInstance().getResourceManager(), stone);
        byte[] png = encodePng(c.px(), c.w(), c.h());
        cache.put(target, png);
        return png;
    }

    /**
     * Mossy cobble: moss overlay laid over the stone's cobble (igneous/metamorphic)
     * or over the smoothened sedimentary stone tile, with moss alpha 200.
     */
    private byte[] generateMossy(ResourceLocation target, String stone, boolean sedimentary)
            throws IOException {
        byte[] cached = cache.get(target);
        if (cached != null) return cached;
        ResourceManager rm = Minecraft.getInstance().getResourceManager();
        // Sedimentary mossy textures take the smoothened tile. Others take the generated cobble,
        // which costs a cobble rebuild because cobble() is not memoized.
        Argb base = sedimentary ? read(rm, smoothTex(stone)) : cobble(rm, stone);
        Argb moss = read(rm, MOSS_OVERLAY);
        int[] out = StoneTextureGenerator.blendMoss(base.px(), moss.px(), StoneTextureGenerator.MOSS_ALPHA);
        byte[] png = encodePng(out, base.w(), base.h());
        cache.put(target, png);
        return png;
    }

    /** {@code igneous_granite} → {@code granite}; anything without a stone-type prefix is returned as is. */
    private static String stripStoneType(String base) {
        // The check us > 0 leaves names starting with '_' untouched. Only the three listed type
        // prefixes are removed, so "granite" stays "granite".
        int us = base.indexOf('_');
        if (us > 0) {
            String head = base.substring(0, us);
            if (head.equals("igneous") || head.equals("metamorphic") || head.equals("sedimentary")) {
                return base.substring(us + 1);
            }
        }
        return base;
    }

    /** ARGB int[] → PNG bytes (native image is ABGR byte order, Minecraft's canonical form). */
    private static byte[] encodePng(int[] argb, int w, int h) throws IOException {
        try (NativeImage out = new NativeImage(w, h, false)) {
            for (int x = 0; x < w; x++)
                for (int y = 0; y < h; y++) {
                    int p = argb[y * w + x];
                    int a = (p >>> 24) & 0xFF, r = (p >> 16) & 0xFF, g = (p >> 8) & 0xFF, b = p & 0xFF;
                    out.setPixelRGBA(x, y, (a << 24) | (b << 16) | (g << 8) | r); // ABGR
                }
            return out.asByteArray();
        }
    }

    // ---- Image decode helper (NativeImage int = ABGR; converted to ARGB here) --------------

    private record Argb(int[] px, int w, int h) {}

    private static Argb read(ResourceManager rm, ResourceLocation file) throws IOException {
        // Pixels are read with getPixelRGBA, which yields ABGR ints, and repacked into the ARGB
        // form every helper here works in. Red and blue swap places; alpha and green keep theirs.
        try (InputStream in = rm.open(file); NativeImage img = NativeImage.read(in)) {
            int w = img.getWidth(), h = img.getHeight();
            int[] px = new int[w * h];
            for (int x = 0; x < w; x++)
                for (int y = 0; y < h; y++) {
                    int p = img.getPixelRGBA(x, y); // format-independent ABGR
                    int r = p & 0xFF, g = (p >> 8) & 0xFF, b = (p >> 16) & 0xFF, a = (p >>> 24) & 0xFF;
                    px[y * w + x] = (a << 24) | (r << 16) | (g << 8) | b;
                }
            return new Argb(px, w, h);
        }
    }

    // ---- PackResources --------------------------------------------------------------------

    @Override
    public @org.jetbrains.annotations.Nullable IoSupplier<InputStream> getResource(PackType packType,
                                                                                   ResourceLocation location) {
        // The pack serves only client resources in its own namespace. Everything else is null, so
        // other packs answer those requests.
        if (packType != PackType.CLIENT_RESOURCES) return null;
        if (!NS.equals(location.getNamespace())) return null;
        String p = location.getPath();

        // Under custom_ore/ only planned targets and their .mcmeta resolve. An unplanned path
        // returns null and never falls through to the other handlers.
        if (p.startsWith(CUSTOM_ORE_PREFIX)) {
            if (p.endsWith(".png.mcmeta")) return customOreAnimationMeta(location);
            for (Plan plan : plans()) {
                if (plan.target().equals(location)) {
                    // The supplier is returned at once and baking happens lazily on open(). The
                    // failure is logged and rethrown so the loader sees the IOException.
                    return () -> {
                        try { return new ByteArrayInputStream(generate(plan)); }
                        catch (IOException e) {
                            LOG.warn("[UB] composite generation failed for {} ({})", plan.target(), e.toString());
                            throw e;
                        }
                    };
                }
            }
            return null;
        }
        // Pointed dripstone: <stone>_dripstone_<dir>_<thickness>.png, the stone tile masked by vanilla dripstone.
        if (p.startsWith("textures/block/") && p.contains("_dripstone_") && p.endsWith(".png")) {
            return () -> {
                try { return new ByteArrayInputStream(generateDripstone(location)); }
                catch (IOException e) {
                    LOG.warn("[UB] dripstone texture generation failed for {} ({})", location, e.toString());
                    throw e;
                }
            };
        }
        // Cobblestone (<stone>_cobble.png): vanilla cobble shade-matched to the stone's palette.
        if (p.startsWith("textures/block/") && p.endsWith("_cobble.png") && !p.contains("mossy")) {
            String base = p.substring("textures/block/".length(), p.length() - "_cobble.png".length());
            String stone = stripStoneType(base);
            if (StoneTextureGenerator.STONES.contains(stone)) {
                return () -> {
                    try { return new ByteArrayInputStream(generateCobble(location, stone)); }
                    catch (IOException e) {
                        LOG.warn("[UB] cobble texture generation failed for {} ({})", location, e.toString());
                        throw e;
                    }
                };
            }
        }
        // Mossy cobblestone (igneous/metamorphic): moss over the stone's cobble.
        if (p.startsWith("textures/block/") && p.endsWith("_mossy_cobblestone.png")) {
            String base = p.substring("textures/block/".length(), p.length() - "_mossy_cobblestone.png".length());
            String stone = stripStoneType(base);
            if (StoneTextureGenerator.STONES.contains(stone)) {
                return () -> {
                    try { return new ByteArrayInputStream(generateMossy(location, stone, false)); }
                    catch (IOException e) {
                        LOG.warn("[UB] mossy texture generation failed for {} ({})", location, e.toString());
                        throw e;
                    }
                };
            }
        }
        // Mossy sedimentary stone: moss over the smoothened stone.
        if (p.startsWith("textures/block/") && p.endsWith("_mossy.png")) {
            String base = p.substring("textures/block/".length(), p.length() - "_mossy.png".length());
            String stone = base.startsWith("sedimentary_") ? base.substring("sedimentary_".length()) : base;
            if (StoneTextureGenerator.SEDIMENTARY.contains(stone)) {
                return () -> {
                    try { return new ByteArrayInputStream(generateMossy(location, stone, true)); }
                    catch (IOException e) {
                        LOG.warn("[UB] mossy texture generation failed for {} ({})", location, e.toString());
                        throw e;
                    }
                };
            }
        }
        // Granular sediments: <stone>_sand/_gravel/_clay and suspicious sand/gravel levels,
        // tinted from vanilla.
        if (p.startsWith("textures/block/") && p.endsWith(".png")) {
            String body = p.substring("textures/block/".length(), p.length() - ".png".length());
            ResourceLocation vanilla = null;
            String stoneRaw = null;
            // Clay alone uses its own blend.
            double blend = StoneTextureGenerator.TINT_BLEND;
            // Suspicious names are matched first, because "x_suspicious_sand_2" would otherwise be
            // read under the generic suffix cases. Stages outside 0..3 never match.
            java.util.regex.Matcher m = SUSPICIOUS.matcher(body);
            if (m.matches()) {
                stoneRaw = m.group(1);
                vanilla = ResourceLocation.withDefaultNamespace(
                    "textures/block/suspicious_" + m.group(2) + "_" + m.group(3) + ".png");
            } else if (body.endsWith("_sand")) {
                vanilla = VANILLA_SAND;
                stoneRaw = body.substring(0, body.length() - "_sand".length());
            } else if (body.endsWith("_gravel")) {
                vanilla = VANILLA_GRAVEL;
                stoneRaw = body.substring(0, body.length() - "_gravel".length());
            } else if (body.endsWith("_clay")) {
                vanilla = VANILLA_CLAY;
                stoneRaw = body.substring(0, body.length() - "_clay".length());
                blend = StoneTextureGenerator.CLAY_BLEND;
            }
            if (vanilla != null) {
                String stone = stripStoneType(stoneRaw);
                if (StoneTextureGenerator.FULLNAME.containsKey(stone)) {
                    // vanilla and blend are copied into effectively final locals so the lambda
                    // can capture them.
                    ResourceLocation src = vanilla;
                    double b = blend;
                    return () -> {
                        try { return new ByteArrayInputStream(tintFromVanilla(location, src, stone, b)); }
                        catch (IOException e) {
                            LOG.warn("[UB] granular texture generation failed for {} ({})", location, e.toString());
                            throw e;
                        }
                    };
                }
            }
        }
        // Sandstone family (<stone>_sandstone_{normal,top,bottom,chiseled,cut}): vanilla sandstone
        // family textures tinted to the stone.
        if (p.startsWith("textures/block/") && p.contains("_sandstone_") && p.endsWith(".png")) {
            String body = p.substring("textures/block/".length(), p.length() - ".png".length());
            int at = body.indexOf("_sandstone_");
            String stone = body.substring(0, at);
            String variant = body.substring(at + "_sandstone_".length());
            ResourceLocation src = SANDSTONE_SOURCE.get(variant);
            if (src != null && StoneTextureGenerator.FULLNAME.containsKey(stone)) {
                return () -> {
                    try { return new ByteArrayInputStream(tintFromVanilla(location, src, stone, StoneTextureGenerator.TINT_BLEND)); }
                    catch (IOException e) {
                        LOG.warn("[UB] sandstone texture generation failed for {} ({})", location, e.toString());
                        throw e;
                    }
                };
            }
        }
        // Lang: ore names for the modded blocks.
        if (p.equals(LANG_EN)) {
            // The lang bytes are built eagerly here. Building them triggers plan construction if
            // that has not happened yet.
            byte[] lang = langJson();
            return () -> new ByteArrayInputStream(lang);
        }
        // Models for modded ores (only resolved ids).
        byte[] json = moddedJson(p);
        return json == null ? null : () -> new ByteArrayInputStream(json);
    }

    private byte[] langJson() {
        plans(); // ensure moddedNames
        return utf8(OverlayResourceJson.lang(NS, moddedNames));
    }

    /** Blockstates / block & item models for the modded ores; null for anything else. */
    private @org.jetbrains.annotations.Nullable byte[] moddedJson(String path) {
        if (path.startsWith("blockstates/") && path.endsWith(".json")) {
            // The value 5 is the length of ".json".
            String id = path.substring("blockstates/".length(), path.length() - 5);
            return moddedPaths().contains(id) ? utf8(OverlayResourceJson.blockstate(NS, id)) : null;
        }
        if (path.startsWith("models/block/") && path.endsWith(".json")) {
            String id = path.substring("models/block/".length(), path.length() - 5);
            return moddedPaths().contains(id) ? utf8(OverlayResourceJson.blockModel(NS, id)) : null;
        }
        if (path.startsWith("models/item/") && path.endsWith(".json")) {
            String id = path.substring("models/item/".length(), path.length() - 5);
            return moddedPaths().contains(id) ? utf8(OverlayResourceJson.itemModel(NS, id)) : null;
        }
        return null;
    }

    private static byte[] utf8(String s) {
        return s.getBytes(StandardCharsets.UTF_8);
    }

    private Set<String> moddedPaths() {
        plans(); // ensure moddedPaths
        return moddedPaths;
    }

    /** {@code undergroundbiomes:overlay/<stone>/<ore>} ↦ {@code undergroundbiomes:textures/overlay/<stone>/<ore>.png}. */
    private static ResourceLocation overlayTexPath(ResourceLocation blockModelPath) {
        return ResourceLocation.fromNamespaceAndPath(blockModelPath.getNamespace(),
            "textures/" + blockModelPath.getPath() + ".png");
    }

    /** "#FFFFFF" / "FF8800" → 0xRGB int; white when missing or blank. */
    private static int parseHexRgb(String color) {
        if (color == null || color.isBlank()) return 0xFFFFFF;
        // An optional "#" is dropped and only the low 24 bits are kept, so "FF8800" gives
        // 0xFF8800. Non-hex text throws NumberFormatException out of plans().
        long v = Long.parseLong(color.startsWith("#") ? color.substring(1) : color, 16);
        return (int) (v & 0xFFFFFF);
    }

    /**
     * Two coloured overlay layers baked over the host stone: layer 1 multiply-tinted, and an
     * optional second layer tinted separately and baked on top.
     */
    private byte[] generateLayered(Plan plan) throws IOException {
        ResourceManager rm = Minecraft.getInstance().getResourceManager();
        Argb base = read(rm, plan.oreTex());     // coloured layer-1 base
        Argb host = read(rm, plan.hostStoneTex());
        int[] hostPx = OverlayExtractor.scaleNearest(host.px, host.w, host.h, base.w, base.h);
        int[] overlay1 = OverlayExtractor.tintMultiply(base.px, plan.tint1());
        int[] composite = OverlayExtractor.bakeComposite(hostPx, base.w, base.h, overlay1, base.w, base.h);
        // A second layer is applied only when its texture exists. If it is missing, the result is
        // silently just layer 1.
        if (plan.layer2Tex() != null && rm.getResource(plan.layer2Tex()).isPresent()) {
            Argb l2 = read(rm, plan.layer2Tex());
            // A second layer of a different size is scaled to match layer 1, so both bakes line up
            // pixel for pixel.
            int[] l2px = (l2.w == base.w && l2.h == base.h) ? l2.px
                : OverlayExtractor.scaleNearest(l2.px, l2.w, l2.h, base.w, base.h);
            int[] overlay2 = OverlayExtractor.tintMultiply(l2px, plan.tint2());
            composite = OverlayExtractor.bakeComposite(composite, base.w, base.h, overlay2, base.w, base.h);
        }
        byte[] png = encodePng(composite, base.w, base.h);
        cache.put(plan.target(), png);
        return png;
    }

    @Override
    public void listResources(PackType packType, String namespace, String path,
                              PackResources.ResourceOutput out) {
        if (packType != PackType.CLIENT_RESOURCES || !NS.equals(namespace)) return;
        for (Plan plan : plans()) {
            if (plan.target().getPath().startsWith(path)) {
                IoSupplier<InputStream> sup = getResource(packType, plan.target());
                if (sup != null) out.accept(plan.target(), sup);
            }
            // Companion animation .mcmeta, listed only when the ore source has one.
            ResourceLocation meta = ResourceLocation.fromNamespaceAndPath(NS,
                plan.target().getPath() + ".mcmeta");
            // Every plan's .mcmeta path is probed. getResource returns null for ores without
            // source metadata, so only animated composites are listed.
            if (meta.getPath().startsWith(path)) {
                IoSupplier<InputStream> metaSup = getResource(packType, meta);
                if (metaSup != null) out.accept(meta, metaSup);
            }
        }
        for (String id : moddedPaths()) {
            for (String jsonPath : new String[]{
                    "blockstates/" + id + ".json",
                    "models/block/" + id + ".json",
                    "models/item/" + id + ".json"}) {
                if (jsonPath.startsWith(path)) {
                    ResourceLocation loc = ResourceLocation.fromNamespaceAndPath(NS, jsonPath);
                    IoSupplier<InputStream> sup = getResource(packType, loc);
                    if (sup != null) out.accept(loc, sup);
                }
            }
        }
        // Pointed dripstone for every dripstone stone, direction and thickness.
        for (String stone : DRIPSTONE_STONES)
            for (String dir : DRIPSTONE_DIRS)
                for (String thickness : DRIPSTONE_THICKNESSES) {
                    String texPath = "textures/block/" + stone + "_dripstone_" + dir + "_" + thickness + ".png";
                    if (texPath.startsWith(path)) {
                        ResourceLocation loc = ResourceLocation.fromNamespaceAndPath(NS, texPath);
                        // These suppliers are never null. A stone without a base texture only
                        // fails when the texture is opened.
                        out.accept(loc, getResource(packType, loc));
                    }
                }
        // The lang file is listed only when at least one modded ore was planned.
        if (LANG_EN.startsWith(path) && !moddedPaths().isEmpty()) {
            ResourceLocation loc = ResourceLocation.fromNamespaceAndPath(NS, LANG_EN);
            out.accept(loc, getResource(packType, loc));
        }
        // Generated block textures: cobble/mossy per stone (igneous/metamorphic get cobble,
        // the others the mossy path), granular sediments, and the sandstone family.
        for (var e : StoneTextureGenerator.FULLNAME.entrySet()) {
            String sn = e.getKey();
            String full = e.getValue();
            List<String> texs = new ArrayList<>();
            // Ids in STONES get cobble and mossy cobblestone. Every other id gets the sedimentary
            // _mossy path.
            if (StoneTextureGenerator.STONES.contains(sn)) {
                texs.add("textures/block/" + full + "_cobble.png");
                texs.add("textures/block/" + full + "_mossy_cobblestone.png");
            } else {
                texs.add("textures/block/" + full + "_mossy.png");
            }
            texs.add("textures/block/" + full + "_sand.png");
            texs.add("textures/block/" + full + "_gravel.png");
            // Clay and sandstone listings use the short id, while the other textures use the full
            // name. Both forms resolve, because the handlers strip the type prefix or look up the
            // short id.
            texs.add("textures/block/" + sn + "_clay.png");
            for (String kind : new String[]{"sand", "gravel"})
                for (int lvl = 0; lvl <= 3; lvl++)
                    texs.add("textures/block/" + full + "_suspicious_" + kind + "_" + lvl + ".png");
            for (String variant : SANDSTONE_SOURCE.keySet())
                texs.add("textures/block/" + sn + "_sandstone_" + variant + ".png");
            for (String texPath : texs)
                if (texPath.startsWith(path)) {
                    ResourceLocation loc = ResourceLocation.fromNamespaceAndPath(NS, texPath);
                    out.accept(loc, getResource(packType, loc));
                }
        }
    }

    @Override
    public Set<String> getNamespaces(PackType packType) {
        return packType == PackType.CLIENT_RESOURCES ? Set.of(NS) : Set.of();
    }

    @Override
    public @org.jetbrains.annotations.Nullable IoSupplier<InputStream> getRootResource(String... elements) {
        return null;
    }

    @Override
    public @org.jetbrains.annotations.Nullable <T> T getMetadataSection(
            MetadataSectionSerializer<T> deserializer) {
        if (deserializer == PackMetadataSection.TYPE) {
            // The pack format is taken from the running game version so the pack is never flagged
            // as incompatible.
            int format = SharedConstants.getCurrentVersion().getPackVersion(PackType.CLIENT_RESOURCES);
            return (T) new PackMetadataSection(Component.literal("UB runtime overlays"), format, Optional.empty());
        }
        return null;
    }

    @Override
    public PackLocationInfo location() {
        return location;
    }

    @Override
    public void close() {
        // nothing to release
    }
}
