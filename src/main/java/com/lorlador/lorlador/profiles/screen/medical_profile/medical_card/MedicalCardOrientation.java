/*
 * Maps the raw strings PORTRAIT and LANDSCAPE to enum values, with fromRaw falling back to
 * Portrait for any string it does not know.
 */
package com.lorlador.lorlador.profiles.screen.medical_profile.medical_card;

import androidx.annotation.NonNull;

import java.util.HashMap;
import java.util.Map;

public enum MedicalCardOrientation {
    Portrait("PORTRAIT"),
    Landscape("LANDSCAPE");

    public final String raw;

    MedicalCardOrientation(@NonNull String raw) {
        this.raw = raw;
    }

    /**
     * Built once in the static block from each constant's raw string; lookups are exact and
     * case-sensitive.
     */
    private static final Map<String, MedicalCardOrientation> map = new HashMap<>();
    static {
        for (MedicalCardOrientation type: values()) {
            map.put(type.raw, type);
        }
    }

    @NonNull
    public static MedicalCardOrientation fromRaw(@NonNull String raw) {
        MedicalCardOrientation type = map.get(raw);
        // values()[0] is Portrait, so unknown strings become Portrait.
        return type == null ? values()[0] : type;
    }
}
