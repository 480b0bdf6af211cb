/*
 * Maps the server's status strings for a card link to enum constants. A static lookup table is
 * built once when the class loads, and a fallback constant is returned when a string is unknown.
 */
package com.lorlador.lorlador.personal_info.model;

import java.util.HashMap;
import java.util.Map;

public enum PersonalInfoCardLinkStatus {

    Expired("EXPIRED"),
    Valid("VALID"),
    Invalid("INVALID"),
    Pending("PENDING_APPROVAL");

    private static final Map<String, PersonalInfoCardLinkStatus> map = new HashMap<String, PersonalInfoCardLinkStatus>();
    public final String raw;

    static {
        map.clear();

        PersonalInfoCardLinkStatus[] values = values();
        for(PersonalInfoCardLinkStatus value : values) {
            map.put(value.raw, value);
        }
    }

    public static PersonalInfoCardLinkStatus fromRaw(String rawValue) {
        // Falls back to the first declared constant, Expired, so an unknown or null string reads
        // as expired.
        return fromRaw(rawValue, values()[0]);
    }

    public static PersonalInfoCardLinkStatus fromRaw(String rawValue, PersonalInfoCardLinkStatus def) {
        PersonalInfoCardLinkStatus result = map.get(rawValue);
        return result != null ? result : def;
    }

    private PersonalInfoCardLinkStatus(String rawValue) {
        this.raw = rawValue;
    }
}
