// Stand-in for Bukkit.
package org.bukkit.configuration.file;

import java.util.*;
import java.util.stream.Collectors;

public abstract class FileConfiguration {
    private final Map<?, ?> root;

    FileConfiguration(Map<?, ?> root) { this.root = root == null ? Map.of() : root; }

    public Object get(String path) {
        Object value = root;
        for (String key : path.split("\\.")) {
            value = value instanceof Map ? ((Map<?, ?>) value).get(key) : null;
        }
        return value;
    }

    /**
     * deep is ignored and only top-level keys come back; Bukkit adds nested paths when it is true.
     */
    public Set<String> getKeys(boolean deep) {
        return root.keySet().stream().map(String::valueOf).collect(Collectors.toCollection(LinkedHashSet::new));
    }

    public String getString(String path) { return Objects.toString(get(path), null); }
    public int getInt(String path) { return get(path) instanceof Number number ? number.intValue() : 0; }
    public boolean getBoolean(String path) { return Boolean.TRUE.equals(get(path)); }

    public List<String> getStringList(String path) { return list(path).stream().map(String::valueOf).toList(); }
    public List<Integer> getIntegerList(String path) { return list(path).stream().map(value -> ((Number) value).intValue()).toList(); }
    private List<?> list(String path) { return get(path) instanceof List<?> list ? list : List.of(); }
}
