/*
 * Checks the runtime resources through the server's and the client's resource managers. Most
 * checks look for substrings in JSON, or check image sizes, for VARIANT, a limestone variant of a
 * tin ore from the othermod namespace. The helper hasTag tests a block's default state against a
 * block tag. Further tests read the tag learner's saved file and the reload count, and check which
 * pack serves a generated loot table. The last test runs the data generators into a temporary
 * directory and checks their files.
 */
package dorletro.undergroundbiomes;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import example.ExampleHost;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import javax.imageio.ImageIO;

import net.minecraft.client.Minecraft;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.block.state.BlockState;

import org.junit.jupiter.api.Test;

/** The runtime server and client packs, the tag learner and the data generators. */
class PacksTest {
    private final ExampleHost host = TestHost.get();
    /**
     * Variant id: stone type, then source namespace, then source block path.
     */
    private static final String VARIANT = "sedimentary_limestone_othermod_tin_ore";

    /**
     * Opens the id and decodes the whole stream as UTF-8; an IOException from open or read
     * propagates and fails the calling test.
     */
    static String read(ResourceManager rm, String id) throws IOException {
        try (InputStream in = rm.open(ResourceLocation.parse(id))) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /**
     * Uses the block's default state, so the tag must hold for the block as such, not for one
     * particular state.
     */
    static boolean hasTag(String block, String tag) {
        BlockState state = BuiltInRegistries.BLOCK.get(ResourceLocation.parse(block)).defaultBlockState();
        return state.is(TagKey.create(Registries.BLOCK, ResourceLocation.parse(tag)));
    }

    @Test
    void serverPackServesTagsLootAndRecipesOfModdedOres() throws IOException { // J10
        ResourceManager rm = host.server.getResourceManager();
        // The loot table must refer to the source ore's own table and to silk touch.
        String loot = read(rm, "undergroundbiomes:loot_table/blocks/" + VARIANT + ".json");
        assertTrue(loot.contains("othermod:blocks/tin_ore") && loot.contains("minecraft:silk_touch"), loot);
        // Smelting and blasting recipes are generated for the variant; the smelting output is
        // expected to be an iron ingot.
        assertTrue(read(rm, "undergroundbiomes:recipe/" + VARIANT + "_smelting.json").contains("minecraft:iron_ingot"));
        assertTrue(read(rm, "undergroundbiomes:recipe/" + VARIANT + "_blasting.json").contains("minecraft:blasting"));
        // TestHost.MODDED_VARIANT must carry both the common ores tag and the tag of its host
        // stone.
        assertTrue(hasTag(TestHost.MODDED_VARIANT, "c:ores"));
        assertTrue(hasTag(TestHost.MODDED_VARIANT, "undergroundbiomes:sedimentary/limestone"));
    }

    @Test
    void clientPackServesOreAndStoneResources() throws IOException { // J11
        ResourceManager rm = Minecraft.getInstance().getResourceManager();
        BufferedImage composite;
        try (InputStream in = rm.open(ResourceLocation.parse(
                "undergroundbiomes:textures/block/custom_ore/" + VARIANT + ".png"))) {
            // The composite ore texture is read as an image; it must be 32 pixels high and have an
            // .mcmeta file beside it.
            composite = ImageIO.read(in);
        }
        assertEquals(32, composite.getHeight());
        assertTrue(rm.getResource(ResourceLocation.parse(
                "undergroundbiomes:textures/block/custom_ore/" + VARIANT + ".png.mcmeta")).isPresent());
        // Checks the chain from blockstate to block model to custom_ore texture, the item model
        // pointing at the block model, and a display name in the language file.
        assertTrue(read(rm, "undergroundbiomes:blockstates/" + VARIANT + ".json").contains("block/" + VARIANT));
        assertTrue(read(rm, "undergroundbiomes:models/block/" + VARIANT + ".json").contains("custom_ore/" + VARIANT));
        assertTrue(read(rm, "undergroundbiomes:models/item/" + VARIANT + ".json").contains("block/" + VARIANT));
        assertTrue(read(rm, "undergroundbiomes:lang/en_us.json").contains("Limestone Tin Ore"));
        // Each listed stone texture must exist and be 16 pixels wide; the message names the
        // texture that failed.
        for (String tex : new String[] {"sedimentary_limestone_dripstone_down_tip", "igneous_basalt_cobble",
                "igneous_basalt_mossy_cobblestone", "sedimentary_chalk_mossy", "igneous_basalt_sand",
                "igneous_basalt_gravel", "basalt_clay", "igneous_basalt_suspicious_sand_0", "basalt_sandstone_cut"}) {
            try (InputStream in = rm.open(ResourceLocation.parse("undergroundbiomes:textures/block/" + tex + ".png"))) {
                assertEquals(16, ImageIO.read(in).getWidth(), tex);
            }
        }
    }

    @Test
    void tagLearnerSavesLearnedTagsAndReloadsToApplyThem() throws IOException { // J12
        // The learner's output file sits under TestHost.dir in config/undergroundbiomes and must
        // contain the learned c:ores/tin tag.
        Path learned = TestHost.dir.resolve("config/undergroundbiomes/learned_tags.json");
        assertTrue(Files.readString(learned).contains("c:ores/tin"));
        // Requires between one and three reloads, both inclusive, since applying learned tags
        // needs a reload.
        assertTrue(host.server.getReloadCount() >= 1 && host.server.getReloadCount() <= 3);
        assertTrue(hasTag(TestHost.MODDED_VARIANT, "c:ores/tin"));
    }

    @Test
    void builtModCarriesItsGeneratedResources() throws IOException { // J16 output shipped by the build
        String loot = "undergroundbiomes:loot_table/blocks/igneous_basalt_minecraft_iron_ore.json";
        // A generated loot table must be served by the pack with id "mod/undergroundbiomes".
        assertEquals("mod/undergroundbiomes", host.server.getResourceManager()
                .getResource(ResourceLocation.parse(loot)).orElseThrow().sourcePackId());
        assertTrue(hasTag("undergroundbiomes:igneous_basalt_minecraft_iron_ore", "minecraft:iron_ores"));
        assertTrue(read(Minecraft.getInstance().getResourceManager(),
                "undergroundbiomes:blockstates/igneous_basalt_slab.json").contains("type=bottom"));
    }

    @Test
    void dataGeneratorsWriteEveryProvidersFiles() throws IOException { // J16
        // Runs the generators into a new temporary directory, so only files from this run are
        // checked.
        Path out = Files.createTempDirectory("ubdata");
        host.runData(out);
        for (String file : new String[] {
                "assets/undergroundbiomes/blockstates/igneous_basalt_minecraft_coal_ore.json",
                "assets/undergroundbiomes/models/block/igneous_basalt_minecraft_coal_ore.json",
                "assets/undergroundbiomes/blockstates/igneous_basalt_slab.json",
                "assets/undergroundbiomes/models/item/lignite_coal.json",
                "data/undergroundbiomes/loot_table/blocks/igneous_basalt_minecraft_coal_ore.json",
                "data/minecraft/tags/block/coal_ores.json", "data/minecraft/tags/item/coal_ores.json"}) {
            assertTrue(Files.exists(out.resolve(file)), file);
        }
        // Files.list keeps the directory open, so the try-with-resources closes it; at least one
        // recipe must have been written.
        try (var recipes = Files.list(out.resolve("data/undergroundbiomes/recipe"))) {
            assertTrue(recipes.count() > 0);
        }
        String copper = Files.readString(out.resolve("data/undergroundbiomes/loot_table/blocks/igneous_basalt_minecraft_copper_ore.json"));
        // The generated copper loot table must use a count of 2 to 5, as vanilla copper ore does;
        // the match depends on the generator writing a space after each colon.
        assertTrue(copper.contains("\"min\": 2.0") && copper.contains("\"max\": 5.0"), copper);
    }
}
