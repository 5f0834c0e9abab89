// Stand-in for net.neoforged.neoforge.event.AddPackFindersEvent.
package net.neoforged.neoforge.event;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.server.packs.PackType;
import net.minecraft.server.packs.repository.RepositorySource;
import net.neoforged.bus.api.Event;
import net.neoforged.fml.event.IModBusEvent;

/** Posted on the mod bus once per pack type; listeners add pack sources, the host reads {@link #getSources()}. */
public class AddPackFindersEvent extends Event implements IModBusEvent {
    private final PackType packType;
    private final List<RepositorySource> sources = new ArrayList<>();

    /** The event for the pack type. */
    public AddPackFindersEvent(PackType packType) {
        this.packType = packType;
    }

    /** The pack type being assembled. */
    public PackType getPackType() {
        return packType;
    }

    /** Adds a source of packs. */
    public void addRepositorySource(RepositorySource source) {
        sources.add(source);
    }

    /** The sources added, in order. */
    public List<RepositorySource> getSources() {
        return sources;
    }
}
