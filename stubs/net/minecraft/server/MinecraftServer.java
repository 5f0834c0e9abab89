// Stand-in for net.minecraft.server.MinecraftServer.
package net.minecraft.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.logging.LogUtils;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CompletableFuture;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.packs.PackType;
import net.minecraft.server.packs.repository.PackRepository;
import net.minecraft.server.packs.repository.PackSource;
import net.minecraft.server.packs.repository.RepositorySource;
import net.minecraft.server.packs.resources.MultiPackResourceManager;
import net.minecraft.server.packs.resources.Resource;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.TagsUpdatedEvent;
import org.slf4j.Logger;

/**
 * The server: its data packs, block and item tags, commands and the overworld.
 *
 * <p>Host-facing API (what a host calls, in order):
 * <ul>
 *   <li>{@code new MinecraftServer(Path gameDir, long seed)}; the pack list holds the mods'
 *       classpath resources ({@code mod/<modId>}) and each {@code gameDir/datapacks/<name>/}
 *       folder with a {@code pack.mcmeta} ({@code file/<name>}), both at the top;</li>
 *   <li>{@link #addPackSource(RepositorySource)} for each source of
 *       {@code AddPackFindersEvent(SERVER_DATA)} (their BOTTOM packs go below all others);</li>
 *   <li>{@link #loadResources()}: opens the packs, loads {@code data/<ns>/tags/block|item/**.json}
 *       (plain ids, {@code #tag} references, {@code {"id", "required": false}} entries,
 *       {@code "replace"}; unknown required ids are skipped with a warning), binds them with
 *       {@code Registry.bindTags} on {@code BuiltInRegistries.BLOCK/ITEM} and posts
 *       {@code TagsUpdatedEvent(SERVER_DATA_LOAD)} on {@code NeoForge.EVENT_BUS};</li>
 *   <li>{@link #overworld()} (created on first call, which posts {@code LevelEvent.Load}),
 *       {@link #getCommands()}{@code .getDispatcher()}, {@link #createCommandSourceStack(ServerPlayer)};</li>
 *   <li>{@link #getResourceManager()} (the data packs' files), {@link #getReloadCount()}.</li>
 * </ul>
 */
public class MinecraftServer {
    private static final Logger LOG = LogUtils.getLogger();

    private final long seed;
    private final PackRepository packRepository;
    private final Commands commands = new Commands();
    private MultiPackResourceManager resources = new MultiPackResourceManager(PackType.SERVER_DATA, List.of());
    private ServerLevel overworld;
    private int reloadCount;

    /** A server for the game folder and world seed; nothing is loaded yet. */
    public MinecraftServer(Path gameDir, long seed) {
        this.seed = seed;
        this.packRepository = new PackRepository(PackRepository.modResources(PackType.SERVER_DATA),
                PackRepository.folder(gameDir.resolve("datapacks"), PackType.SERVER_DATA, PackSource.WORLD));
    }

    /** Adds a pack source (from {@code AddPackFindersEvent}); used from the next load on. */
    public void addPackSource(RepositorySource source) {
        packRepository.addSource(source);
    }

    /** Finds and opens the packs, loads and binds the tags, posts {@code TagsUpdatedEvent}. */
    public void loadResources() {
        packRepository.reload();
        load();
    }

    /** Finds the packs again, selects the given ids (and required packs), and loads as {@link #loadResources()}. */
    public CompletableFuture<Void> reloadResources(Collection<String> selectedIds) {
        List<String> ids = List.copyOf(selectedIds);
        packRepository.reload();
        packRepository.setSelected(ids);
        reloadCount++;
        load();
        // Done before returning; the real reload finishes asynchronously.
        return CompletableFuture.completedFuture(null);
    }

    /** How many times {@link #reloadResources} ran. */
    public int getReloadCount() {
        return reloadCount;
    }

    /** The server's packs. */
    public PackRepository getPackRepository() {
        return packRepository;
    }

    /** The files of the open data packs. */
    public ResourceManager getResourceManager() {
        return resources;
    }

    /** Runs the task now (the caller is the server thread). */
    public void execute(Runnable task) {
        task.run();
    }

    /** The overworld, created with the seed on first call. */
    public ServerLevel overworld() {
        if (overworld == null) overworld = new ServerLevel(this, Level.OVERWORLD, seed);
        return overworld;
    }

    /** The commands and their dispatcher. */
    public Commands getCommands() {
        return commands;
    }

    /** A source for the player at its position in the overworld, permission level 4. */
    public CommandSourceStack createCommandSourceStack(ServerPlayer player) {
        return new CommandSourceStack(overworld(), player.position(), player, 4);
    }

    /** The server console's source: overworld origin, no player, permission level 4. */
    public CommandSourceStack createCommandSourceStack() {
        // The real console source sits at the world spawn, not the origin.
        return new CommandSourceStack(overworld(), Vec3.ZERO, null, 4);
    }

    private void load() {
        resources.close();
        resources = new MultiPackResourceManager(PackType.SERVER_DATA, packRepository.openAllSelected());
        loadTags(BuiltInRegistries.BLOCK, "block");
        loadTags(BuiltInRegistries.ITEM, "item");
        NeoForge.EVENT_BUS.post(new TagsUpdatedEvent(TagsUpdatedEvent.UpdateCause.SERVER_DATA_LOAD));
    }

    /** Reads {@code tags/<kind>/} from every pack (lowest first), resolves and binds them. */
    private <T> void loadTags(Registry<T> registry, String kind) {
        String dir = "tags/" + kind + "/";
        Map<ResourceLocation, List<JsonElement>> raw = new LinkedHashMap<>();
        resources.listResourceStacks("tags/" + kind, id -> id.getPath().startsWith(dir) && id.getPath().endsWith(".json"))
                .forEach((file, stack) -> {
                    String path = file.getPath();
                    ResourceLocation tag = ResourceLocation.fromNamespaceAndPath(file.getNamespace(),
                            path.substring(dir.length(), path.length() - ".json".length()));
                    List<JsonElement> entries = new ArrayList<>();
                    for (Resource r : stack) {
                        try (Reader in = new InputStreamReader(r.open(), StandardCharsets.UTF_8)) {
                            JsonObject json = JsonParser.parseReader(in).getAsJsonObject();
                            if (json.has("replace") && json.get("replace").getAsBoolean()) entries.clear();
                            json.getAsJsonArray("values").forEach(entries::add);
                        } catch (IOException | RuntimeException e) {
                            LOG.warn("Couldn't read {} tag {} from pack {}: {}", kind, tag, r.sourcePackId(), e.toString());
                        }
                    }
                    raw.put(tag, entries);
                });
        Map<ResourceLocation, Set<ResourceLocation>> done = new HashMap<>();
        Map<TagKey<T>, List<Holder<T>>> bound = new LinkedHashMap<>();
        for (ResourceLocation tag : raw.keySet()) {
            List<Holder<T>> holders = new ArrayList<>();
            for (ResourceLocation id : resolve(tag, raw, done, new HashSet<>(), registry, kind)) {
                registry.getHolder(id).ifPresent(holders::add);
            }
            bound.put(TagKey.create(registry.key(), tag), holders);
        }
        registry.bindTags(bound);
        LOG.info("Loaded {} {} tags", bound.size(), kind);
    }

    /** The element ids of a tag with {@code #tag} references expanded; unknown required entries are skipped with a warning. */
    private static Set<ResourceLocation> resolve(ResourceLocation tag, Map<ResourceLocation, List<JsonElement>> raw,
                                                 Map<ResourceLocation, Set<ResourceLocation>> done, Set<ResourceLocation> visiting,
                                                 Registry<?> registry, String kind) {
        Set<ResourceLocation> cached = done.get(tag);
        if (cached != null) return cached;
        Set<ResourceLocation> out = new LinkedHashSet<>();
        // The real loader drops tags caught in a cycle instead.
        if (!visiting.add(tag)) {
            LOG.warn("{} tag {} refers to itself; the cycle is cut", kind, tag);
            return out;
        }
        for (JsonElement e : raw.get(tag)) {
            JsonObject o = e.isJsonObject() ? e.getAsJsonObject() : null;
            boolean required = o == null || !o.has("required") || o.get("required").getAsBoolean();
            String ref = o == null ? e.getAsString() : o.get("id").getAsString();
            boolean isTag = ref.startsWith("#");
            ResourceLocation id = ResourceLocation.tryParse(isTag ? ref.substring(1) : ref);
            if (id != null && isTag && raw.containsKey(id)) {
                out.addAll(resolve(id, raw, done, visiting, registry, kind));
            } else if (id != null && !isTag && registry.containsKey(id)) {
                out.add(id);
            } else if (required) {
                // The real loader drops the whole tag on a missing required entry; here only the
                // entry goes.
                LOG.warn("{} tag {}: unknown entry {} skipped", kind, tag, ref);
            }
        }
        visiting.remove(tag);
        done.put(tag, out);
        return out;
    }
}
