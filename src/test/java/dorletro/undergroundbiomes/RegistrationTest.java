/*
 * Checks what the mod has registered once the shared host has started: blocks, items, the
 * attachment type and creative tabs, what each tab holds, the lignite burn time, ore variants
 * built from the ore config and from a GTCEu material, the host-stone warning and the ore models.
 * Each test class takes the same host from TestHost.get, so registries are filled once and seen by
 * all of them. Tests that flip a config switch go through TestHost.withConfig, which writes the
 * file back and reloads it afterwards, and console warnings are read with captureErr.
 */
package dorletro.undergroundbiomes;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import dorletro.undergroundbiomes.client.UBOreModel;
import dorletro.undergroundbiomes.core.ModBlocks;
import dorletro.undergroundbiomes.core.ModItems;
import dorletro.undergroundbiomes.intermod.OresRegistry;
import dorletro.undergroundbiomes.world.HostStoneCollisionWarning;

import example.ExampleHost;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.List;
import java.util.stream.StreamSupport;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.RecipeType;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

import org.junit.jupiter.api.Test;

/** Host start: registries, tabs, fuel, modded and GTCEu ores, the collision warning, models, config. */
class RegistrationTest {
    /**
     * The host is built and started on the first get call; later instances only receive the same
     * object.
     */
    private final ExampleHost host = TestHost.get();

    /**
     * Parses a full namespaced id, so a bare path such as "stone" would be looked up under the
     * minecraft namespace.
     */
    static boolean hasBlock(String id) {
        return BuiltInRegistries.BLOCK.containsKey(ResourceLocation.parse(id));
    }

    @Test
    void registersStonesVariantsOresAndTabs() { // J1
        // One id of each kind the mod registers: a plain stone, a stone variant, a vanilla ore in
        // a stone, and a sand.
        for (String id : List.of("undergroundbiomes:igneous_basalt", "undergroundbiomes:metamorphic_marble_dripstone",
                "undergroundbiomes:igneous_basalt_minecraft_diamond_ore", "undergroundbiomes:sedimentary_chalk_sand")) {
            assertTrue(hasBlock(id), id);
        }
        // Counts the registered ore blocks whose key contains "_minecraft_", which is how vanilla
        // ores in a UB stone are named.
        assertEquals(192, ModBlocks.UB_ORE_BLOCKS.keySet().stream()
                .filter(k -> k.toString().contains("_minecraft_")).count());
        assertTrue(BuiltInRegistries.ITEM.containsKey(
                ResourceLocation.parse("undergroundbiomes:sample_player_easter_egg")));
        assertTrue(NeoForgeRegistries.ATTACHMENT_TYPES.containsKey(
                ResourceLocation.parse("undergroundbiomes:ubify_stamp")));
        // Counts only tabs in the mod's namespace, so tabs from the game or from other mods do not
        // change the expected 5.
        assertEquals(5, BuiltInRegistries.CREATIVE_MODE_TAB.keySet().stream()
                .filter(k -> k.getNamespace().equals("undergroundbiomes")).count());
    }

    @Test
    void fillsEveryCreativeTab() { // J2
        // Each of the mod's tabs must list at least one item; the tab id becomes the failure
        // message, so the empty tab is named.
        host.tabContents.forEach((key, items) -> {
            if (key.location().getNamespace().equals("undergroundbiomes")) {
                assertFalse(items.isEmpty(), key.location().toString());
            }
        });
        // Flattens every tab into one list, so the checks below pass whichever tab holds the item.
        List<Item> all = host.tabContents.values().stream().flatMap(List::stream).toList();
        assertTrue(all.contains(ModItems.LIGNITE_COAL.get()));
        assertTrue(all.contains(BuiltInRegistries.ITEM.get(
                ResourceLocation.parse("undergroundbiomes:igneous_basalt_minecraft_diamond_ore"))));
    }

    @Test
    void ligniteCoalBurnsTwoHundredTicks() { // J3
        // 200 ticks is the value checked for smelting.
        assertEquals(200, new ItemStack(ModItems.LIGNITE_COAL.get()).getBurnTime(RecipeType.SMELTING));
        assertEquals(0, new ItemStack(Items.COAL_BLOCK).getBurnTime(RecipeType.SMELTING));
    }

    @Test
    void registersConfiguredModdedOreOnEveryStone() { // J13
        assertTrue(hasBlock(TestHost.MODDED_VARIANT));
        assertTrue(BuiltInRegistries.ITEM.containsKey(ResourceLocation.parse(TestHost.MODDED_VARIANT)));
        // The tin ore from the host's tin.json gives 24 blocks, one for each stone it is placed
        // on.
        assertEquals(24, ModBlocks.UB_ORE_BLOCKS.keySet().stream()
                .filter(k -> k.toString().endsWith("_othermod_tin_ore")).count());
        // the configured light value replaces the source ore's
        assertEquals(3, BuiltInRegistries.BLOCK.get(ResourceLocation.parse(TestHost.MODDED_VARIANT))
                .defaultBlockState().getLightEmission());
    }

    @Test
    void gtceuMaterialsBecomeOreBlocksItemsAndDefinitions() { // J14
        String id = "undergroundbiomes:igneous_basalt_gtceu_chromium_ore";
        assertTrue(hasBlock(id));
        assertTrue(BuiltInRegistries.ITEM.containsKey(ResourceLocation.parse(id)));
        // The chromium material yields 24 definitions, the same per-stone count as the configured
        // tin ore.
        assertEquals(24, StreamSupport.stream(OresRegistry.INSTANCE.definitions().spliterator(), false)
                .filter(d -> d.baseOreId().toString().equals("gtceu:chromium_ore")).count());
    }

    @Test
    void warnsAboutOtherModsHostStonesUnlessSwitchedOff() throws Throwable { // J15, J18
        // TestHost registers othermod:basalt, a block named like a host stone, so the warning
        // printed on stderr must name it.
        assertTrue(captureErr(HostStoneCollisionWarning::run).contains("othermod:basalt"));
        // With the switch off the same run must say nothing about that block; withConfig then
        // restores the switch for the other tests.
        TestHost.withConfig(c -> c.replace("WarnDuplicateHostStones = true", "WarnDuplicateHostStones = false"),
                () -> assertFalse(captureErr(HostStoneCollisionWarning::run).contains("othermod:basalt")));
    }

    @Test
    void registersTheOreModelsAsAdditionalModels() { // J17
        // Without this check an empty model list would let the forEach below pass without testing
        // anything.
        assertFalse(host.models.getModels().isEmpty());
        // A model id ns:p must be backed by the resource ns:models/p.json; the model is printed as
        // the failure message.
        host.models.getModels().forEach(m -> assertTrue(net.minecraft.client.Minecraft.getInstance()
                .getResourceManager().getResource(ResourceLocation.fromNamespaceAndPath(m.id().getNamespace(),
                        "models/" + m.id().getPath() + ".json")).isPresent(), m.toString()));
        assertNotNull(UBOreModel.UBORE_MODEL_PATH);
    }

    /**
     * Sends System.err into a buffer while r runs and puts the old stream back in finally, so
     * output is restored even when r throws. Autoflush makes sure every println reaches the buffer
     * before it is read, and toString decodes the bytes with the platform default charset.
     */
    static String captureErr(Runnable r) {
        PrintStream old = System.err;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        System.setErr(new PrintStream(out, true));
        try {
            r.run();
        } finally {
            System.setErr(old);
        }
        return out.toString();
    }
}
