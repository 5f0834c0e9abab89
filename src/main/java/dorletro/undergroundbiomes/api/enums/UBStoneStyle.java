package dorletro.undergroundbiomes.api.enums;

/**
 * The styles a UB stone comes in. Each style has an id suffix on its base stone's path (see
 * {@code StonesRegistry.deriveId}), so this set is closed.
 */
public enum UBStoneStyle {
    /**
     * Adding a style needs a matching id suffix in StonesRegistry.deriveId.
     */
    STONE,
    COBBLE,
    BRICK,
    OVERGROWN,
    OVERGROWN_SNOWED,
    MOSSY_COBBLE,
    MONSTER_STONE,
    GRAVEL,
    SAND,
    CLAY,
    SANDSTONE,
    CUT_SANDSTONE,
    SMOOTH_SANDSTONE,
    CHISELED_SANDSTONE
}
