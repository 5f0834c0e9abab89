// Stand-in for net.neoforged.neoforge.common.ModConfigSpec.
package net.neoforged.neoforge.common;

import com.electronwill.nightconfig.core.CommentedConfig;
import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.toml.TomlFormat;
import com.electronwill.nightconfig.toml.TomlParser;
import com.electronwill.nightconfig.toml.TomlWriter;
import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.io.Writer;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import java.util.function.Supplier;
import net.neoforged.fml.config.IConfigSpec;

/**
 * A TOML config: values defined through {@link Builder}, read by {@link #load(Path)}. Keys of
 * pushed sections are joined with '.'.
 */
public class ModConfigSpec implements IConfigSpec {
    private final List<ConfigValue<?>> values;
    private final Map<String, String> sectionComments;

    private ModConfigSpec(List<ConfigValue<?>> values, Map<String, String> sectionComments) {
        this.values = values;
        this.sectionComments = sectionComments;
    }

    /**
     * Reads the file. Missing keys and values of the wrong type or out of range get their
     * defaults; a missing file, or one needing such a fix, is (re)written with the values in use.
     */
    @Override
    public void load(Path file) {
        try {
            Config read = null;
            if (Files.exists(file)) {
                try (Reader r = Files.newBufferedReader(file)) {
                    read = new TomlParser().parse(r);
                }
            }
            boolean fixed = read == null;
            for (ConfigValue<?> v : values) {
                Object raw = read == null ? null : read.get(v.path);
                fixed |= !v.accept(raw);
            }
            if (fixed) {
                write(file);
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } catch (RuntimeException e) {
            // An unreadable file counts as absent: defaults are used and written back.
            values.forEach(v -> v.accept(null));
            try {
                write(file);
            } catch (IOException io) {
                throw new UncheckedIOException(io);
            }
        }
    }

    private void write(Path file) throws IOException {
        CommentedConfig out = TomlFormat.newConfig(LinkedHashMap::new);
        for (ConfigValue<?> v : values) {
            out.set(v.path, v.value);
            if (v.comment != null) out.setComment(v.path, v.comment);
        }
        sectionComments.forEach(out::setComment);
        if (file.getParent() != null) Files.createDirectories(file.getParent());
        try (Writer w = Files.newBufferedWriter(file)) {
            new TomlWriter().write(out, w);
        }
    }

    /** Defines values and sections. */
    public static class Builder {
        private final List<ConfigValue<?>> values = new ArrayList<>();
        private final Map<String, String> sectionComments = new LinkedHashMap<>();
        private final List<String> path = new ArrayList<>();
        private String comment;

        /** Comment for the next value or section. */
        public Builder comment(String... lines) {
            comment = String.join("\n", lines);
            return this;
        }

        /** Opens a section; a pending comment describes it. */
        public Builder push(String name) {
            path.add(name);
            if (comment != null) sectionComments.put(String.join(".", path), comment);
            comment = null;
            return this;
        }

        /** Closes the innermost section. */
        public Builder pop() {
            path.remove(path.size() - 1);
            return this;
        }

        /** A boolean value. */
        public BooleanValue define(String name, boolean def) {
            return add(new BooleanValue(key(name), def, comment));
        }

        /** A string value. */
        public ConfigValue<String> define(String name, String def) {
            return add(new ConfigValue<>(key(name), def, comment, String.class::isInstance));
        }

        /** An int value in [min, max]. */
        public IntValue defineInRange(String name, int def, int min, int max) {
            String c = (comment == null ? "" : comment + "\n") + "Range: " + min + " ~ " + max;
            return add(new IntValue(key(name), def, c, min, max));
        }

        /** The finished spec. */
        public ModConfigSpec build() {
            return new ModConfigSpec(List.copyOf(values), Map.copyOf(sectionComments));
        }

        private String key(String name) {
            return path.isEmpty() ? name : String.join(".", path) + "." + name;
        }

        private <V extends ConfigValue<?>> V add(V v) {
            values.add(v);
            comment = null;
            return v;
        }
    }

    /** One value; {@link #get()} throws IllegalStateException before the spec is loaded. */
    public static class ConfigValue<T> implements Supplier<T> {
        final String path;
        final T def;
        final String comment;
        private final Predicate<Object> valid;
        T value;
        boolean loaded;

        ConfigValue(String path, T def, String comment, Predicate<Object> valid) {
            this.path = path;
            this.def = def;
            this.comment = comment;
            this.valid = valid;
        }

        /** The loaded value. */
        @Override
        public T get() {
            if (!loaded) throw new IllegalStateException("Cannot get config value before config is loaded: " + path);
            return value;
        }

        /** Takes a read value, or the default if it is null or invalid; false in the latter case. */
        boolean accept(Object raw) {
            boolean ok = raw != null && valid.test(raw);
            value = ok ? convert(raw) : def;
            loaded = true;
            return ok;
        }

        @SuppressWarnings("unchecked")
        T convert(Object raw) {
            return (T) raw;
        }
    }

    /** A boolean value. */
    public static class BooleanValue extends ConfigValue<Boolean> {
        BooleanValue(String path, boolean def, String comment) {
            super(path, def, comment, Boolean.class::isInstance);
        }
    }

    /** An int value with bounds. */
    public static class IntValue extends ConfigValue<Integer> {
        /**
         * A whole number outside [min, max] gets the default here, while NeoForge clamps it to min
         * or max.
         */
        IntValue(String path, int def, String comment, int min, int max) {
            super(path, def, comment, o -> o instanceof Number n && n.doubleValue() == n.longValue()
                    && n.longValue() >= min && n.longValue() <= max);
        }

        @Override
        Integer convert(Object raw) {
            return ((Number) raw).intValue();
        }
    }
}
