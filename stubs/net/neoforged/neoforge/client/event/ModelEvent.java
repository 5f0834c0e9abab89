// Stand-in for net.neoforged.neoforge.client.event.ModelEvent.
package net.neoforged.neoforge.client.event;

import java.util.LinkedHashSet;
import java.util.Set;
import net.minecraft.client.resources.model.ModelResourceLocation;
import net.neoforged.bus.api.Event;
import net.neoforged.fml.event.IModBusEvent;

/** Model loading events. */
public abstract class ModelEvent extends Event {
    protected ModelEvent() {}

    /** Posted on the mod bus so listeners name extra models to load; the host reads {@link #getModels()}. */
    public static class RegisterAdditional extends ModelEvent implements IModBusEvent {
        private final Set<ModelResourceLocation> models = new LinkedHashSet<>();

        /** An empty registration. */
        public RegisterAdditional() {}

        /** Adds a model to load. */
        public void register(ModelResourceLocation model) {
            models.add(model);
        }

        /** The registered models, in order. */
        public Set<ModelResourceLocation> getModels() {
            return models;
        }
    }
}
