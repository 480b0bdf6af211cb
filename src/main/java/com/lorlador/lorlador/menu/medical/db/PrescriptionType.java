/*
 * Maps server type strings to constants through a lookup table that is filled once when the enum
 * class loads.
 */
package com.lorlador.lorlador.menu.medical.db;

import java.util.HashMap;
import java.util.Map;

public enum PrescriptionType {

    /* Expected server values */
    DRUG("DRUG"),
    LAB_TEST("LAB_TEST"),
    REQUEST("REQUEST"),
    ;

    /* Expected server values */
    public final String serverStr;

    PrescriptionType(String serverStr) {
        this.serverStr = serverStr;
    }

    private static final Map<String, PrescriptionType> map;

    static {
        map = new HashMap<>();
        for (PrescriptionType type : PrescriptionType.values()) {
            map.put(type.serverStr, type);
        }
    }

    public static PrescriptionType fromString(String serverStr) {
        PrescriptionType type = map.get(serverStr);
        // Unknown or null input falls back to values()[0], currently DRUG, so reordering the
        // constants changes the fallback.
        return (type == null) ? PrescriptionType.values()[0] : type;
    }

}
