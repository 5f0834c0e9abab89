package dorletro.undergroundbiomes.client.overlay;

/**
 * Ore-overlay extractor and baker: recovers a recolour-level overlay from an ore texture and
 * the stone it was recoloured from, and bakes overlays back over a base texture.
 * Everything here operates on plain {@code int[]} ARGB arrays.
 */
public final class OverlayExtractor {

    // sRGB <-> CIE Lab (D65), plain double math.
    private static final double[][] XYZ = {
            {0.4124564, 0.3575761, 0.1804375},
            {0.2126729, 0.7151522, 0.0721750},
            {0.0193339, 0.1191920, 0.9503041}};
    private static final double[][] XYZ_INV = {
            {3.2404542, -1.5371385, -0.4985314},
            {-0.9692660, 1.8760108, 0.0415560},
            {0.0556434, -0.2040259, 1.0572252}};
    private static final double D65_X = 0.95047, D65_Y = 1.0, D65_Z = 1.08883;

    public static final int DEFAULT_T_MIN = 8;
    public static final double DEFAULT_CHROMA_SCALE = 1.0;

    /** Fade-band width: a changed pixel just above {@code tMin} fades in over this much diff
     *  rather than cliffing; the ramp is relative to {@code tMin}. */
    static final int FADE_BAND = 32;
    /** Despeckle: a neighbour counts "solid" above this overlay alpha. */
    static final int DESPECKLE_ON = 32;
    /** Despeckle ramp: weighted neighbour support at or below {@code DESPECKLE_LO} culls the
     *  pixel, support at {@code DESPECKLE_HI} or more keeps its full alpha. */
    static final int DESPECKLE_LO = 2;
    static final int DESPECKLE_HI = 6;

    private OverlayExtractor() {}

    /**
     * Extract a coloured overlay ARGB image from an ore texture and the stone it was
     * recoloured from.
     *
     * @param frameH  the ore texture's frame height: animation frames are stacked vertically,
     *                each frame full-width × {@code frameH}. The despeckle neighbourhood wraps
     *                horizontally and vertically within the frame of this pixel's row only,
     *                never across frames.
     */
    public static int[] extract(int[] stone, int stoneW, int stoneH,
                                int[] ore, int oreW, int oreH,
                                int frameH, int tMin, double chromaScale) {
        int[] rgb = new int[oreW * oreH];
        int[] alpha = new int[oreW * oreH];
        for (int y = 0; y < oreH; y++) {
            for (int x = 0; x < oreW; x++) {
                int idx = y * oreW + x;
                // The stone is tiled by wrapping, so a 16x16 stone lines up with every frame of a
                // taller animated ore.
                int s = stone[(y % stoneH) * stoneW + (x % stoneW)];
                int sr = (s >> 16) & 0xFF, sg = (s >> 8) & 0xFF, sb = s & 0xFF;
                int o = ore[idx];
                int r = (o >> 16) & 0xFF, g = (o >> 8) & 0xFF, b = o & 0xFF;
                // Only pixels whose largest channel difference from the stone exceeds tMin become
                // overlay; all others stay alpha 0.
                if (Math.max(Math.abs(r - sr), Math.max(Math.abs(g - sg), Math.abs(b - sb))) > tMin) {
                    int fitAlpha = fitAlphaForGamut(r, g, b, sr, sg, sb);
                    // Fade band: scale the stored alpha by how far the diff is above tMin;
                    // the colour is still unmixed at the fitted alpha.
                    int diff = Math.max(Math.abs(r - sr), Math.max(Math.abs(g - sg), Math.abs(b - sb)));
                    // Fade ramp, for example with tMin 8 and diff 24: span is 16, so a fitted
                    // alpha of 200 is stored as 200*16/32 = 100.
                    int span = Math.min(diff - tMin, FADE_BAND);
                    int faded = fitAlpha * span / FADE_BAND;
                    // Pixels that fade to zero are dropped before unmixing, which also keeps them
                    // out of despeckle support.
                    if (faded == 0) continue;
                    // The colour uses the unfaded fitAlpha so the hue is right; only the stored
                    // alpha is reduced.
                    int[] fg = unmixLab(r, g, b, sr, sg, sb, fitAlpha, chromaScale);
                    rgb[idx] = (fg[0] << 16) | (fg[1] << 8) | fg[2];
                    alpha[idx] = faded;
                }
            }
        }
        // Despeckle: scale each kept pixel's alpha linearly by its frame-local 3x3 solid-neighbour
        // support (orthogonal neighbours count double).
        int[] out = new int[oreW * oreH];
        int D = DESPECKLE_HI - DESPECKLE_LO;
        for (int y = 0; y < oreH; y++) {
            // Row index of this pixel's frame top, so neighbour lookups wrap inside one animation
            // frame.
            int frameTop = (y / frameH) * frameH;
            int ly = y - frameTop;
            for (int x = 0; x < oreW; x++) {
                int idx = y * oreW + x;
                int a = alpha[idx];
                if (a == 0) continue;
                int support = 2 * (on(alpha, frameTop, ly, x, -1, 0, oreW, frameH) + on(alpha, frameTop, ly, x, 1, 0, oreW, frameH)
                          + on(alpha, frameTop, ly, x, 0, -1, oreW, frameH) + on(alpha, frameTop, ly, x, 0, 1, oreW, frameH))
                          + on(alpha, frameTop, ly, x, -1, -1, oreW, frameH) + on(alpha, frameTop, ly, x, -1, 1, oreW, frameH)
                          + on(alpha, frameTop, ly, x, 1, -1, oreW, frameH) + on(alpha, frameTop, ly, x, 1, 1, oreW, frameH);
                // Support runs from 0 to 12 (4 orthogonal at 2, 4 diagonal at 1). With LO 2 and HI
                // 6, support 4 keeps alpha*2/4 = half.
                int sup = Math.max(0, Math.min(D, support - DESPECKLE_LO));
                int a2 = a * sup / D;
                if (a2 != 0) out[idx] = (a2 << 24) | rgb[idx];
            }
        }
        return out;
    }

    /** Despeckle neighbour: 1 iff (dx,dy), wrapped horizontally and vertically within the
     *  frame, lands on a pixel whose overlay alpha > {@link #DESPECKLE_ON}. */
    private static int on(int[] alpha, int frameTop, int ly, int x, int dx, int dy, int oreW, int frameH) {
        int nx = Math.floorMod(x + dx, oreW);
        int ny = frameTop + Math.floorMod(ly + dy, frameH);
        // Reads the pre-despeckle alpha, so results do not depend on scan order.
        return alpha[ny * oreW + nx] > DESPECKLE_ON ? 1 : 0;
    }

    /**
     * Bake a recolour-level overlay over a BASE texture (tiled to the overlay's size) using
     * the overlay's embedded alpha: source-over per channel in 8-bit space, opaque result.
     */
    public static int[] bakeComposite(int[] base, int baseW, int baseH,
                                      int[] overlay, int overlayW, int overlayH) {
        int[] out = new int[overlayW * overlayH];
        // Output is always fully opaque; a zero-alpha overlay pixel leaves the base colour as it
        // is.
        for (int x = 0; x < overlayW; x++) {
            for (int y = 0; y < overlayH; y++) {
                int bp = base[(y % baseH) * baseW + (x % baseW)];
                int op = overlay[y * overlayW + x];
                double a = ((op >>> 24) & 0xFF) / 255.0;
                int outR = blend((bp >> 16) & 0xFF, (op >> 16) & 0xFF, a);
                int outG = blend((bp >> 8) & 0xFF, (op >> 8) & 0xFF, a);
                int outB = blend(bp & 0xFF, op & 0xFF, a);
                out[y * overlayW + x] = 0xFF000000 | (outR << 16) | (outG << 8) | outB;
            }
        }
        return out;
    }

    private static int blend(int base, int over, double a) {
        return (int) Math.round(base * (1 - a) + over * a);
    }

    /** True if any pixel's alpha is below 255. */
    public static boolean hasTransparency(int[] argb) {
        for (int p : argb) if (((p >>> 24) & 0xFF) < 0xFF) return true;
        return false;
    }

    /** Fraction of pixels with non-zero alpha. */
    public static double keptFraction(int[] overlay) {
        // An empty overlay reports 0 rather than dividing by zero.
        if (overlay.length == 0) return 0;
        int kept = 0;
        for (int p : overlay) if ((p >>> 24) != 0) kept++;
        return (double) kept / overlay.length;
    }

    /** Nearest-neighbour ARGB scale from srcW×srcH to dstW×dstH. */
    public static int[] scaleNearest(int[] src, int srcW, int srcH, int dstW, int dstH) {
        // Returns the same array, not a copy, when the sizes already match.
        if (srcW == dstW && srcH == dstH) return src;
        int[] out = new int[dstW * dstH];
        for (int y = 0; y < dstH; y++) {
            int sy = y * srcH / dstH;
            for (int x = 0; x < dstW; x++) {
                out[y * dstW + x] = src[sy * srcW + (x * srcW) / dstW];
            }
        }
        return out;
    }

    /** Multiply each overlay pixel's colour by a tint: out = overlay*(tint/255) per channel,
     *  alpha preserved. */
    public static int[] tintMultiply(int[] overlay, int tintRgb) {
        int tr = (tintRgb >> 16) & 0xFF, tg = (tintRgb >> 8) & 0xFF, tb = tintRgb & 0xFF;
        int[] out = new int[overlay.length];
        for (int i = 0; i < overlay.length; i++) {
            int p = overlay[i];
            int a = (p >>> 24) & 0xFF;
            // Integer division floors, so a tint of 255 keeps a channel unchanged and any lower
            // tint only darkens it.
            int r = ((p >> 16) & 0xFF) * tr / 255;
            int g = ((p >> 8) & 0xFF) * tg / 255;
            int b = (p & 0xFF) * tb / 255;
            out[i] = (a << 24) | (r << 16) | (g << 8) | b;
        }
        return out;
    }

    /** Solve the per-pixel minimal alpha such that {@code stone + alpha*(fg-stone) == ore}
     *  with fg inside [0,255] on every channel. Clamped to at least 1/255. */
    static int fitAlphaForGamut(int r, int g, int b, int sr, int sg, int sb) {
        double af = 0;
        af = Math.max(af, alphaNeed(r, sr));
        af = Math.max(af, alphaNeed(g, sg));
        af = Math.max(af, alphaNeed(b, sb));
        // The floor of 1/255 keeps unmixLab from dividing by zero when every channel difference is
        // zero.
        af = clamp(af, 1.0 / 255.0, 1.0);
        return Math.max(1, Math.min(255, (int) Math.ceil(af * 255)));
    }

    /** Minimal alpha for which {@code s + (o-s)/a} stays in [0,255] on one channel. */
    private static double alphaNeed(int o, int s) {
        int d = o - s;
        // Example: stone 100, ore 178 gives d 78; fg may rise by at most 155, so alpha is 78/155 ≈
        // 0.50. A stone already at 255 or 0 needs full alpha.
        if (d > 0) return s < 255 ? (double) d / (255 - s) : 1.0;
        if (d < 0) return s > 0 ? (double) -d / s : 1.0;
        return 0.0;
    }

    /**
     * Invert stone->ore into a FOREGROUND colour at a fitted alpha:
     * {@code ore = stone + alpha*(fg - stone)} => {@code fg = stone + (ore - stone) / alpha}.
     * Works in Lab: the whole Lab difference is scaled by {@code chromaScale * 255/alpha}, then
     * clamped to the Lab range.
     */
    static int[] unmixLab(int r, int g, int b, int sr, int sg, int sb, int alpha,
                          double chromaScale) {
        double[] o = rgbToLab(r, g, b), s = rgbToLab(sr, sg, sb);
        // With alpha 255 and chromaScale 1 this is the plain Lab difference; lower alpha pushes
        // the colour further from the stone.
        double scale = chromaScale * (255.0 / Math.max(alpha, 1));
        double outL = s[0] + (o[0] - s[0]) * scale;
        double outA = s[1] + (o[1] - s[1]) * scale;
        double outB = s[2] + (o[2] - s[2]) * scale;
        // Clamped to L 0..100 and a/b -128..127 before converting back; linearToSrgbByte clamps
        // again per channel.
        return labToRgb(clamp(outL, 0, 100), clamp(outA, -128, 127), clamp(outB, -128, 127));
    }

    // ---- colour math (sRGB <-> CIE Lab) ----
    private static double clamp(double v, double lo, double hi) {
        return Math.max(lo, Math.min(hi, v));
    }

    private static double srgbByteToLinear(int c) {
        double cc = c / 255.0;
        return cc <= 0.04045 ? cc / 12.92 : Math.pow((cc + 0.055) / 1.055, 2.4);
    }

    private static int linearToSrgbByte(double c) {
        return c <= 0.0031308
                ? (int) clamp(12.92 * c * 255.0, 0, 255)
                : (int) clamp((1.055 * Math.pow(c, 1.0 / 2.4) - 0.055) * 255.0, 0, 255);
    }

    private static double labF(double t) {
        return t > 0.008856 ? Math.pow(t, 1.0 / 3.0) : 7.787 * t + 16.0 / 116.0;
    }

    private static double labFInv(double t) {
        double t3 = t * t * t;
        return t3 > 0.008856 ? t3 : (t - 16.0 / 116.0) / 7.787;
    }

    private static double[] rgbToLab(int r, int g, int b) {
        double rl = srgbByteToLinear(r), gl = srgbByteToLinear(g), bl = srgbByteToLinear(b);
        double x = XYZ[0][0] * rl + XYZ[0][1] * gl + XYZ[0][2] * bl;
        double y = XYZ[1][0] * rl + XYZ[1][1] * gl + XYZ[1][2] * bl;
        double z = XYZ[2][0] * rl + XYZ[2][1] * gl + XYZ[2][2] * bl;
        double fx = labF(x / D65_X), fy = labF(y / D65_Y), fz = labF(z / D65_Z);
        double l = 116.0 * fy - 16.0;
        double a = 500.0 * (fx - fy);
        double bb = 200.0 * (fy - fz);
        return new double[]{l, a, bb};
    }

    private static int[] labToRgb(double l, double a, double b) {
        double fy = (l + 16.0) / 116.0, fx = fy + a / 500.0, fz = fy - b / 200.0;
        double x = D65_X * labFInv(fx), y = D65_Y * labFInv(fy), z = D65_Z * labFInv(fz);
        double rl = XYZ_INV[0][0] * x + XYZ_INV[0][1] * y + XYZ_INV[0][2] * z;
        double gl = XYZ_INV[1][0] * x + XYZ_INV[1][1] * y + XYZ_INV[1][2] * z;
        double bl = XYZ_INV[2][0] * x + XYZ_INV[2][1] * y + XYZ_INV[2][2] * z;
        return new int[]{linearToSrgbByte(rl), linearToSrgbByte(gl), linearToSrgbByte(bl)};
    }


    /**
     * Paint a shaded stone tile wherever the drip texture (scaled to the stone's size) has
     * non-zero alpha, keeping the drip's alpha. Shading: the stone re-scaled by the drip pixel's
     * mean-relative luminance (1.35x cap, 0.45 floor).
     */
    public static int[] maskAndShade(int[] stone, int sw, int sh, int[] drip, int dw, int dh) {
        int[] d = scaleNearest(drip, dw, dh, sw, sh);
        double sum = 0; int n = 0;
        for (int p : d) if ((p >>> 24) != 0) { sum += luma(p); n++; }
        // An all-transparent drip gives mean 1, but then every pixel is skipped, so the output is
        // fully transparent.
        double mean = n == 0 ? 1 : sum / n;
        int[] out = new int[sw * sh];
        for (int i = 0; i < out.length; i++) {
            int a = (d[i] >>> 24) & 0xFF;
            if (a == 0) continue;
            // The shading factor is clamped, for example a drip pixel at twice the mean luma still
            // gives only 1.35.
            double f = Math.max(0.45, Math.min(1.35, luma(d[i]) / mean));
            // Indexes the stone directly, so stone must hold at least sw*sh pixels; the drip is
            // rescaled to that size first.
            int s = stone[i];
            int r = clamp8((int) Math.round(((s >> 16) & 0xFF) * f));
            int g = clamp8((int) Math.round(((s >> 8) & 0xFF) * f));
            int b = clamp8((int) Math.round((s & 0xFF) * f));
            out[i] = (a << 24) | (r << 16) | (g << 8) | b;
        }
        return out;
    }

    private static double luma(int argb) {
        return 0.299 * ((argb >> 16) & 0xFF) + 0.587 * ((argb >> 8) & 0xFF) + 0.114 * (argb & 0xFF);
    }

    private static int clamp8(int v) {
        return v < 0 ? 0 : v > 255 ? 255 : v;
    }
}
