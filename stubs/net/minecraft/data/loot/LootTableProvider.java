// Stand-in for net.minecraft.data.loot.LootTableProvider.
package net.minecraft.data.loot;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CompletableFuture;
import java.util.function.Function;
import net.minecraft.core.HolderLookup;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSet;

/** Writes the tables of its sub-providers to data/<ns>/loot_table/<path>.json. */
public class LootTableProvider implements DataProvider {
    /** A sub-provider factory and the context its tables use. */
    public record SubProviderEntry(Function<HolderLookup.Provider, ? extends LootTableSubProvider> provider,
            LootContextParamSet paramSet) {}

    private final PackOutput output;
    private final List<SubProviderEntry> subProviders;
    private final CompletableFuture<HolderLookup.Provider> lookup;

    /** The required-table set is not checked by the stand-in. */
    public LootTableProvider(PackOutput output, Set<?> requiredTables, List<SubProviderEntry> subProviders,
            CompletableFuture<HolderLookup.Provider> lookup) {
        this.output = output;
        this.subProviders = subProviders;
        this.lookup = lookup;
    }

    @Override
    public void run() throws IOException {
        HolderLookup.Provider provider = lookup.join();
        try {
            for (SubProviderEntry e : subProviders) {
                // Unlike Minecraft's provider, this stub neither sets the entry's paramSet on each
                // table nor validates the tables before writing them.
                e.provider().apply(provider).generate((id, table) -> {
                    try {
                        DataProvider.saveStable(table.toJson(id.toString()),
                                output.json(PackOutput.Target.DATA_PACK, "loot_table", id));
                    } catch (IOException ex) {
                        throw new UncheckedIOException(ex);
                    }
                });
            }
        } catch (UncheckedIOException ex) {
            throw ex.getCause();
        }
    }

    @Override
    public String getName() {
        return "Loot Tables";
    }
}
