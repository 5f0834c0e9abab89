package dorletro.undergroundbiomes.client;

import net.minecraft.client.resources.model.ModelResourceLocation;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;
import net.neoforged.neoforge.client.event.ModelEvent;

/**
 * Registers the ore models as standalone models so that they get loaded.
 */
@OnlyIn(Dist.CLIENT)
public final class UBOreModelLoader {
    private UBOreModelLoader() {}

    /**
     * Both the ore model and its parent are registered, so the parent is loaded even when no block
     * model refers to it.
     */
    public static void registerAdditionalModels(ModelEvent.RegisterAdditional event) {
        // Base model
        event.register(new ModelResourceLocation(UBOreModel.UBORE_MODEL_PATH, "standalone"));
        // Parent base (assets/undergroundbiomes/models/block/custom_ore.json)
        event.register(new ModelResourceLocation(UBOreModelResourceLocation.baseModel(), "standalone"));
    }
}
