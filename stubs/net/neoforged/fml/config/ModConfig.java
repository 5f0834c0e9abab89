// Stand-in for net.neoforged.fml.config.ModConfig.
package net.neoforged.fml.config;

import java.nio.file.Path;
import java.util.Locale;

/** A config registered by a mod: its type, spec and file name. */
public class ModConfig {
    /** When and where a config applies. */
    public enum Type { COMMON, CLIENT, SERVER, STARTUP }

    private final Type type;
    private final IConfigSpec spec;
    private final String modId;

    /** A config of the given type for the mod. */
    public ModConfig(Type type, IConfigSpec spec, String modId) {
        this.type = type;
        this.spec = spec;
        this.modId = modId;
    }

    public Type getType() { return type; }

    public IConfigSpec getSpec() { return spec; }

    public String getModId() { return modId; }

    /** {@code <modid>-<type>.toml}, e.g. undergroundbiomes-common.toml. */
    public String getFileName() {
        return modId + "-" + type.name().toLowerCase(Locale.ROOT) + ".toml";
    }

    /** Host call: loads the spec from {@code configDir/getFileName()}. */
    public void load(Path configDir) {
        spec.load(configDir.resolve(getFileName()));
    }
}
