// Stand-in for net.minecraft.server.packs.PackSelectionConfig.
package net.minecraft.server.packs;

import net.minecraft.server.packs.repository.Pack;

/** Whether a pack is always selected, where it goes in the pack list, and whether it stays there. */
public record PackSelectionConfig(boolean required, Pack.Position defaultPosition, boolean fixedPosition) {
}
