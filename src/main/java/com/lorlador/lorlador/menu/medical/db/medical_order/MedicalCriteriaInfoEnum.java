/*
 * Maps raw rating strings to the eight rating levels, from very low to very high. A static lookup
 * table is built from every constant's raw string. fromRaw falls back to a default when the string
 * is not known.
 */
package com.lorlador.lorlador.menu.medical.db.medical_order;

import java.util.HashMap;
import java.util.Map;

public enum MedicalCriteriaInfoEnum {
    VeryLow("VERY_LOW"),
    Low("LOW"),
    BorderLow("BORDER_LOW"),
    Normal("NORMAL"),
    Good("GOOD"),
    BorderHigh("BORDER_HIGH"),
    High("HIGH"),
    VeryHigh("VERY_HIGH");

    private static final Map<String, MedicalCriteriaInfoEnum> map = new HashMap<>();

    public final String raw;

    static {
        map.clear();
        for (MedicalCriteriaInfoEnum e : values()) {
            map.put(e.raw, e);
        }
    }

    public static MedicalCriteriaInfoEnum fromRaw(String raw) {
        // Uses the first declared constant, VeryLow, as the default, so fromRaw("UNKNOWN") returns
        // VeryLow.
        return fromRaw(raw, values()[0]);
    }

    public static MedicalCriteriaInfoEnum fromRaw(String raw, MedicalCriteriaInfoEnum def) {
        // The lookup is case-sensitive: "BORDER_HIGH" gives BorderHigh, but "border_high" or null
        // gives def.
        MedicalCriteriaInfoEnum result = map.get(raw);
        return result != null ? result : def;
    }

    MedicalCriteriaInfoEnum(String raw) {
        this.raw = raw;
    }
}
