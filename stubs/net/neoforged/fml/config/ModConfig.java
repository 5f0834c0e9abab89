// Stand-in for net.neoforged.fml.config.ModConfig.
package net.neoforged.fml.config;

import java.util.Locale;

/** A config registered by a mod: its type, spec and file name. */
public class ModConfig {
    /** When and where a config applies. */
    public enum Type { COMMON }

    /**
     * Only COMMON in this stub; NeoForge also has CLIENT and SERVER.
     */
    private final Type type;
    private final IConfigSpec spec;
    private final String modId;

    /** A config of the given type for the mod. */
    public ModConfig(Type type, IConfigSpec spec, String modId) {
        this.type = type;
        this.spec = spec;
        this.modId = modId;
    }

    public IConfigSpec getSpec() { return spec; }

    /** {@code <modid>-<type>.toml}, e.g. undergroundbiomes-common.toml. */
    public String getFileName() {
        return modId + "-" + type.name().toLowerCase(Locale.ROOT) + ".toml";
    }
}
