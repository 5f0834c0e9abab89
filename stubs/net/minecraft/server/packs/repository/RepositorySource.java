// Stand-in for net.minecraft.server.packs.repository.RepositorySource.
package net.minecraft.server.packs.repository;

import java.util.function.Consumer;

/** Finds packs and hands each to the consumer. */
@FunctionalInterface
public interface RepositorySource {
    /** Hands every pack this source knows to the consumer. */
    void loadPacks(Consumer<Pack> onLoad);
}
