// Stand-in for net.minecraft.server.packs.PackLocationInfo.
package net.minecraft.server.packs;

import java.util.Optional;
import net.minecraft.network.chat.Component;
import net.minecraft.server.packs.repository.PackSource;

/** A pack's id, title, source and (unused) known-pack info. */
public record PackLocationInfo(String id, Component title, PackSource source, Optional<?> knownPackInfo) {
}
