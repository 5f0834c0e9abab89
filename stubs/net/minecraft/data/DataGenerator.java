// Stand-in for net.minecraft.data.DataGenerator.
package net.minecraft.data;

import com.mojang.logging.LogUtils;
import java.io.IOException;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import org.slf4j.Logger;

/** Collects providers and runs them into one output folder. */
public class DataGenerator {
    private static final Logger LOG = LogUtils.getLogger();
    private final PackOutput output;
    private final List<DataProvider> providers = new ArrayList<>();

    /** Host call: a generator writing under the folder. */
    public DataGenerator(Path outputFolder) {
        this.output = new PackOutput(outputFolder);
    }

    public PackOutput getPackOutput() {
        return output;
    }

    /** Adds the provider when {@code run} is true; returns it either way. */
    public <T extends DataProvider> T addProvider(boolean run, T provider) {
        if (run) providers.add(provider);
        return provider;
    }

    /** Host call: runs every added provider in order. */
    public void run() throws IOException {
        // Runs without Minecraft's hash cache of written files.
        for (DataProvider p : providers) {
            LOG.info("Running data provider {}", p.getName());
            p.run();
        }
    }
}
