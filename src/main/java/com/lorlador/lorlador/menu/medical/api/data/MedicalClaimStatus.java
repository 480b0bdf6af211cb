/*
 * Translates the status strings sent for a claim into constants, and falls back when the string is
 * unknown or null.
 */
package com.lorlador.lorlador.menu.medical.api.data;

import androidx.annotation.Nullable;

import java.util.HashMap;
import java.util.Map;

public enum MedicalClaimStatus {

    Pending("PENDING"),
    Completed("COMPLETED"),
    Confirmed("CONFIRMED");

    /**
     * Built once at class load and keyed by each constant's raw string.
     */
    private static final Map<String, MedicalClaimStatus> map = new HashMap<>();
    static {
        map.clear();
        for (MedicalClaimStatus status : values()) {
            map.put(status.raw, status);
        }
    }

    public static MedicalClaimStatus fromRaw (@Nullable String value) {
        // Falls back to Pending, the first declared constant; for example, fromRaw("DONE") gives
        // Pending.
        return fromRaw(value, values()[0]);
    }

    public static MedicalClaimStatus fromRaw (@Nullable String value, MedicalClaimStatus fallback) {
        // Exact, case-sensitive match: "completed" is not found and yields the fallback.
        MedicalClaimStatus result = map.get(value);
        return result != null ? result : fallback;
    }


    public final String raw;

    MedicalClaimStatus(String raw) {
        this.raw = raw;
    }
}
