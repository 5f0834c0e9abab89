/*
 * Wires the mod into both event buses when the loader constructs it with the mod bus and its
 * container. Content registers and registry listeners go on the mod bus, and per-world hooks go on
 * the game bus. commonSetup runs once the registry events have filled the registries, and
 * gatherData only matters in a data-generation run. The client-only pack and model hooks are added
 * only on the client distribution, so a dedicated server registers neither.
 */
package dorletro.undergroundbiomes;

import dorletro.undergroundbiomes.client.ClientSetup;
import dorletro.undergroundbiomes.client.UBCreativeTab;
import dorletro.undergroundbiomes.common.RuntimePacks;
import dorletro.undergroundbiomes.config.UBConfig;
import dorletro.undergroundbiomes.core.ModBlocks;
import dorletro.undergroundbiomes.core.ModItems;
import dorletro.undergroundbiomes.datagen.OreBlockStateProvider;
import dorletro.undergroundbiomes.datagen.OreLootTableProvider;
import dorletro.undergroundbiomes.datagen.StoneBlockStateProvider;
import dorletro.undergroundbiomes.datagen.UBItemModelProvider;
import dorletro.undergroundbiomes.datagen.UBItemTagsProvider;
import dorletro.undergroundbiomes.datagen.UBRecipeProvider;
import dorletro.undergroundbiomes.datagen.UBTagsProvider;
import dorletro.undergroundbiomes.intermod.TagLearner;
import dorletro.undergroundbiomes.intermod.gtceu.GTCEuOreRegistrar;
import dorletro.undergroundbiomes.world.HostStoneCollisionWarning;
import dorletro.undergroundbiomes.world.ModAttachments;
import dorletro.undergroundbiomes.world.UBTagsCommand;
import dorletro.undergroundbiomes.world.UBTestCommand;
import dorletro.undergroundbiomes.world.UbifyCommand;
import dorletro.undergroundbiomes.world.WorldGenManager;

import net.minecraft.data.DataGenerator;
import net.minecraft.data.PackOutput;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.fml.loading.FMLEnvironment;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.common.data.ExistingFileHelper;
import net.neoforged.neoforge.data.event.GatherDataEvent;

/**
 * Entry point: wires the config, the registers, the runtime packs, the creative tabs, GTCEu
 * support, the commands, the tag learner, world generation and the data generators.
 */
@Mod("undergroundbiomes")
public final class UndergroundBiomes {

    public UndergroundBiomes(IEventBus modEventBus, ModContainer modContainer) {
        // The spec is loaded from the config folder after this constructor returns and before the
        // registry events are posted.
        modContainer.registerConfig(ModConfig.Type.COMMON, UBConfig.SPEC);

        // Modded ores are queued first: core.ModItems copies the ore blocks when it is first touched.
        ModBlocks.registerModdedOres();
        // The deferred registers are filled when the mod bus posts the RegisterEvent for their
        // registry.
        ModBlocks.register(modEventBus);
        ModItems.register(modEventBus);
        ModAttachments.register(modEventBus);
        // addListener picks the event type from each method's parameter, so every listener here
        // runs only for the event it accepts.
        modEventBus.addListener(UBCreativeTab::register);
        modEventBus.addListener(UBCreativeTab::buildTabContents);
        // GTCEu ore blocks and items join the block and item registration, and their definitions
        // are registered later in commonSetup.
        modEventBus.addListener(GTCEuOreRegistrar::onRegisterBlocks);
        modEventBus.addListener(GTCEuOreRegistrar::onRegisterItems);
        modEventBus.addListener(UndergroundBiomes::commonSetup);
        modEventBus.addListener(UndergroundBiomes::gatherData);

        // Server data is added on both sides, since a client also runs an integrated server.
        RuntimePacks.registerServerData(modEventBus);
        if (FMLEnvironment.dist == Dist.CLIENT) {
            RuntimePacks.registerClientResources(modEventBus);
            modEventBus.addListener(ClientSetup::registerAdditionalModels);
        }

        // These game-bus hooks cover command registration, tag reloads and server start for the
        // tag learner, and level and chunk loads for world generation.
        IEventBus gameBus = NeoForge.EVENT_BUS;
        gameBus.addListener(UbifyCommand::onRegisterCommands);
        gameBus.addListener(UBTagsCommand::onRegisterCommands);
        gameBus.addListener(UBTestCommand::onRegisterCommands);
        gameBus.addListener(TagLearner::onTagsUpdated);
        gameBus.addListener(TagLearner::onServerStarted);
        gameBus.addListener(WorldGenManager::onLevelLoad);
        gameBus.addListener(WorldGenManager::onChunkLoad);
    }

    /**
     * The GTCEu definitions are registered before the host-stone check runs.
     */
    private static void commonSetup(FMLCommonSetupEvent event) {
        GTCEuOreRegistrar.registerDefinitions();
        HostStoneCollisionWarning.run();
    }

    private static void gatherData(GatherDataEvent event) {
        DataGenerator generator = event.getGenerator();
        PackOutput output = event.getPackOutput();
        ExistingFileHelper efh = event.getExistingFileHelper();
        var lookup = event.getLookupProvider();

        // Each provider is added with its side's include flag, so a run that leaves out a side
        // skips that side's providers.
        generator.addProvider(event.includeClient(), new OreBlockStateProvider(output, efh));
        generator.addProvider(event.includeClient(), new StoneBlockStateProvider(output, efh));
        generator.addProvider(event.includeClient(), new UBItemModelProvider(output, efh));

        // The block tag provider is kept so that the item tag provider can read its contents,
        // which means it must be added first.
        UBTagsProvider blockTags = generator.addProvider(event.includeServer(), new UBTagsProvider(output, lookup, efh));
        generator.addProvider(event.includeServer(),
                new UBItemTagsProvider(output, lookup, blockTags.contentsGetter(), efh));
        generator.addProvider(event.includeServer(), new UBRecipeProvider(output, lookup));
        generator.addProvider(event.includeServer(), new OreLootTableProvider(output, lookup));
    }
}
