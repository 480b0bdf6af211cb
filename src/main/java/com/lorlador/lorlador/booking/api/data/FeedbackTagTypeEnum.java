/*
 * Maps the two feedback tag kinds to and from their raw server strings through a static lookup
 * map.
 */
package com.lorlador.lorlador.booking.api.data;

import java.util.HashMap;
import java.util.Map;

public enum FeedbackTagTypeEnum {
    Therapist("CLIENT_TO_THERAPIST"), Nurse("CLIENT_TO_NURSE");

    private static final Map<String, FeedbackTagTypeEnum> map = new HashMap<>();

    /**
     * Falls back to the first declared constant, Therapist, when raw is not recognized.
     */
    public static FeedbackTagTypeEnum fromRaw(String raw) {
        return FeedbackTagTypeEnum.fromRaw(raw, FeedbackTagTypeEnum.values()[0]);
    }

    public static FeedbackTagTypeEnum fromRaw(String raw, FeedbackTagTypeEnum defaultVal) {
        // HashMap accepts a null key, so a null raw simply misses and defaultVal is returned.
        FeedbackTagTypeEnum ret = FeedbackTagTypeEnum.map.get(raw);
        if (ret == null) {
            return defaultVal;
        }
        return ret;
    }

    static {
        // Runs after the constants exist and fills map keyed by each raw string; if two constants
        // shared a raw string, the later one would win.
        FeedbackTagTypeEnum.map.clear();
        for (FeedbackTagTypeEnum r : FeedbackTagTypeEnum.values()) {
            FeedbackTagTypeEnum.map.put(r.raw, r);
        }
    }

    public final String raw;

    private FeedbackTagTypeEnum(String raw) {
        this.raw = raw;
    }
}
