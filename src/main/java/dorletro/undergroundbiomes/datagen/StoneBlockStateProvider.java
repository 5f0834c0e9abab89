/*
 * Writes blockstates, block models and item models for the mod's stone-family blocks. First, for
 * each stone in StoneTextureGenerator.FULLNAME, it registers every texture the models below use
 * that is produced outside this provider, so model building can refer to them. Next,
 * LEGACY_STYLE_BLOCKS go through dispatch and HARD_STYLE_BLOCKS through dispatchHard. Last, it
 * walks every block in ModBlocks.BLOCKS and routes each one by the suffix of its registry path. In
 * every branch the texture name is found by removing a known suffix from the path, sometimes also
 * cutting the prefix down to a short name.
 */
package dorletro.undergroundbiomes.datagen;

import dorletro.undergroundbiomes.client.overlay.StoneTextureGenerator;
import dorletro.undergroundbiomes.core.ModBlocks;

import java.util.Map;

import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.ButtonBlock;
import net.minecraft.world.level.block.SlabBlock;
import net.minecraft.world.level.block.StairBlock;
import net.minecraft.world.level.block.WallBlock;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.neoforged.neoforge.client.model.generators.BlockStateProvider;
import net.neoforged.neoforge.client.model.generators.ConfiguredModel;
import net.neoforged.neoforge.client.model.generators.ModelFile;
import net.neoforged.neoforge.client.model.generators.ModelProvider;
import net.neoforged.neoforge.common.data.ExistingFileHelper;
import net.neoforged.neoforge.registries.DeferredBlock;
import net.neoforged.neoforge.registries.DeferredHolder;

public class StoneBlockStateProvider extends BlockStateProvider {

    /**
     * Kept here because the base class is handed the helper only in the constructor, and
     * trackGenerated is called on it throughout.
     */
    private final ExistingFileHelper efh;

    public StoneBlockStateProvider(PackOutput output, ExistingFileHelper existingFileHelper) {
        super(output, "undergroundbiomes", existingFileHelper);
        this.efh = existingFileHelper;
    }

    @Override
    public String getName() {
        // Gives this provider a name different from the default BlockStateProvider name, which
        // OreBlockStateProvider keeps by not overriding it. The data generator rejects two
        // providers that share a name.
        return "Block States (Stone): undergroundbiomes";
    }

    @Override
    protected void registerStatesAndModels() {
        // Mark textures generated outside this provider so the models below can reference them.
        for (Map.Entry<String, String> e : StoneTextureGenerator.FULLNAME.entrySet()) {
            // Keys are stone short names and values are full names. Clay and sandstone textures
            // use the short name; the other textures use the full name.
            String sn = e.getKey();
            String full = e.getValue();
            // Only stones in STONES get cobble and mossy-cobblestone textures; every other stone
            // gets a plain "_mossy" texture.
            if (StoneTextureGenerator.STONES.contains(sn)) {
                efh.trackGenerated(modLoc("block/" + full + "_cobble"), ModelProvider.TEXTURE);
                efh.trackGenerated(modLoc("block/" + full + "_mossy_cobblestone"), ModelProvider.TEXTURE);
            } else {
                efh.trackGenerated(modLoc("block/" + full + "_mossy"), ModelProvider.TEXTURE);
            }
            efh.trackGenerated(modLoc("block/" + full + "_sand"), ModelProvider.TEXTURE);
            efh.trackGenerated(modLoc("block/" + full + "_gravel"), ModelProvider.TEXTURE);
            efh.trackGenerated(modLoc("block/" + sn + "_clay"), ModelProvider.TEXTURE);
            for (String kind : new String[]{"sand", "gravel"}) {
                // Levels 0 to 3 match the DUSTED values that brushableBlockWithItem turns into
                // models. That is eight textures per stone: x_suspicious_sand_0 through
                // x_suspicious_gravel_3.
                for (int lvl = 0; lvl <= 3; lvl++) {
                    efh.trackGenerated(modLoc("block/" + full + "_suspicious_" + kind + "_" + lvl), ModelProvider.TEXTURE);
                }
            }
            // These five are the textures that sandstoneModel and the smooth-sandstone branch of
            // dispatch refer to.
            for (String v : new String[]{"bottom", "top", "normal", "chiseled", "cut"}) {
                efh.trackGenerated(modLoc("block/" + sn + "_sandstone_" + v), ModelProvider.TEXTURE);
            }
        }

        // Legacy-style stone blocks
        for (Map.Entry<ResourceLocation, DeferredBlock<Block>> entry
                : ModBlocks.LEGACY_STYLE_BLOCKS.entrySet()) {
            ResourceLocation id = entry.getKey();
            Block block = entry.getValue().get();
            dispatch(id.getPath(), block);
        }

        // Hard-style blocks: brick / cobblestone × slab / stairs / wall / button
        for (Map.Entry<ResourceLocation, DeferredBlock<Block>> entry
                : ModBlocks.HARD_STYLE_BLOCKS.entrySet()) {
            ResourceLocation id = entry.getKey();
            Block block = entry.getValue().get();
            dispatchHard(id.getPath(), block);
        }

        // Remaining registered blocks: sand, gravel, buttons, base stones and their cobblestone/slab/stairs/wall forms
        for (DeferredHolder<Block, ? extends Block> entry : ModBlocks.BLOCKS.getEntries()) {
            String path = entry.getId().getPath();
            Block block = entry.get();

            // Run legacy style for sand/gravel
            if ((path.endsWith("_sand") && !path.endsWith("_suspicious_sand"))
                    || (path.endsWith("_gravel") && !path.endsWith("_suspicious_gravel"))) {
                dispatch(path, block);
                continue;
            }
            // Run hard style for buttons
            if (path.endsWith("_button") && !path.endsWith("_cobblestone_button")) {
                dispatchHard(path, block);
                continue;
            }

            if (ModBlocks.BASE_STONE_PATHS.contains(path)) {
                // cubeAll(block) points at the texture named by the block's own path,
                // block/{path}.
                simpleBlockWithItem(block, cubeAll(block));
                continue;
            }
            // Paths ending in "_mossy_cobblestone" also end in "_cobblestone", hence the extra
            // check. The texture name drops the "stone" ending, so x_cobblestone uses
            // block/x_cobble.
            if (path.endsWith("_cobblestone") && !path.contains("_mossy_cobblestone")) {
                String stone = stripSuffix(path, "_cobblestone");
                simpleBlockWithItem(block, models().withExistingParent(path, "minecraft:block/cube_all")
                        .texture("all", modLoc("block/" + stone + "_cobble")));
                continue;
            }
            if (path.endsWith("_slab") && ModBlocks.BASE_STONE_PATHS.contains(stripSuffix(path, "_slab"))) {
                String stone = stripSuffix(path, "_slab");
                // The double slab uses the base stone's own model block/{stone}, and every face
                // uses the stone's texture.
                slabBlock((SlabBlock) block, modLoc("block/" + stone), modLoc("block/" + stone));
                // The item model's parent is the bottom-slab model, which slabBlock names after
                // the block path.
                itemModels().withExistingParent(path, modLoc("block/" + path));
                continue;
            }
            if (path.endsWith("_stairs") && ModBlocks.BASE_STONE_PATHS.contains(stripSuffix(path, "_stairs"))) {
                String stone = stripSuffix(path, "_stairs");
                stairsBlock((StairBlock) block, modLoc("block/" + stone));
                itemModels().withExistingParent(path, modLoc("block/" + path));
                continue;
            }
            if (path.endsWith("_wall") && ModBlocks.BASE_STONE_PATHS.contains(stripSuffix(path, "_wall"))) {
                String stone = stripSuffix(path, "_wall");
                ResourceLocation tex = modLoc("block/" + stone);
                // A wall blockstate is multipart with no single model, so the post and side parts
                // are built here. The item uses the separate inventory model built just below.
                ModelFile post = models().wallPost(path + "_post", tex);
                ModelFile side = models().wallSide(path + "_side", tex);
                ModelFile sideTall = models().wallSideTall(path + "_side_tall", tex);
                models().withExistingParent(path + "_inventory", "minecraft:block/wall_inventory")
                        .texture("wall", tex);
                wallBlock((WallBlock) block, post, side, sideTall);
                itemModels().withExistingParent(path, modLoc("block/" + path + "_inventory"));
            }
        }
    }

    // -----------------------------------------------------------------------

    private void dispatch(String path, Block block) {
        // Both the stone prefix and its short name are derived here. For example,
        // "a_b_overgrown_snowed" gives the stone "a_b", whose short name is "b". The bottom and
        // side faces show the short-name stone texture, and a snowy side overlay sits on top of
        // them.
        if (path.endsWith("_overgrown_snowed")) {
            String stone = stripSuffix(path, "_overgrown_snowed");
            String sn = shortName(stone);
            simpleBlockWithItem(block, models()
                    .withExistingParent(path, modLoc("block/overgrown_snowy"))
                    .texture("particle", "minecraft:block/snow")
                    .texture("bottom", modLoc("block/" + sn))
                    .texture("top", "minecraft:block/snow")
                    .texture("side", modLoc("block/" + sn))
                    .texture("overlay", modLoc("block/overlays/overgrown/overgrown_stone_snowed_side_overlay")));

        } else if (path.endsWith("_overgrown")) {
            // Same layout as the snowed branch, but with the mod's overgrown parent model, a grass
            // top, a dirt particle and the grassy side overlay.
            String stone = stripSuffix(path, "_overgrown");
            String sn = shortName(stone);
            simpleBlockWithItem(block, models()
                    .withExistingParent(path, modLoc("block/overgrown"))
                    .texture("particle", "minecraft:block/dirt")
                    .texture("bottom", modLoc("block/" + sn))
                    .texture("top", "minecraft:block/grass_block_top")
                    .texture("side", modLoc("block/" + sn))
                    .texture("overlay", modLoc("block/overlays/overgrown/overgrown_stone_side_overlay")));

        } else if (path.endsWith("_sandstone_chiseled")) {
            String stone = stripSuffix(path, "_sandstone_chiseled");
            String sn = shortName(stone);
            // Uses the sandstone bottom and top textures, with the chiseled texture on the sides.
            simpleBlockWithItem(block, sandstoneModel(path, sn, sn + "_sandstone_chiseled"));

        } else if (path.endsWith("_sandstone_cut")) {
            String stone = stripSuffix(path, "_sandstone_cut");
            String sn = shortName(stone);
            simpleBlockWithItem(block, sandstoneModel(path, sn, sn + "_sandstone_cut"));

        } else if (path.endsWith("_sandstone_smooth")) {
            // cube_all with the smooth top texture
            String stone = stripSuffix(path, "_sandstone_smooth");
            String sn = shortName(stone);
            simpleBlockWithItem(block, models()
                    .withExistingParent(path, "minecraft:block/cube_all")
                    .texture("all", modLoc("block/" + sn + "_sandstone_top")));

        } else if (path.endsWith("_sandstone")) {
            // Normal sandstone: sandstone bottom/top with the normal side texture
            String stone = stripSuffix(path, "_sandstone");
            String sn = shortName(stone);
            simpleBlockWithItem(block, sandstoneModel(path, sn, sn + "_sandstone_normal"));

        } else if (path.endsWith("_infested_stone")) {
            // Uses the full stone prefix rather than the short name, so it shows the same texture
            // as block/{stone}.
            String stone = stripSuffix(path, "_infested_stone");
            simpleBlockWithItem(block, models()
                    .withExistingParent(path, "minecraft:block/cube_all")
                    .texture("all", modLoc("block/" + stone)));

        } else if (path.endsWith("_mossy_cobblestone") || path.endsWith("_mossy")) {
            // Texture name is the path itself
            simpleBlockWithItem(block, models()
                    .withExistingParent(path, "minecraft:block/cube_all")
                    .texture("all", modLoc("block/" + path)));

        } else if (path.endsWith("_clay")) {
            // Texture name uses shortName: {sn}_clay
            String stone = stripSuffix(path, "_clay");
            String sn = shortName(stone);
            simpleBlockWithItem(block, models()
                    .withExistingParent(path, "minecraft:block/cube_all")
                    .texture("all", modLoc("block/" + sn + "_clay")));

        } else if (path.endsWith("_brick")) {
            // cubeAll uses the block's own texture
            simpleBlockWithItem(block, cubeAll(block));

        } else if (path.endsWith("_sand") && !path.endsWith("_suspicious_sand")) {
            // The texture is named by the path itself, the same as the "{full}_sand" texture
            // registered above.
            simpleBlockWithItem(block, models()
                    .withExistingParent(path, "minecraft:block/cube_all")
                    .texture("all", modLoc("block/" + path)));

        } else if (path.endsWith("_gravel") && !path.endsWith("_suspicious_gravel")) {
            simpleBlockWithItem(block, models()
                    .withExistingParent(path, "minecraft:block/cube_all")
                    .texture("all", modLoc("block/" + path)));

        } else if (path.endsWith("_dripstone")) {
            // Variant-aware block states mapping to cross models
            getVariantBuilder(block).forAllStatesExcept(s -> {
                String dir = s.getValue(BlockStateProperties.VERTICAL_DIRECTION).getSerializedName();
                String th = s.getValue(BlockStateProperties.DRIPSTONE_THICKNESS).getSerializedName();
                String mname = path + "_" + dir + "_" + th;
                efh.trackGenerated(modLoc("block/" + mname), ModelProvider.TEXTURE);
                return ConfiguredModel.builder().modelFile(models().withExistingParent(mname, "minecraft:block/cross")
                        .texture("cross", modLoc("block/" + mname))
                        .renderType("minecraft:cutout")).build();
            }, BlockStateProperties.WATERLOGGED);
            // The "up" and "tip" values always exist, so the lambda above always builds the model
            // this item points to.
            itemModels().withExistingParent(path, modLoc("block/" + path + "_up_tip"));

        } else if (path.endsWith("_suspicious_sand") || path.endsWith("_suspicious_gravel")) {
            brushableBlockWithItem(block, path);
        }
    }

    /** Cobblestone/brick slab, stairs, wall, and button blocks. */
    private void dispatchHard(String path, Block block) {
        // "_cobblestone_button" must be checked before the generic "_button"

        if (path.endsWith("_cobblestone_slab")) {
            // The double-slab model gets the same name, parent and texture as the
            // "{stone}_cobblestone" block model built in the main loop.
            String stone = stripSuffix(path, "_cobblestone_slab");
            ResourceLocation cobbTex = modLoc("block/" + stone + "_cobble");
            // Slab uses the cobble texture on all faces
            ModelFile cobbModel = models().withExistingParent(stone + "_cobblestone", "minecraft:block/cube_all")
                    .texture("all", cobbTex);
            slabBlock((SlabBlock) block,
                    models().slab(path, cobbTex, cobbTex, cobbTex),
                    models().slabTop(path + "_top", cobbTex, cobbTex, cobbTex),
                    cobbModel);
            itemModels().withExistingParent(path, modLoc("block/" + path));

        } else if (path.endsWith("_cobblestone_stairs")) {
            String stone = stripSuffix(path, "_cobblestone_stairs");
            // All faces of the stairs show the "_cobble" texture, not the block's own path.
            stairsBlock((StairBlock) block, modLoc("block/" + stone + "_cobble"));
            itemModels().withExistingParent(path, modLoc("block/" + path));

        } else if (path.endsWith("_cobblestone_wall")) {
            // Built the same way as the base-stone wall in the main loop, but with the cobble
            // texture.
            String stone = stripSuffix(path, "_cobblestone_wall");
            ResourceLocation tex = modLoc("block/" + stone + "_cobble");
            ModelFile post = models().wallPost(path + "_post", tex);
            ModelFile side = models().wallSide(path + "_side", tex);
            ModelFile sideTall = models().wallSideTall(path + "_side_tall", tex);
            models().withExistingParent(path + "_inventory",
                            "minecraft:block/wall_inventory").texture("wall", tex);
            wallBlock((WallBlock) block, post, side, sideTall);
            itemModels().withExistingParent(path, modLoc("block/" + path + "_inventory"));

        } else if (path.endsWith("_cobblestone_button")) {
            // Cobblestone button: uses _cobble texture
            String stone = stripSuffix(path, "_cobblestone_button");
            ResourceLocation tex = modLoc("block/" + stone + "_cobble");
            // The button blockstate uses btn when the button is up and btnPressed when it is
            // pressed. The item uses the separate inventory model.
            ModelFile btn = models().button(path, tex);
            ModelFile btnPressed = models().buttonPressed(path + "_pressed", tex);
            models().withExistingParent(path + "_inventory",
                    "minecraft:block/button_inventory").texture("texture", tex);
            buttonBlock((ButtonBlock) block, btn, btnPressed);
            itemModels().withExistingParent(path, modLoc("block/" + path + "_inventory"));

        } else if (path.endsWith("_button")) {
            String stone = stripSuffix(path, "_button");
            // A plain button uses the base stone texture block/{stone}.
            ResourceLocation tex = modLoc("block/" + stone);
            ModelFile btn = models().button(path, tex);
            ModelFile btnPressed = models().buttonPressed(path + "_pressed", tex);
            models().withExistingParent(path + "_inventory",
                            "minecraft:block/button_inventory")
                    .texture("texture", tex);
            buttonBlock((ButtonBlock) block, btn, btnPressed);
            itemModels().withExistingParent(path, modLoc("block/" + path + "_inventory"));

        } else if (path.endsWith("_brick_slab")) {
            String stone = stripSuffix(path, "_brick_slab");
            // The double slab points at the "{stone}_brick" model, which the "_brick" branch of
            // dispatch builds. The same texture is used on every face.
            slabBlock((SlabBlock) block, modLoc("block/" + stone + "_brick"), modLoc("block/" + stone + "_brick"));
            itemModels().withExistingParent(path, modLoc("block/" + path));

        } else if (path.endsWith("_brick_stairs")) {
            String stone = stripSuffix(path, "_brick_stairs");
            stairsBlock((StairBlock) block, modLoc("block/" + stone + "_brick"));
            itemModels().withExistingParent(path, modLoc("block/" + path));

        } else if (path.endsWith("_brick_wall")) {
            String stone = stripSuffix(path, "_brick_wall");
            ResourceLocation tex = modLoc("block/" + stone + "_brick");
            ModelFile post = models().wallPost(path + "_post", tex);
            ModelFile side = models().wallSide(path + "_side", tex);
            ModelFile sideTall = models().wallSideTall(path + "_side_tall", tex);
            models().withExistingParent(path + "_inventory",
                            "minecraft:block/wall_inventory").texture("wall", tex);
            wallBlock((WallBlock) block, post, side, sideTall);
            itemModels().withExistingParent(path, modLoc("block/" + path + "_inventory"));
        }
    }

    /** Brushable suspicious block: one model per DUSTED level; the item uses level 0. */
    private void brushableBlockWithItem(Block block, String path) {
        // Gives one model per DUSTED value, 0 to 3, each using a texture of the same name, such as
        // "x_suspicious_sand_2".
        getVariantBuilder(block).forAllStates(state -> {
            int dusted = state.getValue(BlockStateProperties.DUSTED);
            ModelFile model = models().withExistingParent(path + "_" + dusted, "minecraft:block/cube_all")
                    .texture("all", modLoc("block/" + path + "_" + dusted));
            return ConfiguredModel.builder().modelFile(model).build();
        });
        itemModels().withExistingParent(path, modLoc("block/" + path + "_0"));
    }

    /** bottom/top from the stone's sandstone textures; side from the supplied side texture path. */
    private ModelFile sandstoneModel(String path, String shortStone, String sideTex) {
        // cube_bottom_top puts the side texture on all four side faces.
        return models()
                .withExistingParent(path, "minecraft:block/cube_bottom_top")
                .texture("bottom", modLoc("block/" + shortStone + "_sandstone_bottom"))
                .texture("top", modLoc("block/" + shortStone + "_sandstone_top"))
                .texture("side", modLoc("block/" + sideTex));
    }

    /** Strips a known suffix from a path: stripSuffix("raw_coal_sand", "_sand") → "raw_coal" */
    private static String stripSuffix(String path, String suffix) {
        // Callers check endsWith first. This method does no check of its own: it cuts
        // suffix.length() characters whatever they are, and throws if the suffix is longer than
        // the path.
        return path.substring(0, path.length() - suffix.length());
    }

    /** Extracts the stone short name from a full stone name: "ore_granite" → "granite" */
    private static String shortName(String stone) {
        // Cuts at the first underscore, so "a_b_c" gives "b_c". A name with no underscore comes
        // back whole, because indexOf returns -1 and the substring then starts at 0.
        return stone.substring(stone.indexOf('_') + 1);
    }
}
