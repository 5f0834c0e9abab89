// Stand-in for net.neoforged.neoforge.event.server.ServerStartingEvent.
package net.neoforged.neoforge.event.server;

import net.minecraft.server.MinecraftServer;
import net.neoforged.bus.api.Event;

/** Posted on the game bus when the server is about to start (before levels tick). */
public class ServerStartingEvent extends Event {
    private final MinecraftServer server;

    /** The event for the server. */
    public ServerStartingEvent(MinecraftServer server) {
        this.server = server;
    }

    /** The server. */
    public MinecraftServer getServer() {
        return server;
    }
}
