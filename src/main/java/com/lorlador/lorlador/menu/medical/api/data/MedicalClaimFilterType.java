/*
 * Maps the server's upper-case filter strings to constants and back through raw. The lookup never
 * returns null as long as the fallback given is non-null.
 */
package com.lorlador.lorlador.menu.medical.api.data;

import androidx.annotation.Nullable;

import java.util.HashMap;
import java.util.Map;

public enum MedicalClaimFilterType {

    Active("ACTIVE"),
    Completed("COMPLETED"),
    Expired("EXPIRED");

    /**
     * Filled once when the enum class loads and keyed by raw, so lookups are exact and
     * case-sensitive.
     */
    private static final Map<String, MedicalClaimFilterType> map = new HashMap<>();
    static {
        map.clear();
        for (MedicalClaimFilterType type : values()) {
            map.put(type.raw, type);
        }
    }

    public static MedicalClaimFilterType fromRaw (@Nullable String value) {
        // Defaults to the first declared constant, Active, so reordering the constants changes the
        // default.
        return fromRaw(value, values()[0]);
    }

    public static MedicalClaimFilterType fromRaw (@Nullable String value, MedicalClaimFilterType fallback) {
        // A null or unknown value misses in the HashMap and falls back.
        MedicalClaimFilterType result = map.get(value);
        return result != null ? result : fallback;
    }


    public final String raw;

    MedicalClaimFilterType(String raw) {
        this.raw = raw;
    }
}
