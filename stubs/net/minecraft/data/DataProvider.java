// Stand-in for net.minecraft.data.DataProvider.
package net.minecraft.data;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

/** A data generator step; {@link DataGenerator#run()} calls {@link #run()}. */
public interface DataProvider {
    /** Writes this provider's files. */
    void run() throws IOException;

    /** A name for the log. */
    String getName();

    /** Writes pretty-printed JSON, creating folders. */
    static void saveStable(JsonElement json, Path path) throws IOException {
        Files.createDirectories(path.getParent());
        // Keys keep insertion order here; Minecraft's saveStable sorts object keys.
        Files.writeString(path, new GsonBuilder().setPrettyPrinting().disableHtmlEscaping().create().toJson(json) + "\n");
    }

    /** JSON of a value: JSON as is, numbers, booleans, iterables as arrays, else its string. */
    static JsonElement json(Object o) {
        if (o instanceof JsonElement e) return e;
        if (o instanceof Number n) return new JsonPrimitive(n);
        if (o instanceof Boolean b) return new JsonPrimitive(b);
        if (o instanceof Iterable<?> it) {
            JsonArray a = new JsonArray();
            it.forEach(x -> a.add(json(x)));
            return a;
        }
        return new JsonPrimitive(o.toString());
    }

    /** A JSON object from key, value pairs; null values are left out. */
    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            if (kv[i + 1] != null) o.add((String) kv[i], json(kv[i + 1]));
        }
        return o;
    }
}
