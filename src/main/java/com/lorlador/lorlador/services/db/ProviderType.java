/*
 * Known provider kinds, each with the raw string used in stored data and a display label, plus
 * lookup from a raw string to its constant.
 */
package com.lorlador.lorlador.services.db;

import java.util.HashMap;
import java.util.Map;

public enum ProviderType {

    MassageTherapist("MASSAGE_THERAPIST", "Massage Therapist"),
    PhysicalTherapist("PHYSICAL_THERAPIST", "Physical Therapist"),
    HealthTherapist("HEALTH_THERAPIST", "Health Therapist"),
    HealthWorker("HEALTH_WORKER", "Health Worker"),
    Doctor("DOCTOR", "lorlador Physician"),
    Nurse("NURSE", "Nurse"),
    MedicalTechnologist("MED_TECH", "Medical Technologist"),
    None("", "Provider");

    /**
     * Filled once in the static block from every constant's raw value. Because None's raw value is
     * empty, fromRaw("") returns None.
     */
    private static final Map<String, ProviderType> map = new HashMap<>();

    static {
        for (ProviderType type : ProviderType.values()) {
            map.put(type.raw, type);
        }
    }

    public final String raw;

    public final String display;

    ProviderType(String raw, String display) {
        this.raw = raw;
        this.display = display;
    }

    public String getDisplayString() {
        return this.display;
    }

    public static ProviderType fromRaw(String raw) {
        return ProviderType.fromRaw(raw, ProviderType.None);
    }

    public static ProviderType fromRaw(String raw, ProviderType def) {
        // HashMap.get returns null for a missing key, including null, so unmatched input such as
        // "nurse" returns def.
        ProviderType result = map.get(raw);
        return (result != null) ? result : def;
    }

}
