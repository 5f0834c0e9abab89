// Stand-in for net.minecraft.world.level.storage.loot.LootTable.
package net.minecraft.world.level.storage.loot;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/** A loot table; the stand-in only builds its JSON form. */
public final class LootTable {
    private LootTable() {
    }

    public static Builder lootTable() {
        return new Builder();
    }

    /** Collects the parameter set type and the pools (as JSON). */
    public static final class Builder {
        private String paramSet;
        private final List<JsonElement> pools = new ArrayList<>();

        public Builder setParamSet(String type) {
            // Takes a name string here; Minecraft's builder takes a LootContextParamSet.
            this.paramSet = type;
            return this;
        }

        public Builder withPool(JsonElement pool) {
            pools.add(pool);
            return this;
        }

        /** {"type": paramSet, "pools": [...], "random_sequence": id}. */
        public JsonObject toJson(String id) {
            JsonObject o = new JsonObject();
            if (paramSet != null) o.addProperty("type", paramSet);
            JsonArray arr = new JsonArray();
            pools.forEach(arr::add);
            o.add("pools", arr);
            o.addProperty("random_sequence", id);
            return o;
        }
    }
}
