// Stand-in for net.minecraft.world.level.storage.loot.parameters.LootContextParamSets.
package net.minecraft.world.level.storage.loot.parameters;

/** The vanilla parameter sets used by the project. */
public final class LootContextParamSets {
    public static final LootContextParamSet BLOCK = new LootContextParamSet("minecraft:block");

    private LootContextParamSets() {
    }
}
