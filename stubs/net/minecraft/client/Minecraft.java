// Stand-in for net.minecraft.client.Minecraft.
package net.minecraft.client;

import java.nio.file.Path;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import net.minecraft.server.packs.PackType;
import net.minecraft.server.packs.repository.PackRepository;
import net.minecraft.server.packs.repository.PackSource;
import net.minecraft.server.packs.repository.RepositorySource;
import net.minecraft.server.packs.resources.MultiPackResourceManager;
import net.minecraft.server.packs.resources.ResourceManager;

/**
 * The client: only its resource packs (no window, rendering or sound).
 *
 * <p>Host-facing API: {@link #start(Path, List)} with the game folder and the sources of
 * {@code AddPackFindersEvent(CLIENT_RESOURCES)} builds the client resource manager over, lowest
 * first: the sources' BOTTOM packs, the mods' classpath assets ({@code mod/<modId>}), then each
 * {@code gameDir/resourcepacks/<name>/} folder with a {@code pack.mcmeta} ({@code file/<name>}).
 * Then {@link #getInstance()}, {@link #getResourceManager()}, {@link #reloadResourcePacks()}.
 */
public class Minecraft {
    private static Minecraft instance;

    private final PackRepository resourcePackRepository;
    private MultiPackResourceManager resourceManager = new MultiPackResourceManager(PackType.CLIENT_RESOURCES, List.of());

    private Minecraft(Path gameDirectory, List<RepositorySource> sources) {
        this.resourcePackRepository = new PackRepository(PackRepository.modResources(PackType.CLIENT_RESOURCES),
                PackRepository.folder(gameDirectory.resolve("resourcepacks"), PackType.CLIENT_RESOURCES, PackSource.DEFAULT));
        sources.forEach(resourcePackRepository::addSource);
    }

    /** Starts the client: becomes the instance, then finds and opens the resource packs. */
    public static Minecraft start(Path gameDirectory, List<RepositorySource> sources) {
        instance = new Minecraft(gameDirectory, sources);
        instance.reloadResourcePacks();
        return instance;
    }

    /** The started client, or null before {@link #start}. */
    public static Minecraft getInstance() {
        return instance;
    }

    /** The files of the open resource packs; a pack is asked only after every pack above it declined. */
    public ResourceManager getResourceManager() {
        return resourceManager;
    }

    /** Finds and opens the resource packs again. */
    public CompletableFuture<Void> reloadResourcePacks() {
        resourcePackRepository.reload();
        resourceManager.close();
        resourceManager = new MultiPackResourceManager(PackType.CLIENT_RESOURCES, resourcePackRepository.openAllSelected());
        // The reload has already finished here; the game reloads in the background and completes
        // the future later.
        return CompletableFuture.completedFuture(null);
    }
}
