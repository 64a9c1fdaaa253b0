/*
 * File values shadow the bundled defaults; save, with copy-defaults on, first adds missing default
 * keys, then writes block-style YAML.
 */
package org.bukkit.configuration.file;

import java.io.*;
import java.nio.file.Files;
import java.util.*;
import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

/** Stand-in for the Bukkit API's FileConfiguration: a YAML file with the plug-in's bundled defaults behind it. */
public class FileConfiguration {
    private final File file;
    private final Map<String, Object> values, defaults;
    private boolean copyDefaults;

    public FileConfiguration(File file, InputStream defaults) throws IOException {
        this.file = file;
        this.values = file.exists() ? load(new FileInputStream(file)) : new LinkedHashMap<>();
        this.defaults = load(defaults);
    }

    private static Map<String, Object> load(InputStream in) throws IOException {
        try (InputStream stream = in) {
            Map<String, Object> map = new Yaml().load(stream);
            return map != null ? map : new LinkedHashMap<>();
        }
    }

    public FileConfiguration options() {
        return this;
    }

    public void copyDefaults(boolean value) {
        copyDefaults = value;
    }

    public String getString(String path) {
        Object value = get(values, path);
        // The cast throws ClassCastException for a number value, where Bukkit returns its text.
        return (String) (value != null ? value : get(defaults, path));
    }

    private static Object get(Object section, String path) {
        for (String key : path.split("\\.")) {
            section = section instanceof Map ? ((Map<?, ?>) section).get(key) : null;
        }
        return section;
    }

    public void save() {
        if (copyDefaults) {
            merge(values, defaults);
        }
        DumperOptions options = new DumperOptions();
        options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
        file.getParentFile().mkdirs();
        try (Writer out = Files.newBufferedWriter(file.toPath())) {
            new Yaml(options).dump(values, out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static void merge(Map<String, Object> values, Map<String, Object> defaults) {
        for (Map.Entry<String, Object> entry : defaults.entrySet()) {
            Object value = values.putIfAbsent(entry.getKey(), entry.getValue());
            if (value instanceof Map && entry.getValue() instanceof Map) {
                merge((Map<String, Object>) value, (Map<String, Object>) entry.getValue());
            }
        }
    }
}
