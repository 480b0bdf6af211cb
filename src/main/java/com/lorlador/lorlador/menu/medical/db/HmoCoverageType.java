/*
 * Enum of HMO coverage levels, each tied to the string the server sends, with a lookup that turns
 * that string back into a constant.
 */
package com.lorlador.lorlador.menu.medical.db;

import java.util.HashMap;
import java.util.Map;

public enum HmoCoverageType {
    FULL("FULL"),
    PARTIAL("PARTIAL"),
    NONE("NONE");

    private static final Map<String, HmoCoverageType> map = new HashMap<>();
    public final String serverStr;

    static {
        final HmoCoverageType[] constants = values();
        for (HmoCoverageType constant : constants) {
            map.put(constant.serverStr, constant);
        }
    }

    HmoCoverageType(String serverStr) {
        this.serverStr = serverStr;
    }

    /**
     * Looks the string up in the map filled by the static block; an unknown or null string falls
     * back to the first constant, so fromString("UNKNOWN") returns FULL.
     */
    public static HmoCoverageType fromString(String string) {
        final HmoCoverageType constant = map.get(string);
        final HmoCoverageType[] values;
        return (constant != null ? constant : ((values = values()) != null ? values[0] : null));
    }
}
