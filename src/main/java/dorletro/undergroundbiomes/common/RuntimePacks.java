/*
 * Adds two packs whose contents are built in code, one for client resources and one for server
 * data. Each registration method hooks an AddPackFindersEvent listener, ignores the other pack
 * type, and hands addPack a factory for the pack's resources. addPack wraps that factory in a
 * required built-in pack placed at the bottom of the list.
 */
package dorletro.undergroundbiomes.common;

import dorletro.undergroundbiomes.client.RuntimeClientResources;

import java.util.Optional;
import java.util.function.Function;

import net.minecraft.network.chat.Component;
import net.minecraft.server.packs.PackLocationInfo;
import net.minecraft.server.packs.PackResources;
import net.minecraft.server.packs.PackSelectionConfig;
import net.minecraft.server.packs.PackType;
import net.minecraft.server.packs.repository.Pack;
import net.minecraft.server.packs.repository.PackSource;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.event.AddPackFindersEvent;

public final class RuntimePacks {
    private RuntimePacks() {}

    public static void registerClientResources(IEventBus modEventBus) {
        modEventBus.addListener((AddPackFindersEvent event) -> {
            // The event fires once per pack type, so without this check the client pack would also
            // be offered as server data.
            if (event.getPackType() != PackType.CLIENT_RESOURCES) {
                return;
            }
            addPack(event, "ub_runtime_overlays", "UB Runtime Overlays", PackType.CLIENT_RESOURCES, RuntimeClientResources::new);
        });
    }

    public static void registerServerData(IEventBus modEventBus) {
        modEventBus.addListener((AddPackFindersEvent event) -> {
            if (event.getPackType() != PackType.SERVER_DATA) {
                return;
            }
            addPack(event, "ub_runtime_ore_tags", "UB Runtime Ore Tags", PackType.SERVER_DATA, RuntimeServerData::new);
        });
    }

    private static void addPack(AddPackFindersEvent event, String id, String title, PackType type,
                                Function<PackLocationInfo, PackResources> factory) {
        event.addRepositorySource(packConsumer -> {
            PackLocationInfo location = new PackLocationInfo(id, Component.literal(title), PackSource.BUILT_IN, Optional.empty());
            // Both open methods call the factory afresh, so each open yields a new PackResources,
            // and openFull ignores its metadata argument.
            Pack.ResourcesSupplier supplier = new Pack.ResourcesSupplier() {
                @Override
                public PackResources openPrimary(PackLocationInfo loc) {
                    return factory.apply(loc);
                }

                @Override
                public PackResources openFull(PackLocationInfo loc, Pack.Metadata meta) {
                    return factory.apply(loc);
                }
            };
            // Required, so it cannot be switched off; bottom position, but not pinned there.
            PackSelectionConfig selection = new PackSelectionConfig(true, Pack.Position.BOTTOM, false);
            Pack pack = Pack.readMetaAndCreate(location, supplier, type, selection);
            // readMetaAndCreate gives null when it cannot read the pack's metadata, and the pack
            // is then skipped instead of offered.
            if (pack != null) {
                packConsumer.accept(pack);
            }
        });
    }
}
