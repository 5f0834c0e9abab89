// Stand-in for net.neoforged.neoforge.client.model.generators.ModelBuilder.
package net.neoforged.neoforge.client.model.generators;

import com.google.gson.JsonObject;
import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.data.DataProvider;
import net.minecraft.resources.ResourceLocation;

/** A generated model: parent, textures and render type. */
public class ModelBuilder<T extends ModelBuilder<T>> extends ModelFile {
    private ModelFile parent;
    private String renderType;
    private final Map<String, String> textures = new LinkedHashMap<>();

    protected ModelBuilder(ResourceLocation location) {
        super(location);
    }

    @SuppressWarnings("unchecked")
    private T self() {
        return (T) this;
    }

    public T parent(ModelFile parent) {
        this.parent = parent;
        return self();
    }

    /** A texture by id ("ns:path", no namespace = minecraft) or a "#key" reference. */
    public T texture(String key, String texture) {
        // NeoForge's ModelBuilder rejects a texture id not starting with # if the
        // ExistingFileHelper cannot find it as a png under textures. Both texture methods here
        // store any id unchecked.
        textures.put(key, texture.startsWith("#") ? texture : ResourceLocation.parse(texture).toString());
        return self();
    }

    public T texture(String key, ResourceLocation texture) {
        textures.put(key, texture.toString());
        return self();
    }

    /** E.g. "minecraft:cutout". */
    public T renderType(String renderType) {
        this.renderType = renderType;
        return self();
    }

    /** The model JSON. */
    public JsonObject toJson() {
        JsonObject t = textures.isEmpty() ? null : new JsonObject();
        textures.forEach((k, v) -> t.addProperty(k, v));
        return DataProvider.obj("parent", parent == null ? null : parent.getLocation().toString(),
                "render_type", renderType, "textures", t);
    }
}
