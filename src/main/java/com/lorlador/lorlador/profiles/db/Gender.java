/*
 * Converts raw gender strings to constants by exact, case-sensitive lookup, returning a default
 * when nothing matches.
 */
package com.lorlador.lorlador.profiles.db;

import java.util.HashMap;
import java.util.Map;

public enum Gender {
    Female("female"),
    Male("male");

    /**
     * Defaults to Female, the first constant, so null or "MALE" both yield Female.
     */
    public static Gender fromRaw(String raw) { return fromRaw(raw, values()[0]); }
    public static Gender fromRaw(String raw, Gender def) {
        Gender g = map.get(raw);
        return g == null ? def : g;
    }

    private final static Map<String, Gender> map = new HashMap<>();
    static {
        map.clear();
        for(Gender g : values()) {
            map.put(g.raw, g);
        }
    }

    public final String raw;

    Gender(String raw) {
        this.raw = raw;
    }
}
