// Stand-in for net.minecraft.world.level.storage.loot.parameters.LootContextParamSet.
package net.minecraft.world.level.storage.loot.parameters;

/** A named set of loot context parameters (only its name is kept). */
public record LootContextParamSet(String name) {
}
