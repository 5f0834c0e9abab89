package dorletro.undergroundbiomes.client;

import net.minecraft.resources.ResourceLocation;

/**
 * The standalone ore model loaded by {@link UBOreModelLoader}; its parent is
 * {@code undergroundbiomes:block/custom_ore}.
 */
public final class UBOreModel {

    /**
     * Not instantiable; only holds the model location, given without models/ and .json.
     */
    private UBOreModel() {}

    /** Model file {@code assets/undergroundbiomes/models/block/ub_ore.json}. */
    public static final ResourceLocation UBORE_MODEL_PATH =
            ResourceLocation.fromNamespaceAndPath("undergroundbiomes", "block/ub_ore");
}
