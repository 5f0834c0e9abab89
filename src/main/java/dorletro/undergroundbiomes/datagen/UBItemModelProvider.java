/*
 * Writes flat item models, each with its parent set to vanilla item/generated and a single layer0
 * texture. There are eight fossil items, the lignite coal item and a debug crystal item. The
 * fossil helper maps an item name to a mod texture named without "_fossil".
 */
package dorletro.undergroundbiomes.datagen;

import net.minecraft.data.PackOutput;
import net.neoforged.neoforge.client.model.generators.ItemModelProvider;
import net.neoforged.neoforge.common.data.ExistingFileHelper;

public class UBItemModelProvider extends ItemModelProvider {

    public UBItemModelProvider(PackOutput output, ExistingFileHelper existingFileHelper) {
        super(output, "undergroundbiomes", existingFileHelper);
    }

    @Override
    protected void registerModels() {
        fossil("ammonite_fossil",     "ammonite");
        fossil("shell_fossil",        "shell");
        fossil("rib_fossil",          "rib");
        fossil("bone_fossil",         "bone");
        fossil("skull_fossil",        "skull");
        fossil("bone2_fossil",        "bone2");
        fossil("shell2_fossil",       "shell2");
        fossil("boneshard_fossil",    "boneshard");

        // Points at the mod's own item/lignite_coal texture.
        singleTexture("lignite_coal", mcLoc("item/generated"), "layer0",
                modLoc("item/lignite_coal"));

        // Debug tool, drawn with the vanilla amethyst shard texture
        singleTexture("chunk_debug_crystal", mcLoc("item/generated"), "layer0",
                mcLoc("item/amethyst_shard"));
    }

    /**
     * The model is named by id and the texture by texName, so "bone2_fossil" uses the texture
     * item/bone2.
     */
    private void fossil(String id, String texName) {
        singleTexture(id, mcLoc("item/generated"), "layer0",
                modLoc("item/" + texName));
    }
}
