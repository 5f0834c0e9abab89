// Stand-in for net.neoforged.neoforge.registries.DeferredHolder.
package net.neoforged.neoforge.registries;

import java.util.function.Supplier;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

/** A registry entry by id, resolved on first {@link #get()} after its registry has it. */
public class DeferredHolder<R, T extends R> implements Supplier<T> {
    protected final ResourceKey<R> key;
    private final ResourceKey<? extends Registry<R>> registryKey;
    /**
     * The stub caches the found value itself; NeoForge's DeferredHolder instead keeps a registry
     * Holder and also implements Holder, which this stub does not.
     */
    private T value;

    protected DeferredHolder(ResourceKey<? extends Registry<R>> registryKey, ResourceKey<R> key) {
        this.registryKey = registryKey;
        this.key = key;
    }

    public static <R, T extends R> DeferredHolder<R, T> create(ResourceKey<? extends Registry<R>> registryKey, ResourceLocation id) {
        return new DeferredHolder<>(registryKey, ResourceKey.create(registryKey, id));
    }

    /** The registered value; NullPointerException while it is not registered yet. */
    @Override
    @SuppressWarnings("unchecked")
    public T get() {
        if (value == null) {
            R r = lookup();
            if (r == null) throw new NullPointerException("Trying to access unbound value: " + key.location());
            value = (T) r;
        }
        return value;
    }

    @SuppressWarnings("unchecked")
    private R lookup() {
        Registry<R> registry = (Registry<R>) BuiltInRegistries.byKey(registryKey);
        return registry == null ? null : registry.get(key.location());
    }

    public ResourceLocation getId() {
        return key.location();
    }

    public ResourceKey<R> getKey() {
        return key;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof DeferredHolder<?, ?> h && h.key.equals(key);
    }

    @Override
    public int hashCode() {
        return key.hashCode();
    }

    @Override
    public String toString() {
        return "DeferredHolder{" + key.location() + "}";
    }
}
