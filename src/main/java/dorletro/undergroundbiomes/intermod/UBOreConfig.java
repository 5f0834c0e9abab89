package dorletro.undergroundbiomes.intermod;

import java.util.ArrayList;
import java.util.List;

/**
 * How one base ore is shown and tagged on the UB host stones: the base ore id, the overlay
 * texture and its colour, an optional second tinted layer, and extra tags. Setters return this.
 */
public final class UBOreConfig {
    private final String baseOre;
    private final String overlay;
    private final String colour;
    private String secondaryOverlay;
    private String secondaryColour;
    /**
     * Grows only through addExtraTag; duplicates are kept.
     */
    private final List<ModOreRegistrar.ExtraTag> extraTags = new ArrayList<>();

    /**
     * @param baseOre  block id of the base ore, e.g. "gtceu:chromium_ore"
     * @param overlay  texture id of the overlay (model-style, without "textures/" and ".png"), or null
     * @param colour   tint as "#RRGGBB" or "RRGGBB", or null
     */
    public UBOreConfig(String baseOre, String overlay, String colour) {
        // Nothing is validated here; ids and colours are stored as given.
        this.baseOre = baseOre;
        this.overlay = overlay;
        this.colour = colour;
    }

    /** Adds a second overlay layer tinted with its own colour. */
    public UBOreConfig secondaryLayer(String overlay2, String colour2) {
        // A second call replaces the earlier layer; there is at most one second layer.
        this.secondaryOverlay = overlay2;
        this.secondaryColour = colour2;
        return this;
    }

    /** Adds a tag given to the block and/or item of every variant of this ore. */
    public UBOreConfig addExtraTag(String tag, boolean block, boolean item) {
        extraTags.add(new ModOreRegistrar.ExtraTag(tag, block, item));
        return this;
    }

    /** The extra tags in the order added. */
    public List<ModOreRegistrar.ExtraTag> getExtraTags() {
        // A snapshot. Tags added later are not seen by earlier callers.
        return List.copyOf(extraTags);
    }

    /** The base ore id as given. */
    public String getBaseOre() {
        return baseOre;
    }

    /** The overlay texture id, or null. */
    public String getOverlay() {
        return overlay;
    }

    /** The overlay tint, or null. */
    public String getColour() {
        return colour;
    }

    /** The second layer's texture id, or null. */
    public String getSecondaryOverlay() {
        return secondaryOverlay;
    }

    /** The second layer's tint, or null. */
    public String getSecondaryColour() {
        return secondaryColour;
    }
}
