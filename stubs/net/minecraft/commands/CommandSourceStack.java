// Stand-in for net.minecraft.commands.CommandSourceStack.
package net.minecraft.commands;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.phys.Vec3;
import org.jetbrains.annotations.Nullable;

/**
 * Who runs a command, where, and with which permission level. Feedback sent to it is printed to
 * standard output and kept: {@link #getFeedback()} (all lines).
 */
public class CommandSourceStack {
    private final ServerLevel level;
    private final Vec3 position;
    private final ServerPlayer player;
    private final int permissionLevel;
    private final List<String> feedback = new ArrayList<>();

    /** A source in the level at the position, run by the player (null for the server), with the level (0–4). */
    public CommandSourceStack(ServerLevel level, Vec3 position, @Nullable ServerPlayer player, int permissionLevel) {
        this.level = level;
        this.position = position;
        this.player = player;
        this.permissionLevel = permissionLevel;
    }

    /** Whether the source's permission level is at least the given one. */
    public boolean hasPermission(int level) {
        return permissionLevel >= level;
    }

    /** The level the command runs in. */
    public ServerLevel getLevel() {
        return level;
    }

    /** Where the command runs. */
    public Vec3 getPosition() {
        return position;
    }

    /** The player running the command, or null. */
    public @Nullable ServerPlayer getPlayer() {
        return player;
    }

    /** Sends a success message (the broadcast flag is ignored). */
    public void sendSuccess(Supplier<Component> message, boolean allowLogging) {
        add(message.get().getString());
    }

    /** Sends a failure message. */
    public void sendFailure(Component message) {
        add(message.getString());
    }

    /** Every message sent to this source, failures included, in order. */
    public List<String> getFeedback() {
        return feedback;
    }

    private void add(String line) {
        feedback.add(line);
        System.out.println(line);
    }
}
