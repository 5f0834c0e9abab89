// Stand-in for net.neoforged.neoforge.client.model.generators.ModelProvider.
package net.neoforged.neoforge.client.model.generators;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Function;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.PackType;
import net.neoforged.neoforge.common.data.ExistingFileHelper;

/** Builds models of one folder ("block" or "item") and writes them to assets/<ns>/models. */
public abstract class ModelProvider<T extends ModelBuilder<T>> implements DataProvider {
    /** Textures: assets/<ns>/textures/<path>.png. */
    public static final ExistingFileHelper.ResourceType TEXTURE =
            new ExistingFileHelper.ResourceType(PackType.CLIENT_RESOURCES, ".png", "textures");

    protected final PackOutput output;
    protected final String modid;
    protected final String folder;
    protected final Map<ResourceLocation, T> generatedModels = new LinkedHashMap<>();
    private final Function<ResourceLocation, T> factory;

    /**
     * The existingFileHelper is ignored in this stub. So none of the existence checks that
     * NeoForge's ModelProvider makes on parents, textures and existing models happen here.
     */
    protected ModelProvider(PackOutput output, String modid, String folder, Function<ResourceLocation, T> factory,
            ExistingFileHelper existingFileHelper) {
        this.output = output;
        this.modid = modid;
        this.folder = folder;
        this.factory = factory;
    }

    /** Adds the models through the builder methods. */
    protected abstract void registerModels();

    /** The builder of a model; a path without '/' goes into this provider's folder. */
    public T getBuilder(String path) {
        ResourceLocation loc = path.contains(":") ? ResourceLocation.parse(path) : ResourceLocation.fromNamespaceAndPath(modid, path);
        if (!loc.getPath().contains("/")) loc = ResourceLocation.fromNamespaceAndPath(loc.getNamespace(), folder + "/" + loc.getPath());
        return generatedModels.computeIfAbsent(loc, factory);
    }

    public ResourceLocation modLoc(String name) {
        return ResourceLocation.fromNamespaceAndPath(modid, name);
    }

    public ResourceLocation mcLoc(String name) {
        return ResourceLocation.withDefaultNamespace(name);
    }

    /** A model referenced by id, not generated here. */
    public ModelFile getExistingFile(ResourceLocation id) {
        // NeoForge's getExistingFile adds this provider's folder to a path without '/', and throws
        // IllegalStateException if no such model is found. This stub keeps the id exactly as given
        // and checks nothing.
        return new ModelFile(id);
    }

    public T withExistingParent(String name, String parent) {
        return withExistingParent(name, ResourceLocation.parse(parent));
    }

    public T withExistingParent(String name, ResourceLocation parent) {
        return getBuilder(name).parent(getExistingFile(parent));
    }

    public T singleTexture(String name, ResourceLocation parent, String textureKey, ResourceLocation texture) {
        return withExistingParent(name, parent).texture(textureKey, texture);
    }

    public T cubeAll(String name, ResourceLocation texture) {
        return singleTexture(name, mcLoc("block/cube_all"), "all", texture);
    }

    public T wallPost(String name, ResourceLocation wall) {
        return singleTexture(name, mcLoc("block/template_wall_post"), "wall", wall);
    }

    public T wallSide(String name, ResourceLocation wall) {
        return singleTexture(name, mcLoc("block/template_wall_side"), "wall", wall);
    }

    public T wallSideTall(String name, ResourceLocation wall) {
        return singleTexture(name, mcLoc("block/template_wall_side_tall"), "wall", wall);
    }

    public T slab(String name, ResourceLocation side, ResourceLocation bottom, ResourceLocation top) {
        return sideBottomTop(name, "block/slab", side, bottom, top);
    }

    public T slabTop(String name, ResourceLocation side, ResourceLocation bottom, ResourceLocation top) {
        return sideBottomTop(name, "block/slab_top", side, bottom, top);
    }

    public T stairs(String name, ResourceLocation side, ResourceLocation bottom, ResourceLocation top) {
        return sideBottomTop(name, "block/stairs", side, bottom, top);
    }

    public T stairsInner(String name, ResourceLocation side, ResourceLocation bottom, ResourceLocation top) {
        return sideBottomTop(name, "block/inner_stairs", side, bottom, top);
    }

    public T stairsOuter(String name, ResourceLocation side, ResourceLocation bottom, ResourceLocation top) {
        return sideBottomTop(name, "block/outer_stairs", side, bottom, top);
    }

    public T button(String name, ResourceLocation texture) {
        return singleTexture(name, mcLoc("block/button"), "texture", texture);
    }

    public T buttonPressed(String name, ResourceLocation texture) {
        return singleTexture(name, mcLoc("block/button_pressed"), "texture", texture);
    }

    private T sideBottomTop(String name, String parent, ResourceLocation side, ResourceLocation bottom, ResourceLocation top) {
        return withExistingParent(name, mcLoc(parent)).texture("side", side).texture("bottom", bottom).texture("top", top);
    }

    /** Forgets the models built so far. */
    public void clear() {
        generatedModels.clear();
    }

    @Override
    public void run() throws IOException {
        clear();
        registerModels();
        generateAll();
    }

    /** Writes the built models to assets/<ns>/models/<path>.json. */
    public void generateAll() throws IOException {
        for (Map.Entry<ResourceLocation, T> e : generatedModels.entrySet()) {
            DataProvider.saveStable(e.getValue().toJson(), output.json(PackOutput.Target.RESOURCE_PACK, "models", e.getKey()));
        }
    }
}
