/*
 * Maps link-status code strings to constants through a lower-cased lookup table built once, so
 * optionForCode ignores case while getCode returns the upper-case code.
 */
package com.lorlador.lorlador.profiles.db;

import java.util.HashMap;
import java.util.Map;

public enum BookingProfileLinkStatus {
    None("NONE"),
    Owned("OWNED"),
    Pending("PENDING_LINK"),
    Linked("LINKED");

    private static final Map<String, BookingProfileLinkStatus> map = new HashMap<>();
    static {
        map.clear();
        for(BookingProfileLinkStatus s : values()) {
            map.put(s.type.toLowerCase(), s);
        }
    }

    public static BookingProfileLinkStatus optionForCode(String code) {
        if(code == null) {
            // Null and unknown codes both fall back to the first constant, None, so callers never
            // get null.
            return values()[0];
        }

        BookingProfileLinkStatus r = map.get(code.toLowerCase());
        return r == null ? values()[0] : r;
    }


    private String type;

    BookingProfileLinkStatus(String type) {
        this.type = type;
    }

    public String getCode() {
        return type;
    }
}
