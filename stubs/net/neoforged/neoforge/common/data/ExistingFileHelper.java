// Stand-in for net.neoforged.neoforge.common.data.ExistingFileHelper.
package net.neoforged.neoforge.common.data;

import java.util.HashSet;
import java.util.Set;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.PackType;

/** Remembers files that generators declare as made elsewhere; nothing is checked on disk. */
public class ExistingFileHelper {
    /** A kind of resource: pack type, file suffix and folder prefix. */
    public static class ResourceType {
        final PackType packType;
        final String suffix;
        final String prefix;

        public ResourceType(PackType packType, String suffix, String prefix) {
            this.packType = packType;
            this.suffix = suffix;
            this.prefix = prefix;
        }
    }

    private final Set<String> generated = new HashSet<>();

    /** Records a file as generated. */
    public void trackGenerated(ResourceLocation loc, ResourceType type) {
        generated.add(key(loc, type));
    }

    /** Whether the file was recorded as generated. */
    public boolean exists(ResourceLocation loc, ResourceType type) {
        return generated.contains(key(loc, type));
    }

    private static String key(ResourceLocation loc, ResourceType type) {
        return type.packType + ":" + loc.getNamespace() + "/" + type.prefix + "/" + loc.getPath() + type.suffix;
    }
}
