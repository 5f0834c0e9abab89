// Stand-in for net.neoforged.neoforge.client.model.generators.BlockStateProvider.
package net.neoforged.neoforge.client.model.generators;

import com.google.gson.JsonObject;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.ButtonBlock;
import net.minecraft.world.level.block.SlabBlock;
import net.minecraft.world.level.block.StairBlock;
import net.minecraft.world.level.block.WallBlock;
import net.neoforged.neoforge.common.data.ExistingFileHelper;

import static net.minecraft.data.DataProvider.obj;

/**
 * Builds blockstates (assets/<ns>/blockstates/<block>.json) together with the block and item
 * models they use, which it writes through {@link #models()} and {@link #itemModels()}.
 */
public abstract class BlockStateProvider implements DataProvider {
    private static final String[] FACINGS = {"east", "south", "west", "north"};
    private final PackOutput output;
    private final String modid;
    private final BlockModelProvider blockModels;
    private final ItemModelProvider itemModels;
    private final Map<Block, Supplier<JsonObject>> registeredBlocks = new LinkedHashMap<>();
    private final Map<Block, VariantBlockStateBuilder> variantBuilders = new LinkedHashMap<>();

    public BlockStateProvider(PackOutput output, String modid, ExistingFileHelper existingFileHelper) {
        this.output = output;
        this.modid = modid;
        this.blockModels = new BlockModelProvider(output, modid, existingFileHelper) {
            @Override
            protected void registerModels() {}
        };
        this.itemModels = new ItemModelProvider(output, modid, existingFileHelper) {
            @Override
            protected void registerModels() {}
        };
    }

    /** Adds the states and models. */
    protected abstract void registerStatesAndModels();

    @Override
    public void run() throws IOException {
        blockModels.clear();
        itemModels.clear();
        registeredBlocks.clear();
        variantBuilders.clear();
        registerStatesAndModels();
        for (Map.Entry<Block, Supplier<JsonObject>> e : registeredBlocks.entrySet()) {
            DataProvider.saveStable(e.getValue().get(), output.json(PackOutput.Target.RESOURCE_PACK, "blockstates", key(e.getKey())));
        }
        blockModels.generateAll();
        itemModels.generateAll();
    }

    @Override
    public String getName() {
        return "Block States: " + modid;
    }

    public BlockModelProvider models() {
        return blockModels;
    }

    public ItemModelProvider itemModels() {
        return itemModels;
    }

    public ResourceLocation modLoc(String name) {
        return ResourceLocation.fromNamespaceAndPath(modid, name);
    }

    private static ResourceLocation key(Block block) {
        return BuiltInRegistries.BLOCK.getKey(block);
    }

    /** {@code <ns>:block/<path>} of the block. */
    public ResourceLocation blockTexture(Block block) {
        ResourceLocation k = key(block);
        return ResourceLocation.fromNamespaceAndPath(k.getNamespace(), "block/" + k.getPath());
    }

    /** The variant builder of the block, made on first use. */
    public VariantBlockStateBuilder getVariantBuilder(Block block) {
        // NeoForge's getVariantBuilder throws IllegalStateException if the block already has a
        // multipart builder. This stub checks nothing. After wallBlock, it makes a new variant
        // builder here, and that builder replaces the multipart entry in registeredBlocks.
        return variantBuilders.computeIfAbsent(block, b -> {
            VariantBlockStateBuilder v = new VariantBlockStateBuilder(b);
            registeredBlocks.put(b, v::toJson);
            return v;
        });
    }

    /** A cube_all model named and textured after the block. */
    public ModelFile cubeAll(Block block) {
        return models().cubeAll(key(block).getPath(), blockTexture(block));
    }

    /** One model for every state. */
    public void simpleBlock(Block block, ModelFile model) {
        getVariantBuilder(block).put("", new ConfiguredModel(model));
    }

    /** An item model whose parent is the given model. */
    public void simpleBlockItem(Block block, ModelFile model) {
        itemModels().getBuilder(key(block).getPath()).parent(model);
    }

    public void simpleBlockWithItem(Block block, ModelFile model) {
        simpleBlock(block, model);
        simpleBlockItem(block, model);
    }

    /** Slab models from one texture; the double slab uses the existing model {@code doubleslab}. */
    public void slabBlock(SlabBlock block, ResourceLocation doubleslab, ResourceLocation texture) {
        String name = key(block).getPath();
        slabBlock(block, models().slab(name, texture, texture, texture),
                models().slabTop(name + "_top", texture, texture, texture), models().getExistingFile(doubleslab));
    }

    public void slabBlock(SlabBlock block, ModelFile bottom, ModelFile top, ModelFile doubleslab) {
        VariantBlockStateBuilder v = getVariantBuilder(block);
        v.put("type=bottom", new ConfiguredModel(bottom));
        v.put("type=double", new ConfiguredModel(doubleslab));
        v.put("type=top", new ConfiguredModel(top));
    }

    /** Stairs, inner and outer models from one texture, rotated per facing, half and shape. */
    public void stairsBlock(StairBlock block, ResourceLocation texture) {
        String name = key(block).getPath();
        ModelFile straight = models().stairs(name, texture, texture, texture);
        ModelFile inner = models().stairsInner(name + "_inner", texture, texture, texture);
        ModelFile outer = models().stairsOuter(name + "_outer", texture, texture, texture);
        VariantBlockStateBuilder v = getVariantBuilder(block);
        for (int f = 0; f < 4; f++) {
            for (String half : new String[] {"bottom", "top"}) {
                for (String shape : new String[] {"inner_left", "inner_right", "outer_left", "outer_right", "straight"}) {
                    int y = f * 90 + (shape.endsWith("_left") ? 270 : 0)
                            + (!shape.equals("straight") && half.equals("top") ? 90 : 0);
                    y %= 360;
                    boolean top = half.equals("top");
                    ModelFile m = shape.startsWith("inner") ? inner : shape.startsWith("outer") ? outer : straight;
                    v.put("facing=" + FACINGS[f] + ",half=" + half + ",shape=" + shape,
                            new ConfiguredModel(m, top ? 180 : 0, y, y != 0 || top));
                }
            }
        }
    }

    /** Multipart wall: post when up, low/tall sides per direction. */
    public void wallBlock(WallBlock block, ModelFile post, ModelFile side, ModelFile sideTall) {
        List<JsonObject> parts = new ArrayList<>();
        parts.add(obj("when", obj("up", "true"), "apply", new ConfiguredModel(post).toJson()));
        String[] dirs = {"north", "east", "south", "west"};
        for (String height : new String[] {"low", "tall"}) {
            for (int d = 0; d < 4; d++) {
                ModelFile m = height.equals("low") ? side : sideTall;
                parts.add(obj("when", obj(dirs[d], height), "apply", new ConfiguredModel(m, 0, d * 90, true).toJson()));
            }
        }
        // This line replaces any variant builder already registered for the block, where NeoForge
        // would refuse to mix the two kinds. Calling it twice keeps only the last set of parts.
        registeredBlocks.put(block, () -> obj("multipart", parts));
    }

    /** Button on floor, wall or ceiling, per facing, pressed when powered. */
    public void buttonBlock(ButtonBlock block, ModelFile button, ModelFile pressed) {
        VariantBlockStateBuilder v = getVariantBuilder(block);
        String[] faces = {"ceiling", "floor", "wall"};
        int[] xs = {180, 0, 90};
        for (int fc = 0; fc < 3; fc++) {
            for (int f = 0; f < 4; f++) {
                // FACINGS starts at east: north is 0 on floor and wall, 180 on the ceiling.
                int y = (f * 90 + 90 + (fc == 0 ? 180 : 0)) % 360;
                for (boolean powered : new boolean[] {false, true}) {
                    v.put("face=" + faces[fc] + ",facing=" + FACINGS[f] + ",powered=" + powered,
                            new ConfiguredModel(powered ? pressed : button, xs[fc], y, fc == 2));
                }
            }
        }
    }
}
