/*
 * Maps raw partner codes from the server to enum constants through an exact string lookup.
 */
package com.lorlador.lorlador.booking.db;

import java.util.HashMap;
import java.util.Map;

public enum HmoPartnerEnum {

    Maxicare("MAXICARE");

    private final static Map<String, HmoPartnerEnum> map = new HashMap<>();

    static {
        for (HmoPartnerEnum p : values()) {
            map.put(p.raw, p);
        }
    }

    /**
     * With Maxicare as the only constant, a match and the values()[0] fallback both return
     * Maxicare. This means every input, null or unknown, yields Maxicare.
     */
    public static HmoPartnerEnum fromRaw(String raw) {
        HmoPartnerEnum ExtensionStatus = map.get(raw);

        return ExtensionStatus != null ?
                ExtensionStatus : values()[0];
    }

    public final String raw;

    HmoPartnerEnum(String raw) {
        this.raw = raw;
    }

}
