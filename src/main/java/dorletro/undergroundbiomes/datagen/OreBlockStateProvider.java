/*
 * Writes a blockstate, a block model and an item model for each ore block in
 * ModBlocks.UB_ORE_BLOCKS. Each model is a plain cube that shows one texture on all six faces,
 * named after the block's registry path under block/custom_ore. Before a model that uses a texture
 * is built, that texture is registered with the existing-file helper as generated.
 */
package dorletro.undergroundbiomes.datagen;

import dorletro.undergroundbiomes.core.ModBlocks;

import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.PackType;
import net.minecraft.world.level.block.Block;
import net.neoforged.neoforge.client.model.generators.BlockStateProvider;
import net.neoforged.neoforge.client.model.generators.ModelFile;
import net.neoforged.neoforge.common.data.ExistingFileHelper;

public class OreBlockStateProvider extends BlockStateProvider {

    /**
     * Client-resource PNGs under the textures folder, so a location like
     * undergroundbiomes:block/custom_ore/x resolves to textures/block/custom_ore/x.png.
     */
    private static final ExistingFileHelper.ResourceType TEXTURE =
            new ExistingFileHelper.ResourceType(
                    PackType.CLIENT_RESOURCES,
                    ".png", "textures");

    private final ExistingFileHelper efh;

    public OreBlockStateProvider(PackOutput output,
                                  ExistingFileHelper existingFileHelper) {
        super(output, "undergroundbiomes", existingFileHelper);
        this.efh = existingFileHelper;
    }

    @Override
    protected void registerStatesAndModels() {
        for (ResourceLocation id : ModBlocks.UB_ORE_BLOCKS.keySet()) {
            String path = id.getPath();
            // path format: "{stone_shortName}_minecraft_{ore}"
            // texture   : "textures/block/custom_ore/{stone_shortName}_minecraft_{ore}.png"
            ResourceLocation composite = modLoc("block/custom_ore/" + path);
            // Must run before cubeAll below, because the model builder checks texture references
            // through this same helper.
            efh.trackGenerated(composite, TEXTURE);

            ModelFile model = models().cubeAll(path, composite);
            // Writes a single-variant blockstate plus an item model whose parent is this block
            // model.
            simpleBlockWithItem(ModBlocks.UB_ORE_BLOCKS.get(id).get(), model);
        }
    }
}
