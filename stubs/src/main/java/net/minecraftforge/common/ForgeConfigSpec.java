package net.minecraftforge.common;

import com.electronwill.nightconfig.core.file.CommentedFileConfig;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

/**
 * Stand-in for Forge's config spec on night-config: loading puts the default in place of each value that is missing or
 * fails its check, adds the comments and saves the file; values come back as the file holds them. A plain define checks
 * the default's class; ranges are not applied.
 */
public class ForgeConfigSpec {
    private final Map<List<String>, String> sectionComments = new LinkedHashMap<>();
    private final List<ConfigValue<?>> values = new ArrayList<>();
    private volatile CommentedFileConfig config;

    public synchronized void load(Path file) throws IOException {
        Files.createDirectories(file.getParent());
        CommentedFileConfig loaded = CommentedFileConfig.builder(file).sync().preserveInsertionOrder().build();
        loaded.load();
        for (ConfigValue<?> value : values) {
            if (!value.validator.test(loaded.get(value.path))) loaded.set(value.path, value.defaultValue);
            if (value.comment != null) loaded.setComment(value.path, value.comment);
        }
        sectionComments.forEach(loaded::setComment);
        // Saves on every load, while Forge writes the file back only when it had to correct it.
        loaded.save();
        config = loaded;
    }

    public static class Builder {
        private final ForgeConfigSpec spec = new ForgeConfigSpec();
        private final List<String> section = new ArrayList<>();
        private String comment;

        public Builder comment(String comment) {
            this.comment = comment.stripTrailing();
            return this;
        }

        public Builder push(String name) {
            section.add(name);
            if (comment != null) spec.sectionComments.put(List.copyOf(section), comment);
            comment = null;
            return this;
        }

        public Builder pop() {
            // With nothing pushed this throws IndexOutOfBoundsException, where Forge's Builder
            // throws IllegalArgumentException.
            section.remove(section.size() - 1);
            return this;
        }

        private <V extends ConfigValue<?>> V add(V value) {
            spec.values.add(value);
            comment = null;
            return value;
        }

        public <T> ConfigValue<T> define(String name, T defaultValue) {
            return define(name, defaultValue, defaultValue.getClass()::isInstance);
        }

        public <T> ConfigValue<T> define(String name, T defaultValue, Predicate<Object> validator) {
            return add(new ConfigValue<>(this, name, defaultValue, validator));
        }

        public BooleanValue define(String name, boolean defaultValue) {
            return add(new BooleanValue(this, name, defaultValue));
        }

        public IntValue defineInRange(String name, int defaultValue, int min, int max) {
            return add(new IntValue(this, name, defaultValue));
        }

        public ForgeConfigSpec build() {
            return spec;
        }
    }

    public static class ConfigValue<T> {
        private final ForgeConfigSpec spec;
        private final List<String> path;
        private final T defaultValue;
        private final String comment;
        private final Predicate<Object> validator;

        ConfigValue(Builder builder, String name, T defaultValue, Predicate<Object> validator) {
            spec = builder.spec;
            path = new ArrayList<>(builder.section);
            path.add(name);
            this.defaultValue = defaultValue;
            comment = builder.comment;
            this.validator = validator;
        }

        public T get() {
            return spec.config.get(path);
        }
    }

    public static class BooleanValue extends ConfigValue<Boolean> {
        BooleanValue(Builder builder, String name, boolean defaultValue) {
            super(builder, name, defaultValue, Boolean.class::isInstance);
        }
    }

    public static class IntValue extends ConfigValue<Integer> {
        IntValue(Builder builder, String name, int defaultValue) {
            super(builder, name, defaultValue, Integer.class::isInstance);
        }
    }
}
