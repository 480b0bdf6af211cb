/*
 * Wraps a Map and chains put and remove calls on it, each returning the same builder; build
 * returns the wrapped map itself, so later calls still change a map already handed out.
 */
package com.lorlador.lorlador.util;

import java.util.HashMap;
import java.util.Map;

public class MapBuilder<K, V> {
    private final Map<K, V> internalMap;

    public MapBuilder() {
        this(new HashMap<K, V>());
    }

    public MapBuilder(Map<K, V> internalMap) {
        this.internalMap = internalMap;
    }

    public static <K, V> MapBuilder<K, V> from(Map<K, V> map) {
        return new MapBuilder<>(map);
    }

    public MapBuilder<K, V> put(K key, V value) {
        this.internalMap.put(key, value);
        return this;
    }

    /**
     * Skips the entry when the key or the value is null, and leaves any existing mapping for that
     * key untouched.
     */
    public MapBuilder<K, V> putOpt(K key, V value) {
        if (key == null || value == null) {
            return this;
        }

        return this.put(key, value);
    }

    public MapBuilder<K, V> remove(K key) {
        this.internalMap.remove(key);
        return this;
    }

    public Map<K, V> build() {
        return this.internalMap;
    }
}
