/*
 * Builds the mod's NeoForge config spec and exposes its values through the UBSettings view
 * SPECIFIC. The static initializer assigns every value handle while the builder is inside its
 * section, and builds SPEC only after the last section is closed. Each push opens a TOML table, so
 * every key defined before the matching pop lands in that table. SPECIFIC holds no copies: each of
 * its methods reads its handle on every call, so a value changed in the file shows up on the next
 * call. The silk-touch switch is not part of UBSettings and is read through its public handle.
 */
package dorletro.undergroundbiomes.config;

import dorletro.undergroundbiomes.api.common.UBSettings;

import net.neoforged.neoforge.common.ModConfigSpec;

/**
 * The mod's COMMON configuration, read from {@code config/undergroundbiomes-common.toml}.
 * Sections: {@code general}, {@code ores} and {@code worldgen}. The values can be read only once
 * the host has loaded the file; before that {@code get()} throws.
 */
public final class UBConfig {

    /**
     * Only static members; no instance is ever needed.
     */
    private UBConfig() {}

    /**
     * Handles to the values, private because callers read them through SPECIFIC, except the
     * silk-touch switch.
     */
    private static final ModConfigSpec.BooleanValue WARN_DUPLICATE_HOST_STONES;
    private static final ModConfigSpec.BooleanValue SMART_ORE_TAG_SYNC;
    private static final ModConfigSpec.IntValue GENERATION_HEIGHT;
    private static final ModConfigSpec.BooleanValue REPLACE_COBBLESTONE;
    private static final ModConfigSpec.BooleanValue REPLACE_STONE_BRICK;
    private static final ModConfigSpec.BooleanValue REPLACE_STONE_SLAB;
    private static final ModConfigSpec.BooleanValue REPLACE_STONE_WALL;
    private static final ModConfigSpec.BooleanValue REPLACE_INFESTED_STONE;
    private static final ModConfigSpec.BooleanValue REPLACE_OVERGROWN;
    private static final ModConfigSpec.BooleanValue REPLACE_MOSSY_COBBLESTONE;
    private static final ModConfigSpec.BooleanValue REPLACE_DRIPSTONE;
    private static final ModConfigSpec.BooleanValue REPLACE_GRAVEL;
    private static final ModConfigSpec.BooleanValue REPLACE_SAND;
    private static final ModConfigSpec.BooleanValue REPLACE_SUSPICIOUS_SAND;
    private static final ModConfigSpec.BooleanValue REPLACE_SUSPICIOUS_GRAVEL;
    private static final ModConfigSpec.BooleanValue REPLACE_SANDSTONE;
    private static final ModConfigSpec.BooleanValue REPLACE_CLAY;
    private static final ModConfigSpec.ConfigValue<String> REPLACE_GRAVEL_EXCLUDED_BIOMES;
    private static final ModConfigSpec.ConfigValue<String> REPLACE_SAND_EXCLUDED_BIOMES;
    private static final ModConfigSpec.ConfigValue<String> REPLACE_CLAY_EXCLUDED_BIOMES;

    /** Whether silk touch on a UB ore drops the UB ore itself rather than the base ore. */
    public static final ModConfigSpec.BooleanValue SPEC_SILK_TOUCH_UB_VARIANT;

    /** The spec; the entry class registers it with the mod container as COMMON. */
    public static final ModConfigSpec SPEC;

    static {
        // The builder records every define; nothing can be read until SPEC is built and the file
        // is loaded.
        ModConfigSpec.Builder b = new ModConfigSpec.Builder();
        b.push("general");
        // A comment attaches only to the define that follows it.
        WARN_DUPLICATE_HOST_STONES = b.comment("Log a warning for blocks of other mods that share a UB host stone's name")
                .define("WarnDuplicateHostStones", true);
        // Every push needs its pop; otherwise the next section's keys would nest inside this one.
        b.pop();

        b.push("ores");
        SMART_ORE_TAG_SYNC = b.comment("Learn the tags a base ore or vanilla block has but its UB variant lacks, and apply them")
                .define("SmartOreTagSync", true);
        SPEC_SILK_TOUCH_UB_VARIANT = b.comment("Silk touch on a UB ore drops the UB ore instead of the base ore")
                .define("SilkTouchUBVariant", true);
        b.pop();

        b.push("worldgen");
        // Range -64..320 with default 320, so the default reaches the highest y this range allows;
        // the spec rejects a value outside this range.
        GENERATION_HEIGHT = b.comment("World generation replaces blocks up to and including this y")
                .defineInRange("GenerationHeight", 320, -64, 320);
        // These switches have no comment, so the file shows only their key and value; all default
        // to true.
        REPLACE_COBBLESTONE = b.define("ReplaceCobblestone", true);
        REPLACE_STONE_BRICK = b.define("ReplaceStoneBrick", true);
        REPLACE_STONE_SLAB = b.define("ReplaceStoneSlab", true);
        REPLACE_STONE_WALL = b.define("ReplaceStoneWall", true);
        REPLACE_INFESTED_STONE = b.define("ReplaceInfestedStone", true);
        REPLACE_OVERGROWN = b.define("ReplaceOvergrown", true);
        REPLACE_MOSSY_COBBLESTONE = b.define("ReplaceMossyCobblestone", true);
        REPLACE_DRIPSTONE = b.define("ReplaceDripstone", true);
        REPLACE_GRAVEL = b.define("ReplaceGravel", true);
        REPLACE_SAND = b.define("ReplaceSand", true);
        REPLACE_SUSPICIOUS_SAND = b.define("ReplaceSuspiciousSand", true);
        REPLACE_SUSPICIOUS_GRAVEL = b.define("ReplaceSuspiciousGravel", true);
        REPLACE_SANDSTONE = b.define("ReplaceSandstone", true);
        REPLACE_CLAY = b.define("ReplaceClay", true);
        // Each exclusion list is stored as one string, not a TOML list, so the file holds a single
        // quoted value per key.
        REPLACE_GRAVEL_EXCLUDED_BIOMES = b.comment("Comma-separated biome ids where gravel is not replaced")
                .define("ReplaceGravelExcludedBiomes", "");
        REPLACE_SAND_EXCLUDED_BIOMES = b.comment("Comma-separated biome ids where sand is not replaced")
                .define("ReplaceSandExcludedBiomes", "");
        REPLACE_CLAY_EXCLUDED_BIOMES = b.comment("Comma-separated biome ids where clay is not replaced")
                .define("ReplaceClayExcludedBiomes", "");
        b.pop();
        // SPEC must be built after all handles are assigned, since the static final fields must be
        // set by the end of this block.
        SPEC = b.build();
    }

    /** The settings, read from the spec's values on each call. */
    public static final UBSettings SPECIFIC = new UBSettings() {
        // Returns the stored int on each call; it is already within -64..320 because of the range
        // defined above.
        @Override public int generationHeight() { return GENERATION_HEIGHT.get(); }
        @Override public boolean replaceCobblestone() { return REPLACE_COBBLESTONE.get(); }
        @Override public boolean replaceStoneBrick() { return REPLACE_STONE_BRICK.get(); }
        @Override public boolean replaceStoneSlab() { return REPLACE_STONE_SLAB.get(); }
        @Override public boolean replaceStoneWall() { return REPLACE_STONE_WALL.get(); }
        @Override public boolean replaceInfestedStone() { return REPLACE_INFESTED_STONE.get(); }
        @Override public boolean replaceOvergrown() { return REPLACE_OVERGROWN.get(); }
        @Override public boolean replaceMossyCobblestone() { return REPLACE_MOSSY_COBBLESTONE.get(); }
        @Override public boolean replaceDripstone() { return REPLACE_DRIPSTONE.get(); }
        @Override public boolean replaceGravel() { return REPLACE_GRAVEL.get(); }
        @Override public boolean replaceSand() { return REPLACE_SAND.get(); }
        @Override public boolean replaceSuspiciousSand() { return REPLACE_SUSPICIOUS_SAND.get(); }
        @Override public boolean replaceSuspiciousGravel() { return REPLACE_SUSPICIOUS_GRAVEL.get(); }
        @Override public boolean replaceSandstone() { return REPLACE_SANDSTONE.get(); }
        @Override public boolean replaceClay() { return REPLACE_CLAY.get(); }
        @Override public String replaceGravelExcludedBiomes() { return REPLACE_GRAVEL_EXCLUDED_BIOMES.get(); }
        @Override public String replaceSandExcludedBiomes() { return REPLACE_SAND_EXCLUDED_BIOMES.get(); }
        @Override public String replaceClayExcludedBiomes() { return REPLACE_CLAY_EXCLUDED_BIOMES.get(); }
        // Values from the general and ores sections are exposed through the same view as the
        // worldgen ones.
        @Override public boolean warnDuplicateHostStones() { return WARN_DUPLICATE_HOST_STONES.get(); }
        @Override public boolean smartOreTagSync() { return SMART_ORE_TAG_SYNC.get(); }
    };
}
