/*
 * Passes the client's additional-model registration event on to UBOreModelLoader, which registers
 * the extra ore models.
 */
package dorletro.undergroundbiomes.client;

import net.neoforged.neoforge.client.event.ModelEvent;

public final class ClientSetup {
    private ClientSetup() {}

    public static void registerAdditionalModels(ModelEvent.RegisterAdditional event) {
        UBOreModelLoader.registerAdditionalModels(event);
    }
}
