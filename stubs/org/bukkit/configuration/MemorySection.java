// Stand-in for the Bukkit API (no registry serves it): only what this plug-in and the stand-in server call.
package org.bukkit.configuration;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** A section of a configuration: its keys in insertion order, child sections as values. */
public class MemorySection implements ConfigurationSection {
    protected final Map<String, Object> map = new LinkedHashMap<String, Object>();
    private final String path;

    protected MemorySection() {
        this.path = "";
    }

    protected MemorySection(MemorySection parent, String key) {
        this.path = parent.path.isEmpty() ? key : parent.path + "." + key;
    }

    private MemorySection child(String key, boolean create) {
        Object o = map.get(key);
        if (o instanceof MemorySection || !create) {
            return o instanceof MemorySection ? (MemorySection) o : null;
        }
        MemorySection s = new MemorySection(this, key);
        map.put(key, s);
        return s;
    }

    @Override
    public Set<String> getKeys(boolean deep) {
        Set<String> keys = new LinkedHashSet<String>();
        for (Map.Entry<String, Object> e : map.entrySet()) {
            keys.add(e.getKey());
            if (deep && e.getValue() instanceof MemorySection) {
                for (String k : ((MemorySection) e.getValue()).getKeys(true)) {
                    keys.add(e.getKey() + "." + k);
                }
            }
        }
        return keys;
    }

    @Override
    public boolean contains(String path) {
        return get(path) != null;
    }

    @Override
    public String getCurrentPath() {
        return path;
    }

    /**
     * An empty path gives null here, unlike Bukkit's MemorySection, which returns the section
     * itself.
     */
    @Override
    public Object get(String path) {
        int dot = path.indexOf('.');
        if (dot < 0) {
            return map.get(path);
        }
        MemorySection c = child(path.substring(0, dot), false);
        return c == null ? null : c.get(path.substring(dot + 1));
    }

    @Override
    public void set(String path, Object value) {
        int dot = path.indexOf('.');
        if (dot >= 0) {
            MemorySection c = child(path.substring(0, dot), value != null);
            if (c != null) {
                c.set(path.substring(dot + 1), value);
            }
        } else if (value == null) {
            map.remove(path);
        } else {
            map.put(path, value);
        }
    }

    @Override
    public ConfigurationSection createSection(String path) {
        int dot = path.indexOf('.');
        if (dot >= 0) {
            return child(path.substring(0, dot), true).createSection(path.substring(dot + 1));
        }
        MemorySection s = new MemorySection(this, path);
        map.put(path, s);
        return s;
    }

    @Override
    public ConfigurationSection getConfigurationSection(String path) {
        Object o = get(path);
        return o instanceof ConfigurationSection ? (ConfigurationSection) o : null;
    }

    @Override
    public String getString(String path) {
        Object o = get(path);
        return o == null ? null : o.toString();
    }

    /**
     * No defaults are consulted, so a missing or non-numeric value gives 0; Bukkit would first
     * fall back to a default set on the configuration.
     */
    @Override
    public int getInt(String path) {
        Object o = get(path);
        return o instanceof Number ? ((Number) o).intValue() : 0;
    }

    @Override
    public boolean getBoolean(String path) {
        Object o = get(path);
        return o instanceof Boolean && (Boolean) o;
    }

    /**
     * Any non-null element is kept as its toString, whereas Bukkit keeps only strings and
     * primitive wrappers.
     */
    @Override
    public List<String> getStringList(String path) {
        List<String> list = new ArrayList<String>();
        Object o = get(path);
        if (o instanceof List) {
            for (Object e : (List<?>) o) {
                if (e != null) {
                    list.add(e.toString());
                }
            }
        }
        return list;
    }

    /** Fills this section from a parsed YAML map; nested maps become sections, keys strings. */
    protected void load(Map<?, ?> values) {
        for (Map.Entry<?, ?> e : values.entrySet()) {
            String key = String.valueOf(e.getKey());
            if (e.getValue() instanceof Map) {
                ((MemorySection) createSection(key)).load((Map<?, ?>) e.getValue());
            } else {
                map.put(key, e.getValue());
            }
        }
    }

    /** This section as plain maps and values, for writing. */
    protected Map<String, Object> toMap() {
        Map<String, Object> out = new LinkedHashMap<String, Object>();
        for (Map.Entry<String, Object> e : map.entrySet()) {
            Object v = e.getValue();
            out.put(e.getKey(), v instanceof MemorySection ? ((MemorySection) v).toMap() : v);
        }
        return out;
    }
}
