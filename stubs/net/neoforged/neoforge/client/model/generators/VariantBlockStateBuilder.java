// Stand-in for net.neoforged.neoforge.client.model.generators.VariantBlockStateBuilder.
package net.neoforged.neoforge.client.model.generators;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.Property;

/**
 * A "variants" blockstate: one entry per state key such as "facing=up,thickness=tip" (properties
 * sorted by name, values by their state-file names).
 */
public class VariantBlockStateBuilder {
    private final Block owner;
    private final Map<String, ConfiguredModel[]> variants = new LinkedHashMap<>();

    VariantBlockStateBuilder(Block owner) {
        this.owner = owner;
    }

    /** Maps every state of the block to its models. */
    public VariantBlockStateBuilder forAllStates(Function<BlockState, ConfiguredModel[]> mapper) {
        return forAllStatesExcept(mapper);
    }

    /** As forAllStates, leaving the ignored properties out of the keys (first state per key wins). */
    public VariantBlockStateBuilder forAllStatesExcept(Function<BlockState, ConfiguredModel[]> mapper, Property<?>... ignored) {
        List<Property<?>> skip = Arrays.asList(ignored);
        for (BlockState state : owner.getStateDefinition().getPossibleStates()) {
            String key = state.getProperties().stream().filter(p -> !skip.contains(p))
                    .sorted(Comparator.comparing(Property::getName))
                    .map(p -> p.getName() + "=" + valueName(state, p)).collect(Collectors.joining(","));
            if (!variants.containsKey(key)) variants.put(key, mapper.apply(state));
        }
        return this;
    }

    /** Sets the models of one variant key. */
    void put(String key, ConfiguredModel... models) {
        variants.put(key, models);
    }

    private static <T extends Comparable<T>> String valueName(BlockState state, Property<T> p) {
        return p.getName(state.getValue(p));
    }

    /** {"variants": {key: model or [models]}}. */
    public JsonObject toJson() {
        JsonObject v = new JsonObject();
        variants.forEach((k, models) -> {
            if (models.length == 1) {
                v.add(k, models[0].toJson());
            } else {
                JsonArray a = new JsonArray();
                for (ConfiguredModel m : models) a.add(m.toJson());
                v.add(k, a);
            }
        });
        JsonObject o = new JsonObject();
        o.add("variants", v);
        return o;
    }
}
