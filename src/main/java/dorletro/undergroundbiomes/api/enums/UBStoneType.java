package dorletro.undergroundbiomes.api.enums;

/**
 * The three rock families of the UB stones. Declaration order is the order in which the
 * families, and so their stone ids, are listed.
 */
public enum UBStoneType {
    /**
     * UndergroundBiomeSet relies on SEDIMENTARY coming first, since it treats the first stones
     * listed as sedimentary.
     */
    SEDIMENTARY,
    METAMORPHIC,
    IGNEOUS
}
