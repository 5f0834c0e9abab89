package dorletro.undergroundbiomes;

import com.gregtechceu.gtceu.api.GTCEuAPI;
import com.gregtechceu.gtceu.api.material.material.Material;
import com.gregtechceu.gtceu.api.material.material.info.MaterialIconSet;

import dorletro.undergroundbiomes.config.UBConfig;

import example.ExampleHost;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.function.UnaryOperator;

import javax.imageio.ImageIO;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;

import org.junit.jupiter.api.function.Executable;

/**
 * The one example host the tests share (registries are static, so a JVM hosts the mod once). Its
 * game dir holds an ore config for another mod's ore, a resource pack with the vanilla textures
 * the runtime client pack reads, a data pack tagging that ore, and one GTCEu ore material.
 */
final class TestHost {
    static final String MODDED_ORE = "othermod:tin_ore";
    static final String MODDED_VARIANT = "undergroundbiomes:sedimentary_limestone_othermod_tin_ore";
    static Path dir;
    private static ExampleHost host;

    private TestHost() {
    }

    /**
     * Synchronized and lazy, so the host is built once however many test classes ask. If building
     * fails, host stays null and the next call starts over.
     */
    static synchronized ExampleHost get() {
        if (host == null) {
            try {
                dir = Files.createTempDirectory("ubhost");
                // Light 3 here is what RegistrationTest expects on the variant in place of the
                // source ore's light.
                write("config/undergroundbiomes/ores/tin.json", "{\"baseOre\": \"" + MODDED_ORE
                        + "\", \"smeltResult\": \"minecraft:iron_ingot\", \"lightValue\": 3}");
                write("resourcepacks/vanilla/pack.mcmeta", "{\"pack\":{\"description\":\"v\",\"pack_format\":34}}");
                for (String t : new String[] {"stone", "cobblestone", "sand", "gravel", "clay", "sandstone",
                        "sandstone_top", "sandstone_bottom", "chiseled_sandstone", "cut_sandstone",
                        "pointed_dripstone_down_tip", "suspicious_sand_0", "coal_ore"}) {
                    // Height 16 at width 16 gives a single 16x16 frame.
                    png("resourcepacks/vanilla/assets/minecraft/textures/block/" + t + ".png", 0xFF808080, 16);
                }
                // an animated ore: a strip of two frames with its animation metadata
                png("resourcepacks/vanilla/assets/othermod/textures/block/tin_ore.png", 0xFFC0A060, 32);
                write("resourcepacks/vanilla/assets/othermod/textures/block/tin_ore.png.mcmeta", "{\"animation\":{}}");
                write("datapacks/other/pack.mcmeta", "{\"pack\":{\"description\":\"o\",\"pack_format\":48}}");
                // Tags the configured ore as tin. The next file tags the GTCEu ore, which exists
                // only once the material below is added.
                write("datapacks/other/data/c/tags/block/ores/tin.json", "{\"values\":[\"" + MODDED_ORE + "\"]}");
                write("datapacks/other/data/c/tags/block/ores.json", "{\"values\":[\"gtceu:chromium_ore\"]}");
                // Added before the host starts, so the BLOCK registration pass that iterates the
                // materials sees it. True gives it the ORE property.
                GTCEuAPI.materialManager.add(new Material("chromium", 0xFF3A7BD5, 0xFF112233,
                        MaterialIconSet.DULL, 2, true));
                // Another mod's blocks: an ore the config names and a block named like a host stone.
                Registry.register(BuiltInRegistries.BLOCK, ResourceLocation.parse(MODDED_ORE),
                        new Block(BlockBehaviour.Properties.of()));
                // Shares the path basalt with a host stone, which RegistrationTest expects the
                // collision warning to name.
                Registry.register(BuiltInRegistries.BLOCK, ResourceLocation.parse("othermod:basalt"),
                        new Block(BlockBehaviour.Properties.of()));
                host = ExampleHost.construct(dir);
                host.startGame();
            } catch (Exception e) {
                // Wrapped unchecked so get can be called from field initializers.
                throw new IllegalStateException(e);
            }
        }
        return host;
    }

    /**
     * Runs {@code body} with the config file edited by {@code edit} and loaded, then restores the
     * file and loads it again.
     */
    static void withConfig(UnaryOperator<String> edit, Executable body) throws Throwable {
        // Requires get to have run first: dir is null before that, and the host writes this file
        // at start.
        Path toml = dir.resolve("config/undergroundbiomes-common.toml");
        String original = Files.readString(toml);
        try {
            // A plain string replace: if the searched text is missing, the file is unchanged and
            // body runs with the current settings without any error.
            Files.writeString(toml, edit.apply(original));
            UBConfig.SPEC.load(toml);
            body.execute();
        } finally {
            // Restored in finally, so a failing body does not leak the edit into later tests.
            Files.writeString(toml, original);
            UBConfig.SPEC.load(toml);
        }
    }

    static Path write(String path, String text) throws IOException {
        Path p = dir.resolve(path);
        Files.createDirectories(p.getParent());
        return Files.writeString(p, text);
    }

    private static void png(String path, int argb, int height) throws IOException {
        BufferedImage img = new BufferedImage(16, height, BufferedImage.TYPE_INT_ARGB);
        for (int i = 0; i < 16 * height; i++) {
            // Adds (i % 7) * 0x030303 to each pixel, e.g. i = 6 adds 0x12 to each colour channel.
            // With the colours used here no channel carries into alpha.
            img.setRGB(i % 16, i / 16, argb + (i % 7) * 0x030303);
        }
        Path p = dir.resolve(path);
        Files.createDirectories(p.getParent());
        ImageIO.write(img, "png", p.toFile());
    }
}
