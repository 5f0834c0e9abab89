// Stand-in for net.neoforged.neoforge.common.data.ExistingFileHelper.
package net.neoforged.neoforge.common.data;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.PackType;

/** Takes files that generators declare as made elsewhere; the stand-in neither keeps nor checks them. */
public class ExistingFileHelper {
    /** A kind of resource: pack type, file suffix and folder prefix. */
    public static class ResourceType {
        public ResourceType(PackType packType, String suffix, String prefix) {
        }
    }

    /** Records a file as generated (a no-op in the stand-in). */
    public void trackGenerated(ResourceLocation loc, ResourceType type) {
    }
}
