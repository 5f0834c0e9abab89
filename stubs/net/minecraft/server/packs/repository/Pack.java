// Stand-in for net.minecraft.server.packs.repository.Pack.
package net.minecraft.server.packs.repository;

import com.mojang.logging.LogUtils;
import net.minecraft.network.chat.Component;
import net.minecraft.server.packs.PackLocationInfo;
import net.minecraft.server.packs.PackResources;
import net.minecraft.server.packs.PackSelectionConfig;
import net.minecraft.server.packs.PackType;
import net.minecraft.server.packs.metadata.pack.PackMetadataSection;
import org.jetbrains.annotations.Nullable;
import org.slf4j.Logger;

/** A found pack: where it is, how to open it, its metadata and its selection settings. */
public class Pack {
    private static final Logger LOG = LogUtils.getLogger();

    private final PackLocationInfo location;
    private final ResourcesSupplier resources;
    private final Metadata metadata;
    private final PackSelectionConfig selectionConfig;

    /** A pack with already known metadata. */
    public Pack(PackLocationInfo location, ResourcesSupplier resources, Metadata metadata, PackSelectionConfig selectionConfig) {
        this.location = location;
        this.resources = resources;
        this.metadata = metadata;
        this.selectionConfig = selectionConfig;
    }

    /**
     * Opens the pack once through {@link ResourcesSupplier#openPrimary} to read its
     * {@code pack} metadata section; null (with a warning) when the section is missing or unreadable.
     */
    public static @Nullable Pack readMetaAndCreate(PackLocationInfo location, ResourcesSupplier resources,
                                                   PackType type, PackSelectionConfig selectionConfig) {
        try (PackResources pack = resources.openPrimary(location)) {
            PackMetadataSection section = pack.getMetadataSection(PackMetadataSection.TYPE);
            if (section == null) {
                LOG.warn("Missing metadata in pack {}", location.id());
                return null;
            }
            // Only description and format are kept; the real metadata also records version
            // compatibility and overlays.
            return new Pack(location, resources, new Metadata(section.description(), section.packFormat()), selectionConfig);
        } catch (Exception e) {
            LOG.warn("Failed to read metadata of pack {}: {}", location.id(), e.toString());
            return null;
        }
    }

    /** Opens the pack's files. */
    public PackResources open() {
        return resources.openFull(location, metadata);
    }

    /** The pack's id. */
    public String getId() {
        return location.id();
    }

    /** Whether the pack is always selected. */
    public boolean isRequired() {
        return selectionConfig.required();
    }

    /** Where the pack goes in the pack list. */
    public Position getDefaultPosition() {
        return selectionConfig.defaultPosition();
    }

    /** Opens a pack's files. */
    public interface ResourcesSupplier {
        /** Opens the pack to read its metadata. */
        PackResources openPrimary(PackLocationInfo location);

        /** Opens the pack for use. */
        PackResources openFull(PackLocationInfo location, Metadata metadata);
    }

    /** The pack's description and format. */
    public record Metadata(Component description, int packFormat) {
    }

    /** Where a pack goes in the list: lowest (overridden by all) or highest. */
    public enum Position {
        TOP,
        BOTTOM
    }
}
