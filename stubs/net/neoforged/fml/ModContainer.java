// Stand-in for net.neoforged.fml.ModContainer.
package net.neoforged.fml;

import java.util.ArrayList;
import java.util.List;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.config.IConfigSpec;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.neoforgespi.language.IModInfo;

/** One loaded mod: id, version and registered configs. */
public class ModContainer {
    private final String modId;
    private final String version;
    private final List<ModConfig> configs = new ArrayList<>();

    /** Host call: a container for a mod; the bus may be null for mods without one. */
    public ModContainer(String modId, String version, IEventBus modBus) {
        // The bus is dropped in this stub; NeoForge's container hands it out through
        // getEventBus().
        this.modId = modId;
        this.version = version;
    }

    public String getModId() { return modId; }

    /** Id and version. */
    public IModInfo getModInfo() {
        return new IModInfo() {
            @Override public Object getVersion() { return version; }
        };
    }

    /** Adds a config; the host loads it from {@code config/<modid>-<type>.toml}. */
    public void registerConfig(ModConfig.Type type, IConfigSpec spec) {
        configs.add(new ModConfig(type, spec, modId));
    }

    /** The registered configs in order. */
    public List<ModConfig> getConfigs() {
        return List.copyOf(configs);
    }
}
