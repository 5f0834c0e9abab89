// Stand-in for net.neoforged.neoforge.event.server.ServerStartedEvent.
package net.neoforged.neoforge.event.server;

import net.minecraft.server.MinecraftServer;
import net.neoforged.bus.api.Event;

/** Posted on the game bus when the server has started. */
public class ServerStartedEvent extends Event {
    private final MinecraftServer server;

    /** The event for the server. */
    public ServerStartedEvent(MinecraftServer server) {
        this.server = server;
    }

    /** The server. */
    public MinecraftServer getServer() {
        return server;
    }
}
