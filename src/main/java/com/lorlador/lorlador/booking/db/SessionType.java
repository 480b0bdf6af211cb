/*
 * Parses the server's session kind into an enum constant. It keeps the raw string, which Session
 * and ServiceAddOnOrder use to classify entries.
 */
package com.lorlador.lorlador.booking.db;

import java.util.HashMap;
import java.util.Map;

public enum SessionType {
    AddOn("addon"), Service("service"), ServiceExtension("extension");

    private final static Map<String, SessionType> map = new HashMap<>();

    static {
        for (SessionType s : values()) {
            map.put(s.raw, s);
        }
    }

    /**
     * Matching is exact on the lower-case raw text. Null or unknown input returns values()[0],
     * which is AddOn. For example, "extension" gives ServiceExtension, while "Extension" gives
     * AddOn.
     */
    public static SessionType fromRaw(String raw) {
        SessionType sessionType = map.get(raw);

        return sessionType != null ?
                sessionType : values()[0];
    }

    public final String raw;

    SessionType(String raw) {
        this.raw = raw;
    }
}
