/*
 * Nineteen style constants in three blank-line groups: shaped stone blocks, loose materials such
 * as gravel and clay, then dripstone.
 */
package dorletro.undergroundbiomes.world;

enum StoneStyle {
    STONE,
    COBBLE,
    WALL,
    BRICK,
    SANDSTONE,
    CUT_SANDSTONE,
    SMOOTH_SANDSTONE,
    CHISELED_SANDSTONE,
    MONSTER_STONE,
    OVERGROWN,
    OVERGROWN_SNOWED,
    MOSSY_COBBLE,
    BUTTON,

    GRAVEL,
    SAND,
    CLAY,
    SUSPICIOUS_SAND,
    SUSPICIOUS_GRAVEL,

    DRIPSTONE,
}
