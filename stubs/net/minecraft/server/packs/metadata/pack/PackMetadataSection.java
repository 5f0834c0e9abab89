// Stand-in for net.minecraft.server.packs.metadata.pack.PackMetadataSection.
package net.minecraft.server.packs.metadata.pack;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.Optional;
import net.minecraft.network.chat.Component;
import net.minecraft.server.packs.metadata.MetadataSectionSerializer;

/** The {@code pack} section: description and pack format (the supported-formats range is not read). */
public record PackMetadataSection(Component description, int packFormat, Optional<?> supportedFormats) {
    /** Reads the {@code pack} section. */
    public static final MetadataSectionSerializer<PackMetadataSection> TYPE = new MetadataSectionSerializer<>() {
        @Override
        public String getMetadataSectionName() {
            return "pack";
        }

        @Override
        public PackMetadataSection fromJson(JsonObject json) {
            JsonElement d = json.get("description");
            // Unlike the game, which decodes any chat component, a description object keeps only
            // its text field and other JSON stays raw.
            String text = d == null ? "" : d.isJsonPrimitive() ? d.getAsString()
                    : d.isJsonObject() && d.getAsJsonObject().has("text") ? d.getAsJsonObject().get("text").getAsString() : d.toString();
            return new PackMetadataSection(Component.literal(text), json.get("pack_format").getAsInt(), Optional.empty());
        }
    };
}
