// Stand-in for net.neoforged.neoforge.client.model.generators.ConfiguredModel.
package net.neoforged.neoforge.client.model.generators;

import com.google.gson.JsonObject;
import net.minecraft.data.DataProvider;

/** A model with rotation and uv lock, as used in a blockstate variant. */
public final class ConfiguredModel {
    public final ModelFile model;
    public final int rotationX;
    public final int rotationY;
    public final boolean uvLock;

    public ConfiguredModel(ModelFile model, int rotationX, int rotationY, boolean uvLock) {
        this.model = model;
        this.rotationX = rotationX;
        this.rotationY = rotationY;
        this.uvLock = uvLock;
    }

    public ConfiguredModel(ModelFile model) {
        this(model, 0, 0, false);
    }

    public static Builder builder() {
        return new Builder();
    }

    /** {"model": id, "x": .., "y": .., "uvlock": true}, zero/false fields left out. */
    public JsonObject toJson() {
        return DataProvider.obj("model", model.getLocation().toString(), "x", rotationX == 0 ? null : rotationX,
                "y", rotationY == 0 ? null : rotationY, "uvlock", uvLock ? true : null);
    }

    /** Builds one configured model. */
    public static final class Builder {
        /**
         * Only the model is kept in this stub; NeoForge's builder also takes rotations, uvlock and
         * weight.
         */
        private ModelFile model;

        public Builder modelFile(ModelFile model) {
            this.model = model;
            return this;
        }

        public ConfiguredModel[] build() {
            return new ConfiguredModel[] {new ConfiguredModel(model)};
        }
    }
}
