// Stand-in for net.neoforged.neoforge.event.TagsUpdatedEvent.
package net.neoforged.neoforge.event;

import net.neoforged.bus.api.Event;

/** Posted on the game bus after tags were bound to the registries. */
public class TagsUpdatedEvent extends Event {
    private final UpdateCause cause;

    /** The event for the cause. */
    public TagsUpdatedEvent(UpdateCause cause) {
        this.cause = cause;
    }

    /** Why the tags changed. */
    public UpdateCause getUpdateCause() {
        // Unlike NeoForge, this stub has no CLIENT_PACKET_RECEIVED cause.
        return cause;
    }

    /** Why tags were updated. */
    public enum UpdateCause {
        /** The server (re)loaded its data packs. */
        SERVER_DATA_LOAD
    }
}
