package dorletro.undergroundbiomes.client.overlay;

import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

/**
 * Lab-space stone texture generation.
 * <p>
 * {@link #generate} takes the luminance structure from one texture (re-centred on its own mean)
 * and the lightness level and a/b hue from the mean of another. {@link #labTint} keeps all of the
 * structure texture's spatial detail and shifts it per pixel by
 * {@code blend * (smoothMeanLab - structMeanLab)}, plus a lightness offset.
 */
public final class StoneTextureGenerator {

    /** Default lightness offset applied to the generated textures. */
    public static final double LIGHTNESS_OFFSET = -12.0;

    /** Short rock name -> full material name. */
    public static final Map<String, String> FULLNAME = Map.ofEntries(
            Map.entry("red_granite", "igneous_red_granite"),
            Map.entry("black_granite", "igneous_black_granite"),
            Map.entry("rhyolite", "igneous_rhyolite"),
            Map.entry("andesite", "igneous_andesite"),
            Map.entry("gabbro", "igneous_gabbro"),
            Map.entry("basalt", "igneous_basalt"),
            Map.entry("komatiite", "igneous_komatiite"),
            Map.entry("dacite", "igneous_dacite"),
            Map.entry("gneiss", "metamorphic_gneiss"),
            Map.entry("eclogite", "metamorphic_eclogite"),
            Map.entry("marble", "metamorphic_marble"),
            Map.entry("quartzite", "metamorphic_quartzite"),
            Map.entry("blueschist", "metamorphic_blueschist"),
            Map.entry("greenschist", "metamorphic_greenschist"),
            Map.entry("soapstone", "metamorphic_soapstone"),
            Map.entry("migmatite", "metamorphic_migmatite"),
            Map.entry("limestone", "sedimentary_limestone"),
            Map.entry("chalk", "sedimentary_chalk"),
            Map.entry("shale", "sedimentary_shale"),
            Map.entry("siltstone", "sedimentary_siltstone"),
            Map.entry("lignite", "sedimentary_lignite"),
            Map.entry("dolomite", "sedimentary_dolomite"),
            Map.entry("greywacke", "sedimentary_greywacke"),
            Map.entry("chert", "sedimentary_chert"));

    /** Igneous and metamorphic rock names. */
    public static final Set<String> STONES = FULLNAME.entrySet().stream()
            .filter(e -> !e.getValue().startsWith("sedimentary_"))
            .map(Map.Entry::getKey)
            .collect(Collectors.toUnmodifiableSet());

    /** Sedimentary rock names. */
    public static final Set<String> SEDIMENTARY = FULLNAME.entrySet().stream()
            .filter(e -> e.getValue().startsWith("sedimentary_"))
            .map(Map.Entry::getKey)
            .collect(Collectors.toUnmodifiableSet());

    /** Moss layer alpha for {@link #blendMoss}. */
    public static final int MOSS_ALPHA = 200;

    /** labTint blend factor. */
    public static final double TINT_BLEND = 0.6;

    /** labTint blend factor for clay. */
    public static final double CLAY_BLEND = 0.45;

    private StoneTextureGenerator() {}

    // ---- sRGB <-> CIE Lab (D65) ----

    private static final double[] D65_WHITE = {0.95047, 1.0, 1.08883};
    /**
     * Rounded sRGB matrices, so the Lab values here differ a little from OverlayExtractor's
     * conversion.
     */
    private static final double[][] M = {
            {0.4124, 0.3576, 0.1805},
            {0.2126, 0.7152, 0.0722},
            {0.0193, 0.1192, 0.9505}};
    private static final double[][] MI = {
            {3.2406, -1.5372, -0.4986},
            {-0.9689, 1.8758, 0.0415},
            {0.0557, -0.2040, 1.0570}};

    private static double srgb2lin(double c) {
        c /= 255.0;
        return c <= 0.04045 ? c / 12.92 : Math.pow((c + 0.055) / 1.055, 2.4);
    }

    private static double lin2srgb(double c) {
        // Negative linear values are clamped to 0 before the power so pow never sees a negative
        // base.
        c = c <= 0.0031308 ? c * 12.92 : 1.055 * Math.pow(Math.max(c, 0), 1 / 2.4) - 0.055;
        return Math.max(0, Math.min(255, c * 255));
    }

    private static double f(double t) {
        return t > 0.008856 ? Math.cbrt(t) : 7.787 * t + 16.0 / 116.0;
    }

    private static double fi(double t) {
        double t3 = t * t * t;
        return t3 > 0.008856 ? t3 : (t - 16.0 / 116.0) / 7.787;
    }

    /** out = [L,a,b] */
    private static void rgb2lab(int argb, double[] out) {
        double lr = srgb2lin((argb >> 16) & 0xFF);
        double lg = srgb2lin((argb >> 8) & 0xFF);
        double lb = srgb2lin(argb & 0xFF);
        double x = f((M[0][0] * lr + M[0][1] * lg + M[0][2] * lb) / D65_WHITE[0]);
        double y = f((M[1][0] * lr + M[1][1] * lg + M[1][2] * lb) / D65_WHITE[1]);
        double z = f((M[2][0] * lr + M[2][1] * lg + M[2][2] * lb) / D65_WHITE[2]);
        out[0] = 116 * y - 16;
        out[1] = 500 * (x - y);
        out[2] = 200 * (y - z);
    }

    private static int lab2rgb(double lL, double la, double lb) {
        double fy = (lL + 16) / 116, fx = fy + la / 500, fz = fy - lb / 200;
        double x = fi(fx) * D65_WHITE[0], y = fi(fy) * D65_WHITE[1], z = fi(fz) * D65_WHITE[2];
        int r = (int) Math.round(lin2srgb(MI[0][0] * x + MI[0][1] * y + MI[0][2] * z));
        int g = (int) Math.round(lin2srgb(MI[1][0] * x + MI[1][1] * y + MI[1][2] * z));
        int b = (int) Math.round(lin2srgb(MI[2][0] * x + MI[2][1] * y + MI[2][2] * z));
        // Alpha is forced to 255; any transparency in the inputs is lost.
        return 0xFF000000 | (r << 16) | (g << 8) | b;
    }

    /**
     * @param vanilla texture providing the luminance structure
     * @param smooth  texture providing the lightness level and the a/b hue (its means)
     * @param lOffset added to the lightness level, e.g. {@link #LIGHTNESS_OFFSET}
     */
    public static int[] generate(int[] vanilla, int[] smooth, double lOffset) {
        double[] lab = new double[3];
        // Luminance structure comes from the vanilla texture, with its own mean centred out.
        double sumLv = 0;
        double[] lStruct = new double[vanilla.length];
        for (int i = 0; i < vanilla.length; i++) {
            rgb2lab(vanilla[i], lab);
            lStruct[i] = lab[0];
            sumLv += lab[0];
        }
        // An empty vanilla array gives NaN here, though the output is then empty too.
        double meanLv = sumLv / vanilla.length;

        // Lightness level and hue are the smooth texture's Lab means.
        double sumLs = 0, sumA = 0, sumB = 0;
        for (int p : smooth) {
            rgb2lab(p, lab);
            sumLs += lab[0];
            sumA += lab[1];
            sumB += lab[2];
        }
        // An empty smooth array gives NaN means and so NaN Lab values for every output pixel.
        double level = sumLs / smooth.length + lOffset;
        double aM = sumA / smooth.length;
        double bM = sumB / smooth.length;

        int[] out = new int[vanilla.length];
        for (int i = 0; i < out.length; i++) {
            // Each pixel keeps its offset from the vanilla mean, so contrast is preserved and only
            // the level and hue move.
            out[i] = lab2rgb(lStruct[i] - meanLv + level, aM, bM);
        }
        return out;
    }

    /**
     * Structure texture shifted toward the smooth texture's mean colour.
     * {@code out = struct + blend*(smoothMeanLab - structMeanLab)} per pixel, per channel, with
     * {@code lOffset} added to lightness.
     */
    public static int[] labTint(int[] structure, int[] smooth, double lOffset, double blend) {
        double[] lab = new double[3];
        double sL = 0, sA = 0, sB = 0;
        for (int p : structure) {
            rgb2lab(p, lab);
            sL += lab[0];
            sA += lab[1];
            sB += lab[2];
        }
        sL /= structure.length;
        sA /= structure.length;
        sB /= structure.length;
        double tL = 0, tA = 0, tB = 0;
        for (int p : smooth) {
            rgb2lab(p, lab);
            tL += lab[0];
            tA += lab[1];
            tB += lab[2];
        }
        // With blend 0.6 and a smooth mean L 20 above the structure, L shifts by 12, then by 0
        // after the default -12 offset.
        double dL = blend * (tL / smooth.length - sL) + lOffset;
        double dA = blend * (tA / smooth.length - sA);
        double dB = blend * (tB / smooth.length - sB);

        int[] out = new int[structure.length];
        for (int i = 0; i < structure.length; i++) {
            rgb2lab(structure[i], lab);
            // Per-pixel a/b is shifted, not replaced, unlike generate, so the structure keeps its
            // own colour variation.
            out[i] = lab2rgb(lab[0] + dL, lab[1] + dA, lab[2] + dB);
        }
        return out;
    }

    /**
     * Layer an overlay (e.g. moss) over a base at a fixed opacity, producing a fully opaque image.
     * Pixels where the overlay is fully transparent pass the base colour through. If the sizes
     * differ, the base is returned as an opaque copy.
     *
     * @param alpha  overlay opacity {@code 0..255}
     */
    public static int[] blendMoss(int[] base, int[] overlay, int alpha) {
        // A size mismatch skips the moss entirely rather than tiling or scaling it.
        if (overlay.length != base.length) {
            int[] opaque = new int[base.length];
            for (int i = 0; i < base.length; i++) {
                opaque[i] = 0xFF000000 | (base[i] & 0x00FFFFFF);
            }
            return opaque;
        }

        // The overlay's own alpha is used only as an on/off mask; any non-zero pixel blends at
        // this fixed opacity.
        double a = alpha / 255.0;
        int[] out = new int[base.length];
        for (int i = 0; i < base.length; i++) {
            int bp = base[i];
            if ((overlay[i] >>> 24) == 0) {
                // Fully transparent overlay pixel: pass the base through, forced opaque.
                out[i] = 0xFF000000 | (bp & 0x00FFFFFF);
                continue;
            }

            int br = (bp >> 16) & 0xFF, bg = (bp >> 8) & 0xFF, bb = bp & 0xFF;
            int mp = overlay[i];
            int mr = (mp >> 16) & 0xFF, mg = (mp >> 8) & 0xFF, mb = mp & 0xFF;

            int r = (int) Math.round(br * (1.0 - a) + mr * a);
            int g = (int) Math.round(bg * (1.0 - a) + mg * a);
            int b = (int) Math.round(bb * (1.0 - a) + mb * a);
            out[i] = 0xFF000000 | (r << 16) | (g << 8) | b;
        }

        return out;
    }
}
