package example;

import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.toml.TomlParser;
import com.gregtechceu.gtceu.GTCEuStandIn;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URISyntaxException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.stream.Stream;

import net.minecraft.client.Minecraft;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.DataGenerator;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.packs.PackType;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.GameType;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.ModList;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.fml.loading.FMLPaths;
import net.neoforged.neoforge.client.event.ModelEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.common.data.ExistingFileHelper;
import net.neoforged.neoforge.data.event.GatherDataEvent;
import net.neoforged.neoforge.event.AddPackFindersEvent;
import net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent;
import net.neoforged.neoforge.event.RegisterCommandsEvent;
import net.neoforged.neoforge.event.server.ServerStartedEvent;
import net.neoforged.neoforge.registries.NeoForgeRegistries;
import net.neoforged.neoforge.registries.RegisterEvent;

/**
 * The example host: does the game's part for the mod on the stand-in host. It reads the mod
 * descriptor, constructs the {@code @Mod} class with a mod bus and container, loads its config,
 * posts the registry and setup events, then starts the client resources and a server with an
 * overworld and an operator player, and runs commands typed one a line on standard input.
 *
 * <p>Usage: {@code ExampleHost [gameDir] [--data DIR]}; the game dir defaults to {@code run/}.
 */
public final class ExampleHost {

    /** The mod's event bus. */
    public final IEventBus modBus = BusBuilder.builder().build();
    /** The started server. */
    public MinecraftServer server;
    /** The overworld. */
    public ServerLevel level;
    /** The operator player commands run as. */
    public ServerPlayer player;
    /** The additional models registered by the mod. */
    public ModelEvent.RegisterAdditional models;
    /** The contents of each creative tab. */
    public final Map<ResourceKey<CreativeModeTab>, List<Item>> tabContents = new java.util.LinkedHashMap<>();

    private ExampleHost() {
    }

    /**
     * Arguments are read left to right; a later plain argument replaces an earlier game dir.
     */
    public static void main(String[] args) throws Exception {
        Path gameDir = Paths.get("run");
        Path dataDir = null;
        for (int i = 0; i < args.length; i++) {
            if (args[i].equals("--data")) {
                // The argument after --data is the output dir; the index skips it so it is not
                // also read as the game dir.
                dataDir = Paths.get(args[++i]);
            } else {
                gameDir = Paths.get(args[i]);
            }
        }
        ExampleHost host = construct(gameDir);
        // With --data only the generators run: no game is started and standard input is never
        // read.
        if (dataDir != null) {
            host.runData(dataDir);
            System.out.println("Data written to " + dataDir.toAbsolutePath());
            return;
        }
        host.startGame();
        System.out.println("Ready. Type commands, one a line (e.g. /ubtags ore).");
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        // Reads until end of input; blank lines are skipped, every other line runs as one command.
        for (String line = in.readLine(); line != null; line = in.readLine()) {
            if (!line.isBlank()) {
                host.run(line);
            }
        }
    }

    /**
     * Steps 1–3 of loading: paths, descriptor, mod construction, config, registries and common
     * setup.
     */
    public static ExampleHost construct(Path gameDir) throws Exception {
        ExampleHost host = new ExampleHost();
        // Set first, since the config dir used below and the game dir used by startGame are
        // resolved from it.
        FMLPaths.setGameDir(gameDir);
        Config descriptor;
        try (Reader r = new InputStreamReader(
                ExampleHost.class.getResourceAsStream("/META-INF/neoforge.mods.toml"), StandardCharsets.UTF_8)) {
            descriptor = new TomlParser().parse(r);
        }
        // Only the first entry of the descriptor's mods list is hosted.
        Config mod = descriptor.<List<Config>>get("mods").get(0);
        String modId = mod.get("modId");
        ModContainer container = new ModContainer(modId, mod.get("version"), host.modBus);
        // gtceu is listed only when GTCEuStandIn is present, so the mod's ModList checks see it
        // only then.
        List<String> others = new ArrayList<>(List.of("minecraft", "neoforge"));
        if (GTCEuStandIn.isPresent()) {
            others.add("gtceu");
        }
        ModList.init(List.of(container), others);

        // The constructor must take (IEventBus, ModContainer). It adds the mod's listeners, so it
        // has to run before any event below is posted.
        findModClass(modId).getConstructor(IEventBus.class, ModContainer.class).newInstance(host.modBus, container);
        // Configs registered by the constructor are loaded before the registry and setup events,
        // so those listeners see the file values.
        for (ModConfig config : container.getConfigs()) {
            config.getSpec().load(FMLPaths.CONFIGDIR.get().resolve(config.getFileName()));
        }
        // Registries are posted in this fixed order: blocks before items, creative tabs last.
        for (var key : List.of(Registries.BLOCK, Registries.ITEM, NeoForgeRegistries.Keys.ATTACHMENT_TYPES,
                Registries.CREATIVE_MODE_TAB)) {
            RegisterEvent event = new RegisterEvent(key, BuiltInRegistries.byKey(key));
            // GTCEuStandIn handles each event before the mod's own listeners do.
            if (GTCEuStandIn.isPresent()) {
                GTCEuStandIn.onRegister(event);
            }
            host.modBus.post(event);
            // Counts only entries in the mod's namespace, not those of minecraft or gtceu.
            long count = event.getRegistry().keySet().stream().filter(id -> id.getNamespace().equals(modId)).count();
            System.out.println("Registered " + count + " " + key.location().getPath() + " entries of " + modId);
        }
        host.modBus.post(new FMLCommonSetupEvent());
        return host;
    }

    /** Runs the data generators into {@code outputDir}. */
    public void runData(Path outputDir) throws IOException {
        // Both includeClient and includeServer are true, so every provider the mod adds runs.
        DataGenerator generator = new DataGenerator(outputDir);
        modBus.post(new GatherDataEvent(generator, new ExistingFileHelper(),
                CompletableFuture.completedFuture(null), true, true));
        generator.run();
    }

    /** Starts the client resources and the server, as a single-player game does. */
    public void startGame() {
        // Client packs are gathered before Minecraft.start, which takes their sources.
        AddPackFindersEvent clientPacks = modBus.post(new AddPackFindersEvent(PackType.CLIENT_RESOURCES));
        Minecraft.start(FMLPaths.GAMEDIR.get(), clientPacks.getSources());
        models = modBus.post(new ModelEvent.RegisterAdditional());
        // One contents event per registered tab; the LinkedHashMap keeps registry order.
        for (var entry : BuiltInRegistries.CREATIVE_MODE_TAB.entrySet()) {
            tabContents.put(entry.getKey(),
                    modBus.post(new BuildCreativeModeTabContentsEvent(entry.getKey())).getEntries());
        }

        // Server pack sources are added before loadResources, so their data is loaded with the
        // rest.
        AddPackFindersEvent serverPacks = modBus.post(new AddPackFindersEvent(PackType.SERVER_DATA));
        // The seed is fixed, so each run builds the same world.
        server = new MinecraftServer(FMLPaths.GAMEDIR.get(), 12345L);
        serverPacks.getSources().forEach(server::addPackSource);
        server.loadResources();
        level = server.overworld();
        player = new ServerPlayer(level, "Dev");
        player.setGameMode(GameType.CREATIVE);
        player.moveTo(8.5, 80, 8.5, 0, 0);
        // Commands register after resources load and the player exists; ServerStartedEvent is
        // posted last.
        NeoForge.EVENT_BUS.post(new RegisterCommandsEvent(server.getCommands().getDispatcher()));
        NeoForge.EVENT_BUS.post(new ServerStartedEvent(server));
    }

    /**
     * Runs one command as the player and prints its feedback; returns the feedback lines.
     */
    public List<String> run(String command) {
        // A new source is made for every call, so the feedback returned is that of this command.
        CommandSourceStack source = server.createCommandSourceStack(player);
        server.getCommands().performPrefixedCommand(source, command);
        return source.getFeedback();
    }

    /** Posts an event on the game bus, as the game does when the matching thing happens. */
    public <E extends Event> E post(E event) {
        return NeoForge.EVENT_BUS.post(event);
    }

    /** The class carrying {@code @Mod(modId)} in the folder the descriptor was read from. */
    private static Class<?> findModClass(String modId) throws IOException, URISyntaxException {
        // The root is the folder holding META-INF, two levels above the descriptor file.
        Path root = Paths.get(ExampleHost.class.getResource("/META-INF/neoforge.mods.toml").toURI())
                .getParent().getParent();
        try (Stream<Path> files = Files.walk(root)) {
            for (Path p : (Iterable<Path>) files.filter(f -> f.toString().endsWith(".class"))::iterator) {
                // Turns a path relative to the root into a class name, e.g. a/b/C.class gives
                // a.b.C.
                String name = root.relativize(p).toString().replace('/', '.').replaceAll("\\.class$", "");
                try {
                    // initialize is false, so scanning runs no static initialisers of the classes
                    // it only inspects.
                    Class<?> c = Class.forName(name, false, ExampleHost.class.getClassLoader());
                    Mod annotation = c.getAnnotation(Mod.class);
                    if (annotation != null && annotation.value().equals(modId)) {
                        return c;
                    }
                } catch (ClassNotFoundException | LinkageError e) {
                    // not a loadable class; skip it
                }
            }
        }
        // Reached only when no class in the folder carries @Mod with this id.
        throw new IllegalStateException("No @Mod(\"" + modId + "\") class found");
    }
}
