package dorletro.undergroundbiomes.api.common;

/**
 * The mod's settings: how world generation replaces vanilla blocks, and the ore-tag and
 * host-stone checks.
 */
public interface UBSettings {

    /** World generation replaces blocks up to and including this y. */
    int generationHeight();

    /** Whether cobblestone becomes the local UB cobblestone. */
    boolean replaceCobblestone();

    /** Whether stone bricks become the local UB bricks. */
    boolean replaceStoneBrick();

    /** Whether stone slabs become the local UB slabs. */
    boolean replaceStoneSlab();

    /** Whether stone walls become the local UB walls. */
    boolean replaceStoneWall();

    /** Whether infested stone becomes the local UB infested stone. */
    boolean replaceInfestedStone();

    /** Whether grass-topped stone becomes the local UB overgrown stone. */
    boolean replaceOvergrown();

    /** Whether mossy cobblestone becomes the local UB mossy stone. */
    boolean replaceMossyCobblestone();

    /** Whether pointed dripstone becomes the local UB dripstone. */
    boolean replaceDripstone();

    /** Whether gravel becomes the local UB gravel. */
    boolean replaceGravel();

    /** Whether sand becomes the local UB sand. */
    boolean replaceSand();

    /** Whether suspicious sand becomes the local UB suspicious sand. */
    boolean replaceSuspiciousSand();

    /** Whether suspicious gravel becomes the local UB suspicious gravel. */
    boolean replaceSuspiciousGravel();

    /** Whether the sandstone family becomes the local UB sandstones. */
    boolean replaceSandstone();

    /** Whether clay becomes the local UB clay. */
    boolean replaceClay();

    /** Comma-separated biome ids where gravel is left alone; may be null or blank. */
    String replaceGravelExcludedBiomes();

    /** Comma-separated biome ids where sand is left alone; may be null or blank. */
    String replaceSandExcludedBiomes();

    /** Comma-separated biome ids where clay is left alone; may be null or blank. */
    String replaceClayExcludedBiomes();

    /** Whether blocks of other mods named like a UB host stone are logged at setup. */
    boolean warnDuplicateHostStones();

    /** Whether tags missing from UB ore and stone variants are learned from their sources. */
    boolean smartOreTagSync();
}
