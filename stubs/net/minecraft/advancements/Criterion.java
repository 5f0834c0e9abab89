// Stand-in for net.minecraft.advancements.Criterion.
package net.minecraft.advancements;

import com.google.gson.JsonObject;

/** An advancement trigger with its conditions, kept as JSON. */
public record Criterion(String trigger, JsonObject conditions) {
}
