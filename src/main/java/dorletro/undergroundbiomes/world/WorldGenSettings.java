package dorletro.undergroundbiomes.world;

import java.util.List;

/** The world-generation switches the stone replacer reads on every chunk pass. */
interface WorldGenSettings {

    /** Highest y (inclusive) that the chunk pass replaces. */
    int generationHeight();

    /** Cobblestone becomes the strata stone's cobble. */
    boolean replaceCobblestone();

    /** Stone bricks become the strata stone's bricks. */
    boolean replaceStoneBrick();

    /** Stone slabs and stairs become the strata stone's slabs and stairs. */
    boolean replaceStoneSlab();

    /** Stone walls and buttons become the strata stone's walls and buttons. */
    boolean replaceStoneWall();

    /** Infested stone becomes the strata stone's infested variant. */
    boolean replaceInfestedStone();

    /** Grass over strata stone becomes that stone's overgrown variant. */
    boolean replaceOvergrown();

    /** Mossy cobblestone becomes the strata stone's mossy cobble. */
    boolean replaceMossyCobblestone();

    /** Pointed dripstone becomes the strata stone's dripstone. */
    boolean replaceDripstone();

    /** Gravel becomes the strata stone's gravel. */
    boolean replaceGravel();

    /** Sand becomes the strata stone's sand. */
    boolean replaceSand();

    /** Suspicious sand becomes the strata stone's suspicious sand. */
    boolean replaceSuspiciousSand();

    /** Suspicious gravel becomes the strata stone's suspicious gravel. */
    boolean replaceSuspiciousGravel();

    /** The sandstone family becomes the strata stone's sandstones. */
    boolean replaceSandstone();

    /** Clay becomes the strata stone's clay. */
    boolean replaceClay();

    /** Biome names (e.g. "minecraft:desert") where gravel stays vanilla. */
    List<String> replaceGravelExcludedBiomes();

    /** Biome names where sand stays vanilla. */
    List<String> replaceSandExcludedBiomes();

    /** Biome names where clay stays vanilla. */
    List<String> replaceClayExcludedBiomes();
}
